// Stand-in for the shop's trade SDK (not the real one): opens a trade page in a web view or by an intent.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.Map;

/**
 * The real SDK can open pages in the shop's app according to showParams. This stub ignores
 * showParams, taokeParams and trackParams, and loads the url in the given web view or through an
 * ACTION_VIEW intent.
 */
public class AlibcTrade {
    public static int show(Activity activity, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        String url = page == null ? null : page.getUrl();
        if (url == null || url.isEmpty() || webView == null) {
            return fail(callback);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(url);
        return succeed(callback, url);
    }

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        String url = page == null ? null : page.getUrl();
        if (url == null || url.isEmpty() || activity == null) {
            return fail(callback);
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return succeed(callback, url);
    }

    private static int succeed(AlibcTradeCallback callback, String url) {
        if (callback != null) {
            callback.onTradeSuccess(new AlibcTradeResult(url));
        }
        return 0;
    }

    private static int fail(AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "no page to show");
        }
        return -1;
    }
}
