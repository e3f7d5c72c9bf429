package com.ixsalix.discount;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.TabHost;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.http.HttpManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh stub server on 127.0.0.1 for each test, MyAPP.serverUrl
 * pointed at it, the login stand-in signed out, and small helpers to drive the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // static state an earlier test may leave: FileProvider's roots, ButterKnife's click gate
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        MyAPP.serverUrl = server.url();
        app = RuntimeEnvironment.getApplication();
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
        AlibcLogin.getInstance().getSession().nick = null;
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; fails the test after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out", HostApp.waitFor(condition));
    }

    /** Waits until no server call is running and the answers have been handled. */
    protected static void settle() {
        Dispatcher calls = HttpManager.getClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** Taps a tab of MainAty, once the answers the open tab waits for are in. */
    protected static void openTab(MainAty main, int tab) {
        settle();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(tab).performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view of the activity (its content or its custom title) and runs the looper. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
