/*
 * Shows a paged, two-column grid of wares fetched from the server, filtered by a type and a sort
 * order chosen on a SortBar. initData creates the SearchModel and triggers the first load.
 * Pull-to-refresh, load-more, sort changes and type changes all adjust the shared page counter and
 * searchModel, then call loadWares again. The loadWares callback either builds a new adapter (page
 * 1) or appends to the current one (later pages), then advances page. Tapping an item opens the
 * detail activity, and a floating button appears once items past position 20 are bound and scrolls
 * back to the top.
 */
package com.ixsalix.discount.f;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.WaresAdapter;
import com.ixsalix.discount.aty.DetailAty;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.SortBar;

import java.util.ArrayList;
import java.util.List;

public class NewF extends BaseFragment implements BaseListAdapter.OnItemBindListener, SortBar.ScreenBarListener {
    @BindView(R.id.sortBar)    SortBar sortBar;
    @BindView(R.id.waresTvLoading)    TextView waresTvLoading;
    @BindView(R.id.wares_recyclerView)    RecyclerView waresRecyclerView;
    @BindView(R.id.wares_refresh)    MaterialRefreshLayout waresRefresh;
    @BindView(R.id.fabTop)    FloatingActionButton fabTop;
    @BindView(R.id.waresLoad)    RelativeLayout waresLoad;

    /**
     * Next page to request; 1 means a fresh list. Raised after each successful response and reset
     * to 1 by refresh, sort change and type change.
     */
    private int page = 1;
    private int pageSize = 100;
    private WaresAdapter adapter;
    private List<WaresModel> wares;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.aty_new;
    }

    private void initListeners() {
        sortBar.setScreenBarAble(this);
        // onRefresh starts over from the first page. onRefreshLoadMore leaves page as it is, so it
        // requests the page after the last one loaded.
        waresRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With page at 1, onSuccess builds a new adapter instead of appending.
                page = 1;
                // false keeps the full-screen loading overlay hidden, since the refresh layout
                // shows its own indicator.
                loadWares(false);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadWares(false);
            }
        });
    }

    @Override
    public void initData() {
        // Must exist before initListeners and loadWares, because both read searchModel.
        searchModel = new SearchModel(0, "", 0, 0);

        initListeners();
        //下载所有商品
        loadWares(true);
    }

    private void setItemClickListener() {
        adapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Reads from whichever adapter is current at click time, so the item matches the
                // list on screen.
                MyAPP.launchWaresActivity(activity, false, DetailAty.class, adapter.getItem(position), true);

            }
        });
    }

    private void showWares(List<WaresModel> list) {
        waresLoad.setVisibility(View.GONE);
        wares = list;
        // Every page-1 load gets a new adapter, so refresh, sort and type changes discard the
        // earlier items.
        adapter = new WaresAdapter(activity, wares);
        adapter.setOnItemBindListener(this);
        adapter.setLayoutId( R.layout.item_wares_grid);
        waresRecyclerView.setAdapter(adapter);
        // Two columns. The manager is replaced together with the adapter on each page-1 load.
        layoutManager = new GridLayoutManager(activity, 2);
        waresRecyclerView.setLayoutManager(layoutManager);
        setItemClickListener();
    }

    /**
     * Builds the query from searchModel and page. Type is always sent; sort only when non-zero;
     * page only above 1. Example: type 3, sort 2, page 4 gives serverUrl +
     * "getPageWare?type=3&sort=2&page=4". Type 0, sort 0, page 1 gives just "getPageWare?type=0".
     * isShow decides whether the loading overlay is shown while waiting.
     */
    private void loadWares(boolean isShow) {
        if (isShow) {
            waresLoad.setVisibility(View.VISIBLE);
        }

        String downUrl = MyAPP.serverUrl + "getPageWare?type=" + searchModel.getType();
        // Non-zero type and sort values are also pushed to the sort bar, so it reflects the filter
        // being loaded.
        if (searchModel.getType() != 0) {
            sortBar.setSpinnerType(searchModel.getType());
        }

        if (searchModel.getSort() != 0) {
            downUrl += "&sort=" + searchModel.getSort();
            sortBar.setTextColor(searchModel.getSort());
        }

        if (page > 1) {
            downUrl += "&page=" + page;
        }

        HttpManager.getInstance().get(downUrl, new HttpManager.ResultCallback() {
            @Override
            public void onFailure() {
                // Once the view is destroyed the unbinder has nulled the bound fields, so a late
                // response returns here without touching views.
                if (waresRefresh == null) return;//界面已销毁
                waresRefresh.finishRefresh();
                waresRefresh.finishRefreshLoadMore();
                // page is not advanced on failure, so the next load-more asks for the same page
                // again. A first-page failure shows its message in the overlay instead of a toast.
                if (page > 1) {
                    MyAPP.showToast("后面没有了！");
                } else {
                    waresTvLoading.setText("抱歉，没有该类商品！");
                    waresLoad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (waresRefresh == null) return;//界面已销毁
                List<WaresModel> listA = JSON.parseArray(response, WaresModel.class);
                waresRefresh.finishRefresh();
                waresRefresh.finishRefreshLoadMore();
                // page 1 replaces the whole list. An empty first page still installs the empty
                // adapter, then shows the message overlay.
                if (page == 1) {
                    showWares(listA);
                    if (listA.size() == 0) {
                        waresTvLoading.setText("抱歉，没有该类商品！");
                        waresLoad.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listA.size() == 0) {
                        MyAPP.showToast("后面没有了！");
                    }
                    // The old count is the index of the first new item. Example: 100 items shown
                    // plus 100 loaded, so the list scrolls to position 100.
                    int count = adapter.getItemCount();
                    adapter.addAll(listA);
                    waresRecyclerView.scrollToPosition(count);
                    Log.i("数据", "数据大小" + listA.size());
                }
                // Raised after every successful response, including an empty one.
                page++;
            }
        });
    }

    @Override
    public void onItemBind(int position) {
        // Called for each bound position. Binding any item past 20 shows the top button, and
        // binding one at 20 or below hides it again.
        if (position > 20) {
            fabTop.setVisibility(View.VISIBLE);
        } else {
            fabTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSortChanged(int type) {
        // Resetting page makes the reload replace the list rather than append to it.
        page = 1;
        // Only 0 to 3 change the sort; any other value keeps the previous sort but still reloads.
        switch (type) {
            case 0:
                searchModel.setSort(0);
                break;
            case 1:
                searchModel.setSort(1);
                break;
            case 2:
                searchModel.setSort(2);
                break;
            case 3:
                searchModel.setSort(3);
                break;
        }
        loadWares(true);
    }

    @Override
    public void onTypeChanged(int type) {
        Log.i("screenTypeAble", type + "");
        wares = new ArrayList<>();
        // Type changes also restart from the first page, so the reload builds a new adapter.
        page = 1;
        searchModel.setType(type);
        loadWares(true);
    }

    @OnClick(R.id.fabTop)
    public void onViewClicked() {
        waresRecyclerView.scrollToPosition(0);
    }
}
