/*
 * Tests of app start and the main screen. The welcome helper starts WelcomeAty from the launcher
 * intent, checks that it asked for MyAPP.storagePermission and feeds back the given answer.
 * Granted, the app must open MainAty; denied, it must show one toast, and in both cases finish.
 * The second test opens each tab in turn, checks its fragment class, and then checks the two-press
 * back exit.
 */
package com.ixsalix.discount;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.aty.WelcomeAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Opening the app, tabs and exit. */
public class AppStartTest extends AppTest {

    // started as the launcher does; answers the storage permission it asks
    private WelcomeAty welcome(int answer) {
        // Built from the launcher intent, so WelcomeAty must be the activity the launcher opens.
        WelcomeAty aty = start(WelcomeAty.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String asked = shadowOf(aty).getLastRequestedPermission().requestedPermissions[0];
        assertEquals(MyAPP.storagePermission, asked);
        // Passes request code 2 and the answer, as the system would after the permission dialog.
        aty.onRequestPermissionsResult(2, new String[]{asked}, new int[]{answer});
        return aty;
    }

    @Test
    public void launcherAsksStorageThenOpensMainOrQuits() {
        WelcomeAty aty = welcome(PackageManager.PERMISSION_GRANTED);
        assertEquals(MainAty.class.getName(), next(aty).getComponent().getClassName());
        assertTrue(aty.isFinishing());
        // denied: a toast, no MainAty
        aty = welcome(PackageManager.PERMISSION_DENIED);
        // The granted run shows no toast, so the count is exactly one.
        assertEquals(1, ShadowToast.shownToastCount());
        // String.valueOf also copes with a null intent when nothing was started.
        assertFalse(String.valueOf(next(aty)).contains("MainAty"));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void tabsShowFragmentsAndBackTwiceExits() {
        MainAty main = start(MainAty.class, new Intent());
        String[] names = {"HomeF", "NewF", "TrolleyF", "MineF"};
        for (int i = 0; i < 4; i++) {
            openTab(main, i);
            assertEquals(names[i], main.getSupportFragmentManager()
                    .findFragmentById(R.id.mainTabs).getClass().getSimpleName());
        }
        // Waits for pending answers, so none of them lands while back is being pressed.
        settle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows a toast; the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
