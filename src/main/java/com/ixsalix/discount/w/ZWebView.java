/*
 * A WebView that enables JavaScript and zoom, lays its own thin horizontal progress bar over the
 * page, and reports load progress and page titles to one optional listener. Both constructors run
 * the same setup, which installs private chrome and page clients. The chrome client drives the bar
 * and forwards each event to the listener set through setZWebViewAble.
 */
package com.ixsalix.discount.w;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ixsalix.discount.R;

public class ZWebView extends WebView {
    ChromeClient chromeClient;
    PageClient pageClient;
    private ProgressBar progressBar;
    /**
     * Height of the progress bar in pixels; the field initializer runs before the constructors
     * call initView, so the bar gets 5.
     */
    private int progressHeight=5;
    private WebViewListener listener;

    public ZWebView(Context context) {
        super(context);
        initView(context);

    }

    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private void initView(Context context) {
        chromeClient=new ChromeClient();
        pageClient=new PageClient();
        progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so these params pin the bar at x 0, y 0 across the full
        // width, on top of the page content.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,progressHeight,0,0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.selector_progress_bar);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        setWebChromeClient(chromeClient);
        setWebViewClient(pageClient);
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return chromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return pageClient;
    }

    private  class ChromeClient extends  WebChromeClient{

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress above 98 hides the bar, so 99 and 100 hide it while 50 shows it at half of
            // its default maximum of 100. A new load that reports lower progress makes it visible
            // again.
            if(newProgress> 98){
                progressBar.setVisibility(GONE);
            }else{
                if(progressBar.getVisibility()==GONE){
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            // The listener receives every progress value, including those that hide the bar.
            if(listener!=null){
                listener.onProgress(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
           super.onReceivedTitle(view, title);
            if(listener!=null){
                listener.onTitle(title);
            }
        }

    }
    private  class PageClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }


    /**
     * Passing null stops the callbacks, since each callback checks the listener first.
     */
    public void setZWebViewAble(WebViewListener listener){
        this.listener=listener;
    }
    public interface WebViewListener{
        void  onProgress(WebView view, int newProgress);
        void  onTitle(String title);
    }
}
