package com.ixsalix.discount.w;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

import okhttp3.OkHttpClient;

/**
 * Fresco 图片下载器：即 Fresco 的 OkHttp 网络下载器，与 HttpManager 共用一个 OkHttpClient。
 */
public class OkHttpFetcher extends OkHttpNetworkFetcher {

    public OkHttpFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
