/*
 * Application subclass that holds the process-wide instance and sets up image loading and the
 * trade SDK at startup. It also offers static helpers that the adapters and screens share.
 * onCreate stores the instance first. It then initializes Fresco with a pipeline from
 * FrescoConfigs over HttpManager's client, plus the progressive-JPEG, bitmap and listener
 * settings. Last, it starts the Alibaba trade SDK asynchronously. loadImage builds controllers
 * that the caller sets on its view, the launch helpers start an activity by class and can finish
 * the caller, and showToast relies on instance, so it only works once onCreate has run.
 */
package com.ixsalix.discount;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.FrescoConfigs;

import java.util.HashSet;
import java.util.Set;

public class MyAPP extends Application {

    /**
     * Set in onCreate and null before then; showToast passes it to Toast.makeText as the context.
     */
    public static MyAPP instance = null;
    public static String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static String engineName = "百度";
    public static String serverUrl = "http://203.0.113.1/";

    /**
     * Passed to the pipeline config in onCreate. Example: getNextScanNumberToDecode(3) returns 5;
     * getQualityInfo passes true as its second argument once i reaches 5.
     */
    static ProgressiveJpegConfig sizeCalculator = new ProgressiveJpegConfig() {
        @Override
        public int getNextScanNumberToDecode(int i) {
            return i + 2;
        }

        @Override
        public QualityInfo getQualityInfo(int i) {
            return ImmutableQualityInfo.of(i, i >= 5, false);
        }
    };

    /**
     * Returns a controller but does not attach it; callers pass it to setController, as
     * FreeAdapter and WaresAdapter do. Handing over the view's current controller lets Fresco
     * reuse it when a recycled row gets a new URL. Progressive rendering is off for this request,
     * so only the finished image is drawn.
     */
    public static DraweeController loadImage(SimpleDraweeView simpleDraweeView, String url) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(false)
                .build();

        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();
    }

    /**
     * Starts activity class c from activity with no extras. When flag is true the caller is
     * finished right after startActivity, so pressing back does not return to it.
     */
    public static void launchActivity(Activity activity, Class c, boolean flag) {
        Intent intent = new Intent();
        intent.setClass(activity, c);
        activity.startActivity(intent);
        if (flag)
            activity.finish();
    }

    /**
     * Same flow as launchActivity, but carries searchModel under the extra key "SearchModel".
     */
    public static void launchSearchActivity(Activity activity, Class c, boolean flag, SearchModel searchModel) {
        Intent intent = new Intent();
        intent.putExtra("SearchModel", searchModel);
        intent.setClass(activity, c);
        activity.startActivity(intent);
        if (flag)
            activity.finish();
    }

    /**
     * Puts one string extra under the caller-chosen name; a null extra is still stored under that
     * key.
     */
    public static void launchActivityWithExtra(Activity activity, Class c, boolean flag, String extraName, String extra) {
        Intent intent = new Intent();
        intent.setClass(activity, c);
        intent.putExtra(extraName, extra);
        activity.startActivity(intent);
        if (flag)
            activity.finish();
    }

    /**
     * Here flag comes before c, unlike the other launch helpers. Each extra is added only when
     * present: a null waresModel adds no "WaresModel" key, and a false keywordsSearch adds no
     * "IsWaresModel" key rather than storing false.
     */
    public static void launchWaresActivity(Activity activity, boolean flag, Class c, WaresModel waresModel, boolean keywordsSearch) {
        Intent intent = new Intent();
        intent.setClass(activity, c);
        if (waresModel != null)
            intent.putExtra("WaresModel", waresModel);
        if (keywordsSearch)
            intent.putExtra("IsWaresModel", keywordsSearch);
        activity.startActivity(intent);
        if (flag)
            activity.finish();
    }

    /**
     * Null or empty text shows nothing; other text shows a short toast on the application context,
     * so no activity is needed.
     */
    public static void showToast(String content) {
        if (isNotEmpty(content))
            Toast.makeText(instance, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for null and "" and true for anything else, including whitespace-only strings
     * such as " ".
     */
    public static boolean isNotEmpty(String s) {
        boolean flag = true;
        if (TextUtils.isEmpty(s) || s.equals(""))
            flag = false;
        return flag;
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        super.onCreate();
        // Stored before any initialization below, so helpers that read instance work from here on.
        instance = this;

        // RequestLoggingListener reports each pipeline request's events to the log.
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // Fresco must be initialized before any SimpleDraweeView is inflated or loadImage is
        // called. RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, and downsampling
        // lets the pipeline decode large images at a smaller size.
        Fresco.initialize(this, FrescoConfigs.buildConfig(this, HttpManager.getClient())
                .setDownsampleEnabled(true)
                .setProgressiveJpegConfig(sizeCalculator)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setRequestListeners(requestListeners)
                .build());

        // Init runs asynchronously, so onCreate returns before it finishes. The three settings in
        // onSuccess apply only after a successful init; onFailure sets nothing.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int i, String s) {
            }

            @Override
            public void onSuccess() {
                AlibcTradeSDK.setShouldUseAlipay(true);
                AlibcTradeSDK.setSyncForTaoke(true);
                AlibcTradeSDK.setForceH5(true);
            }
        });
    }

}
