/*
 * Implements both Baichuan trade callbacks with empty bodies, so it can be passed wherever the
 * success and failure results need no handling.
 */
package com.ixsalix.discount.w;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class TradeCallbackAdapter implements AlibcTradeCallback {
    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        //示例：商品打开成功的回调

    }

    @Override
    public void onFailure(int i, String s) {
        //示例：商品打开失败的回调

    }
}
