/*
 * Runs a full app start on the host under Robolectric. It starts a stub HTTP server on a free port
 * and points MyAPP.serverUrl at it, opens WelcomeAty with the package's launch intent, grants the
 * permission it asks for, then builds MainAty from the intent WelcomeAty started. Each of four
 * tabs is then clicked in turn. Once HTTP calls have drained and enough text shows, the tab's
 * visible texts are printed and its window is drawn to a PNG.
 */
package com.ixsalix.discount;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.aty.WelcomeAty;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.w.FragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import stubserver.StubServer;

/**
 * Robolectric host's part (not app code): starts the app as a phone's launcher would, against the
 * stub server on 127.0.0.1, answers the storage permission with "allow", follows WelcomeAty to
 * MainAty, prints the visible texts of each tab and writes target/start-tab<N>.png.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port, and url() reports it; the address must be set
        // before any activity builds a request.
        StubServer server = StubServer.start(0);
        MyAPP.serverUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher intent: " + launch);

        WelcomeAty welcome = Robolectric.buildActivity(WelcomeAty.class, launch).setup().get();
        // Only the first permission of the most recent request is read and granted.
        String asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0];
        System.out.println("permission asked: " + asked + " -> allow");
        // The grant is recorded on the shadow application and also reported to the activity, so
        // later permission checks pass as well.
        shadowOf(app).grantPermissions(asked);
        welcome.onRequestPermissionsResult(2, new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
        // This is the intent WelcomeAty started; if it started none, next is null and the next
        // line throws.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("welcome finished: " + welcome.isFinishing() + ", next: " + next.getComponent().getShortClassName());

        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class, next).setup();
        MainAty main = controller.get();
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        Dispatcher calls = HttpManager.getClient().dispatcher();
        // Tab indices 0 to 3, so the widget must hold at least four tab views.
        for (int tab = 0; tab < 4; tab++) {
            tabHost.getTabWidget().getChildTabViewAt(tab).performClick();
            final View content = main.findViewById(R.id.mainTabs);
            // The wait ends when no OkHttp call is running or queued and more than 12 texts show,
            // or more than 0 on tab 2. After about ten seconds waitFor gives up; its result is
            // ignored, so the tab is printed and drawn anyway.
            HostApp.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                    && texts(content).size() > (tabHost.getCurrentTab() == 2 ? 0 : 12));
            System.out.println("== tab " + tab + ": " + texts(content));
            View root = main.getWindow().getDecorView();
            // The decor view must already be laid out; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target folder must exist there.
            File png = new File("target/start-tab" + tab + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        }
        server.stop();
    }

    /**
     * Collects non-empty texts depth-first, parents before children. isShown also checks
     * ancestors, so a hidden view drops its whole subtree.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
