// Stand-in for the shop's login SDK (not the real one): signs in a local account at once.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final String DEFAULT_NICK = "淘宝用户";
    private static final String DEFAULT_AVATAR = "res:///" + android.R.drawable.sym_def_app_icon;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Session session = new Session();
    private boolean loggedIn;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /**
     * The real SDK shows a login page. This stub signs in at once with no UI, keeping any nick
     * already set and otherwise using a default.
     */
    public void showLogin(AlibcLoginCallback callback) {
        if (session.nick == null || session.nick.isEmpty()) {
            session.nick = DEFAULT_NICK;
        }
        if (session.avatarUrl == null || session.avatarUrl.isEmpty()) {
            session.avatarUrl = DEFAULT_AVATAR;
        }
        session.openId = "local-" + Integer.toHexString(session.nick.hashCode());
        loggedIn = true;
        succeed(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        loggedIn = false;
        succeed(callback);
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public Session getSession() {
        return session;
    }

    private static void succeed(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }
}
