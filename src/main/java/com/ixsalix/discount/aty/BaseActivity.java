/*
 * Shared base activity: the fields subclasses fill, keyboard hiding, and static helpers any
 * Activity can call. Login goes through AlibcLogin, stores the session's nick and avatar in the
 * preferences, and broadcasts "action.updateUI". The update check GETs getAppInfo through
 * HttpManager, whose callbacks arrive on the main thread, and shows UpdateDialog when the version
 * differs.
 */
package com.ixsalix.discount.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.AppInfoModel;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.LoadDialog;
import com.ixsalix.discount.w.UpdateDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面基类：公共字段、隐藏键盘，以及状态栏颜色、登录、检查更新等静态方法。
 */
public class BaseActivity extends Activity {
    protected Intent intent;
    protected SearchModel search;
    protected WaresModel wares;
    protected LoadDialog loadDialog;
    protected Map<String, String> params = new HashMap<>();//交易参数

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service or no view, the call is a no-op.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setStatusBarColor(Activity activity) {
        // setStatusBarColor exists only from API 21; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }

    /**
     * 未登录时弹出淘宝登录；成功后保存昵称、头像和登录状态，并广播刷新界面。
     */
    public static void startLogin(final Activity activity) {
        // When already logged in, nothing is stored or broadcast, so earlier stored values stay as
        // they are.
        if (AlibcLogin.getInstance().isLogin()) {
            return;
        }
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                Session session = AlibcLogin.getInstance().getSession();
                // The login flag is stored with putBoolean, so reads of "isLogin" through
                // AppUtil.getPreference must pass a Boolean default.
                AppUtil.putPreference(activity, "userName", session.nick);
                AppUtil.putPreference(activity, "userIcon", session.avatarUrl);
                AppUtil.putPreference(activity, "isLogin", true);
                // Receivers must register this exact action string to refresh.
                activity.sendBroadcast(new Intent("action.updateUI"));
            }

            @Override
            public void onFailure(int code, String msg) {
                MyAPP.showToast("登录失败!");
            }
        });
    }

    /**
     * 服务器上的版本与当前版本不同时弹出更新对话框。
     */
    public static void checkUpdate(final Activity activity) {
        HttpManager.getInstance().get(MyAPP.serverUrl + "getAppInfo", new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                List<AppInfoModel> list = JSON.parseArray(response, AppInfoModel.class);
                // An empty or null list gives nothing to compare, and a finishing activity must
                // not show a dialog.
                if (list == null || list.isEmpty() || activity.isFinishing()) {
                    return;
                }
                AppInfoModel appInfo = list.get(0);
                // This is an inequality check, not an ordering: an older server version still
                // prompts. getAppVersion returns "" on lookup failure, so then any server version
                // prompts.
                if (!appInfo.getVersion().equals(AppUtil.getAppVersion(activity))) {
                    new UpdateDialog(activity, appInfo).show();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
