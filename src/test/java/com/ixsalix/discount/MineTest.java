/*
 * Helpers for tests that need a signed-in MainAty. main sets the session nick before it starts
 * MainAty and then waits until every request has been answered; tab and menu open the Mine tab and
 * tap rows; row scrolls a list until the wanted row exists. The text, type and toast helpers read
 * and fill views, and call and user query the stub server through the app's own OkHttp client,
 * blocking until the answer arrives.
 */
package com.ixsalix.discount;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.http.HttpManager;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Helpers: MainAty signed in, tabs, rows, texts, server calls. */
public abstract class MineTest extends AppTest {

    /** MainAty signed in as nick, every request answered. */
    protected static MainAty main(String nick) {
        // Set before start so MainAty reads this nick; null leaves the session without a nick.
        AlibcLogin.getInstance().getSession().nick = nick;
        MainAty main = start(MainAty.class, null);
        // Returns only after all start-up requests are answered and handled.
        settle();
        return main;
    }

    protected static void tab(MainAty main, int index) {
        openTab(main, index);
    }

    protected static View row(Activity activity, int listId, int pos) {
        RecyclerView rv = activity.findViewById(listId);
        waitFor(() -> rv.getAdapter() != null);
        // Scrolling alone does not lay out the row; the wait below runs the looper until its
        // holder exists.
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static Intent tap(Activity activity, int listId, int pos) {
        row(activity, listId, pos).performClick();
        idle();
        // The intent the tap started, or null if it started nothing.
        return next(activity);
    }

    protected static Intent menu(MainAty main, int pos) {
        // Opens the Mine tab first, so it works from any tab.
        tab(main, 3);
        return tap(main, R.id.mineRecyclerView, pos);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast counts; an earlier one with the same text does not match.
     */
    protected static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** A server call through the app's client (it encodes). */
    protected String call(String query) throws IOException {
        Request request = new Request.Builder().url(server.url() + query).build();
        try (Response response = HttpManager.getClient().newCall(request).execute()) {
            // The body is read inside try, so the response is closed even when reading fails.
            return response.body().string();
        }
    }

    protected JSONObject user(String name) throws IOException {
        // Takes the first user in the answer; an empty array fails the call.
        return JSON.parseArray(call("getUser?userName=" + name)).getJSONObject(0);
    }
}
