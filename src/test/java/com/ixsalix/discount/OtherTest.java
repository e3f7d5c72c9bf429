/*
 * Drives the update check, the feedback screen and the about page through Robolectric against a
 * stub server that a test can configure or stop. The update test covers the whole chain: a newer
 * server version makes MainAty show an UpdateDialog, 更新 downloads the apk into the storage dir,
 * and an install intent follows. A second check then installs the stored file with the server
 * stopped. The feedback tests check the typed text both on success, where the activity finishes,
 * and on failure, where it stays open.
 */
package com.ixsalix.discount;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import com.ixsalix.discount.aty.AboutUsAty;
import com.ixsalix.discount.aty.FeedbackAty;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.w.UpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Update check, feedback, about. */
public class OtherTest extends MineTest {

    // Update check, newer version: dialog, download, install intent
    @Test
    public void newerVersionDownloadsAndInstalls() {
        // This must be set before main() starts MainAty, because the dialog is already up right
        // after main() returns. Without this call the server's version matches the app's, which
        // sameVersionShowsNoDialog relies on.
        server.setAppVersion("1.1");
        MainAty main = main(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本！(1.1)", text(d.findViewById(R.id.tvVersion)));
        assertEquals("大小：0.29MB", text(d.findViewById(R.id.tvSize)));
        assertEquals("修复已知问题\n优化首页加载速度\n新增积分兑换", text(d.findViewById(R.id.tvExplain)));
        d.findViewById(R.id.tvUpdate).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals(100, ((ProgressBar) d.findViewById(R.id.downloadPb)).getProgress());
        // 300 * 1024 + 123 is 307,323 bytes, and 307323 / 1048576 ≈ 0.293, which the dialog showed
        // as 0.29MB. The file name joins the app label with the server's version.
        assertEquals(300 * 1024 + 123, new File(AppUtil.getStorageDir(app) + "今日特惠1.1.apk").length());
        Intent install = next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getDataString().startsWith("content://com.ixsalix.discount.fileProvider/"));
        // 检查更新 again: the apk is there, so 更新 installs at once, with no server
        menu(main, 3);
        // menu(main, 3) is 检查更新. Waiting until the latest dialog is no longer d makes sure the
        // click below goes to the new dialog, not the finished one.
        waitFor(() -> ShadowDialog.getLatestDialog() != d);
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate).performClick();
        assertEquals(Intent.ACTION_VIEW, next(main).getAction());
    }

    // Update check, same version: no dialog
    @Test
    public void sameVersionShowsNoDialog() {
        main(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Feedback: the text reaches the server unchanged
    @Test
    public void feedbackSentEncoded() {
        FeedbackAty feedback = start(FeedbackAty.class, menu(main(null), 4));
        type(feedback, R.id.feedbackEtContent, "界面 很好 & 100% 满意");
        click(feedback, R.id.feedbackBtnSubmit);
        waitFor(() -> toast("反馈成功！我们将尽快处理。"));
        // Spaces, & and % would be split or changed in a query string if sent unencoded, so the
        // server must record this text exactly once and unchanged.
        assertEquals(List.of("界面 很好 & 100% 满意"), server.feedbacks());
        assertTrue(feedback.isFinishing());
    }

    // Feedback, no server: toast, the text stays
    @Test
    public void feedbackFailureKeepsText() {
        FeedbackAty feedback = start(FeedbackAty.class, null);
        // The server is stopped after the activity starts but before submit, so only the feedback
        // request fails.
        server.stop();
        type(feedback, R.id.feedbackEtContent, "还行");
        click(feedback, R.id.feedbackBtnSubmit);
        waitFor(() -> toast("反馈失败，稍后再试！"));
        assertEquals("还行", text(feedback, R.id.feedbackEtContent));
        assertFalse(feedback.isFinishing());
    }

    // 关于我们 shows the version
    @Test
    public void aboutShowsVersion() {
        AboutUsAty about = start(AboutUsAty.class, menu(main(null), 5));
        assertEquals("版        本：1.0", text(about, R.id.aboutUsTvVersion));
    }
}
