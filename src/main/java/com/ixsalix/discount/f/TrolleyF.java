/*
 * Shows the trade SDK's cart page inside an embedded web view, with pull-to-refresh reloading that
 * web view. initData runs after the base class has bound the views and filled tradeParams. Both
 * are handed to AlibcTrade.show together with the web view's own clients and a callback adapter.
 */
package com.ixsalix.discount.f;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.TradeCallbackAdapter;
import com.ixsalix.discount.w.ZWebView;

//购物车

public class TrolleyF extends BaseFragment {
    @BindView(R.id.trolleyWebView)    ZWebView trolleyWebView;
    @BindView(R.id.webViewRefresh)    MaterialRefreshLayout webViewRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.aty_trolley;
    }

    @Override
    public void initData() {
        webViewRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The indicator is closed right after reload starts, without waiting for the page
                // to finish loading.
                trolleyWebView.reload();
                webViewRefresh.finishRefresh();
            }
        });
        AlibcMyCartsPage page = new AlibcMyCartsPage();
        // Replaces the base instance with the same values, H5 with false, before the show call
        // that follows.
        showParams = new AlibcShowParams(OpenType.H5, false);
        //显示页面
        AlibcTrade.show(
                getActivity(),
                trolleyWebView,
                trolleyWebView.getWebViewClient(),
                trolleyWebView.getWebChromeClient(),
                page,
                showParams,
                null,
                tradeParams,
                new TradeCallbackAdapter());
    }

}
