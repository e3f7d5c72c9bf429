package com.ixsalix.discount;

import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.w.FrescoConfigs;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Robolectric host's part (not app code): the application as Robolectric runs it. SoLoader can't
 * load native libraries on the host, so it is put in test mode before MyAPP starts Fresco. The
 * server address comes from the system property discount.serverUrl (default: a stub server on
 * this machine), so the address written in MyAPP is never called. Fresco is started again with
 * Java buffers in place of its native memory, which the host lacks.
 */
public class HostApp extends MyAPP {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        serverUrl = System.getProperty("discount.serverUrl", "http://127.0.0.1:8080/");
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, FrescoConfigs.buildConfig(this, HttpManager.getClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /**
     * Runs the main looper (network callbacks are posted to it) until the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
