// Stand-in for the shop's trade SDK (not the real one): initialisation and its flags, kept locally.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    static boolean initialised;
    static boolean shouldUseAlipay;
    static boolean syncForTaoke;
    static boolean forceH5;

    /**
     * This stub initialises nothing and always reports success, whereas the real SDK can call
     * onFailure.
     */
    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        initialised = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static void setShouldUseAlipay(boolean value) {
        shouldUseAlipay = value;
    }

    public static void setSyncForTaoke(boolean value) {
        syncForTaoke = value;
    }

    public static void setForceH5(boolean value) {
        forceH5 = value;
    }

    // The SDK's own spelling.
    public static void destory() {
        initialised = false;
        shouldUseAlipay = false;
        syncForTaoke = false;
        forceH5 = false;
    }
}
