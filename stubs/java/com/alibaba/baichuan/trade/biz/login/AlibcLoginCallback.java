// Stand-in for the shop's login SDK (not the real one): result of AlibcLogin.showLogin/logout.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
