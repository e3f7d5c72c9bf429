/*
 * Shows one WaresModel's coupon page inside a ZWebView through the Alibaba trade SDK, with back,
 * forward, reload and home buttons and a share button in the title bar. onCreate reads the item
 * and a flag from the intent, registers itself as the web view's listener so page titles replace
 * the title text, then opens the page; onDestroy tears the trade SDK down. Sharing builds a
 * plain-text message for the system chooser, first fetching a tpwd text from the server when the
 * flag is set.
 */
package com.ixsalix.discount.aty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.LoadDialog;
import com.ixsalix.discount.w.TradeCallbackAdapter;
import com.ixsalix.discount.w.ZWebView;

/**
 * 类名称：DetailAty
 * 类描述：淘宝商品链接加载界面
 */
public class DetailAty extends BaseActivity implements ZWebView.WebViewListener {
    @BindView(R.id.detailWebView)
    ZWebView detailWebView;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.titleBtnNext)
    TextView titleBtnNext;
    @BindView(R.id.webBack)
    ImageView webBack;
    @BindView(R.id.webFront)
    ImageView webFront;
    @BindView(R.id.webRefresh)
    ImageView webRefresh;
    @BindView(R.id.webHome)
    ImageView webHome;
    /**
     * Set from the IsWaresModel extra; when true, sharing fetches a tpwd and adds price lines,
     * otherwise it shares without them.
     */
    boolean isWaresModel = false;


// ------------------------------ 生命周期Start ------------------------------

    /**
     * 请保持该生命周期方法的排列顺序
     * // 时序：onCreate/onRestart/onStart/onResume/onPause/onStop/onDestroy
     */


    // 时序：onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);
        setContentView(R.layout.aty_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_title_bar);
        ButterKnife.bind(this);
        intent = getIntent();
        // The item goes into the inherited wares field; openCouponPage, the home button and
        // sharing all read it, so the extra is required.
        wares = intent.getParcelableExtra("WaresModel");
        isWaresModel = intent.getBooleanExtra("IsWaresModel", false);
        // Registers this activity so onTitle and onProgress receive the page's callbacks.
        detailWebView.setZWebViewAble(this);
        initShareButton();
        openCouponPage();
        startLogin(this);
    }


    // 时序：onDestroy
    @Override
    protected void onDestroy() {
        //退出页面的时候 销毁SDK
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

// ------------------------------ 生命周期End ------------------------------


// ------------------------------ OnClick Start ------------------------------

    /**
     * 类说明   点击事件
     */
    @OnClick({R.id.webBack, R.id.webFront, R.id.webRefresh, R.id.webHome, R.id.titleBack, R.id.titleBtnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.webBack:
                detailWebView.goBack();
                break;
            case R.id.webFront:
                detailWebView.goForward();
                break;
            case R.id.webRefresh:
                detailWebView.reload();
                break;
            case R.id.webHome:
                // Home reloads the original coupon URL rather than stepping back through history.
                detailWebView.loadUrl(wares.getCouponUrl());
                break;
            case R.id.titleBtnNext:
                Log.i("IsWaresModel", "" + isWaresModel);
                if (isWaresModel) {
                    // The dialog covers the tpwd request and is closed by either of its callbacks.
                    loadDialog = new LoadDialog(DetailAty.this);
                    loadDialog.show();
                    shareWithTpwd();
                } else {
                    // Passing bare newlines gives a message with the name, order link and download
                    // line only, without price or tpwd lines.
                    shareWares("\n", "\n");
                }
                break;
        }
    }

// ------------------------------ OnClick End ------------------------------

// ------------------------------ 逻辑处理Start ------------------------------

    @Override
    public void onProgress(WebView view, int newProgress) {

    }

    @Override
    public void onTitle(String title) {
        // Each page title reported by the web view replaces the title bar text.
        titleName.setText(title);
    }

    /**
     * 获取淘口令并分享商品
     */
    public void shareWithTpwd() {
        String url = MyAPP.serverUrl + "getTpwd" +
                "?id=" + wares.getId();
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {

            @Override
            public void onSuccess(String tpwd) {
                // E.g. a reply T yields a line telling the user to copy the text containing T and
                // open the Taobao app, and old and new prices of 20 and 15 give a block listing
                // both in yuan.
                String tpwdStr = "\n复制这条信息，" + tpwd + "，打开【手机淘宝】即可查看\n";
                String priceStr = "\n【在售价】" + wares.getOldPrice() + "元\n【券后价】" + wares.getNewPrice() + "元\n";
                // The chooser is started before the dialog is dismissed.
                shareWares(tpwdStr, priceStr);
                loadDialog.dismiss();
            }

            @Override
            public void onFailure() {
                loadDialog.dismiss();
                MyAPP.showToast("分享内容生成失败，请稍后再试！");
            }
        });
    }

    /**
     * 初始化分享按钮状态
     */
    private void initShareButton() {
        titleBtnNext.setText("分享");
        titleBtnNext.setVisibility(View.VISIBLE);
    }

    /**
     * 分享商品信息
     */
    private void shareWares(String tpwdStr, String priceStr) {
        // The message is the name, price block, order link from the coupon URL, tpwd block and a
        // fixed download line, joined in that order.
        String content = wares.getName() + priceStr + "【下单地址】" + wares.getCouponUrl() + tpwdStr
                + "【APK下载地址】http://apk.example/discount.apk";
        // This reuses the inherited intent field, replacing the launch intent stored there in
        // onCreate.
        intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "今日特惠");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 处理淘宝回调
     *
     * @param requestCode    请求码
     * @param responseCode   响应码
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Forwards results to the Alibaba auth CallbackContext so flows the SDK starts, such as
        // login, can complete.
        CallbackContext.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * 打开淘宝优惠券页面
     */
    private void openCouponPage() {
        String url = wares.getCouponUrl();
        // OpenType.H5 shows the page as a web page in the supplied web view, and that view's
        // existing WebViewClient and WebChromeClient are passed along with it.
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(this, detailWebView, detailWebView.getWebViewClient(), detailWebView.getWebChromeClient(), new AlibcPage(url), showParams, null, params, new TradeCallbackAdapter());
    }
// ------------------------------ 逻辑处理End ------------------------------

}
