/*
 * Lists the items returned by the getAllFree endpoint in a two-column grid. onCreate binds the
 * title-bar views and starts loadData, which parses the JSON array into FreeModel objects, sorts
 * them with SortSmall and hands them to showList. Tapping a grid cell opens BuyAty with the tapped
 * item attached.
 */
package com.ixsalix.discount.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.FreeAdapter;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.FreeModel;
import com.ixsalix.discount.m.SortSmall;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FreeAty extends BaseActivity {

    private FreeAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.freeRv)
    RecyclerView freeRv;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;

    private void initParams() {
        titleName.setText("免单专区");
    }

    /**
     * Builds a fresh adapter and grid layout on each call. The list is final because the click
     * listener reads it later.
     */
    private void showList(final List<FreeModel> list) {
        adapter = new FreeAdapter(this, list);
        freeRv.setAdapter(adapter);
        // Two spans put two items in each row; for example, five items fill rows of 2, 2 and 1.
        layoutManager = new GridLayoutManager(this, 2);
        freeRv.setLayoutManager(layoutManager);
        adapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // putExtra accepts the model only because FreeModel is Serializable or Parcelable.
                Intent intent = new Intent();
                // position indexes the same sorted list the adapter was built from.
                intent.putExtra("FreeModel", list.get(position));
                intent.setClass(FreeAty.this, BuyAty.class);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        // The comparator is created before the request and captured by the callback, which sorts
        // with it once the response arrives.
        Comparator comparator = new SortSmall();
        String url = MyAPP.serverUrl + "getAllFree";
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                List<FreeModel> list = JSON.parseArray(response, FreeModel.class);
                Collections.sort(list, comparator);
                showList(list);
            }

            // On failure nothing is shown, the grid stays empty, and there is no retry.
            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);

        setContentView(R.layout.aty_free);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title_bar);
        ButterKnife.bind(this);

        initParams();
        loadData();
    }

    @OnClick(R.id.titleBack)
    public void onViewClicked() {
        finish();
    }
}
