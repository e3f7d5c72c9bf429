/*
 * Abstract base for the app's fragments. onCreateView inflates the layout a subclass names through
 * getLayoutId, binds its annotated views with ButterKnife, records the host activity and fills the
 * trade display parameters. Only then does it call the subclass's initData, so initData can use
 * bound views, activity and tradeParams. onDestroyView shuts down the trade SDK and releases the
 * view bindings.
 */
package com.ixsalix.discount.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.ixsalix.discount.m.SearchModel;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Unbinder unbinder;
    protected SearchModel searchModel;
    protected AlibcShowParams showParams;//页面打开方式，默认，H5，Native
    /**
     * Extra key-value pairs passed to trade page calls, such as the AlibcTrade.show call in
     * TrolleyF. Rebuilt on every onCreateView.
     */
    protected Map<String, String> tradeParams;
    public abstract int getLayoutId();

    private void initTradeParams(){
        showParams =new AlibcShowParams(OpenType.H5, false);
        tradeParams =new HashMap<>();
        tradeParams.put("isv_code","appisvcode");
        tradeParams.put("alibaba","阿里巴巴");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =inflater.inflate(getLayoutId(),container,false);
        // The Unbinder is kept so that onDestroyView can release these same bindings.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // Must come before initData, because subclasses read showParams and tradeParams there.
        initTradeParams();
        initData();
        return view;
    }

    protected void startPage(Class<?> clazz){
        startActivity(new Intent(getActivity(),clazz));
    }

    public abstract void initData();

    @Override
    public void  onDestroyView() {
        // Runs whenever this fragment's view is destroyed, before the superclass teardown and
        // before the views are unbound.
        AlibcTradeSDK.destory();//服务销毁
        super. onDestroyView();
        // Unbinding sets the bound view fields back to null. NewF's network callbacks test for
        // that to detect a destroyed view.
        unbinder.unbind();
    }

}
