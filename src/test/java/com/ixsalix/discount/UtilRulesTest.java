/*
 * Checks three rules without going through a screen. Preferences come back with the type they were
 * stored with. addWatermark writes a PNG named after its code. HttpManager reports each request
 * once, on the main thread.
 */
package com.ixsalix.discount;

import static com.ixsalix.discount.http.AppUtil.getPreference;
import static com.ixsalix.discount.http.AppUtil.putPreference;
import static org.junit.Assert.*;

import android.os.Looper;

import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Rules: typed preferences, the invite image, HTTP results. */
public class UtilRulesTest extends AppTest {

    // absent: the default, of its type; put: the value back under its key
    @Test
    public void preferencesKeepTypes() {
        // Each row holds a key, the value to store and the default. The defaults are a String, a
        // boolean and an int, so a value read back as another type, such as a Long for the int,
        // would fail assertEquals.
        Object[][] cases = {{"userName", "淘宝用户", ""}, {"isLogin", true, false}, {"Time", 20240601, 0}};
        for (Object[] c : cases) {
            assertEquals(c[2], getPreference(app, (String) c[0], c[2]));
            putPreference(app, (String) c[0], c[1]);
            assertEquals(c[1], getPreference(app, (String) c[0], c[2]));
        }
    }

    // <dir><code>.png: share.png's size, else its own
    @Test
    public void watermarkWritesPng() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // as on a phone: no file, no bitmap
        String dir = AppUtil.getStorageDir(app);
        AppUtil.addWatermark(app, "ABCDEF");
        BufferedImage own = ImageIO.read(new File(dir + "ABCDEF.png"));
        // With no share.png present, the code is drawn onto the app's own 720x1280 image.
        assertEquals("720x1280", own.getWidth() + "x" + own.getHeight());
        // share.png is written only after the first call, which shows that the size follows
        // whichever image exists at the time of the call.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", new File(dir + "share.png"));
        AppUtil.addWatermark(app, "GHIJKL");
        BufferedImage shared = ImageIO.read(new File(dir + "GHIJKL.png"));
        assertEquals("300x200", shared.getWidth() + "x" + shared.getHeight());
    }

    // 2xx: the body; non-2xx or no server: failure; on the main thread
    @Test
    public void httpResultsOnMainThread() {
        List<String> results = new ArrayList<>();
        HttpManager.ResultCallback callback = new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                results.add(Looper.getMainLooper().isCurrentThread() + " " + response);
            }

            @Override
            public void onFailure() {
                results.add(Looper.getMainLooper().isCurrentThread() + " failed");
            }
        };
        String sign = server.url() + "setSign?userName=x&signTime=1";
        HttpManager http = HttpManager.getInstance();
        http.get(sign, callback);
        waitFor(() -> results.size() == 1);
        http.get(sign, callback);   // 409: signed already
        waitFor(() -> results.size() == 2);
        server.stop();
        http.get(sign, callback);
        waitFor(() -> results.size() == 3);
        // Each entry records whether it ran on the main thread. The 409 and the stopped server
        // both end in onFailure, so a non-2xx answer passes no body.
        assertEquals(List.of("true 1", "true failed", "true failed"), results);
    }
}
