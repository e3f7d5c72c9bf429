/*
 * Starts a Fresco pipeline config builder with a network fetcher built on the given OkHttp client;
 * callers add settings and build it.
 */
package com.ixsalix.discount.w;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public class FrescoConfigs {

    public static ImagePipelineConfig.Builder buildConfig(Context context, OkHttpClient okHttpClient){
        return ImagePipelineConfig.newBuilder(context).setNetworkFetcher(new OkHttpFetcher(okHttpClient));
    }
}
