/*
 * Drives the home tab: it fills a two-column grid of wares from the server in pages of 50, appends
 * the next page on pull-up, rebuilds the list on pull-down, and puts a randomly chosen server
 * keyword into the search box. initData must call showRandomKeyword before loadWares(true),
 * because the first call creates the random field that the refresh branch of loadWares reads. Each
 * callback that touches a view checks a bound view for null first, since view fields are cleared
 * on teardown while replies can still arrive later. onItemBind, registered with the adapter,
 * toggles the back-to-top button from the position it is given.
 */
package com.ixsalix.discount.f;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.WaresHeaderAdapter;
import com.ixsalix.discount.aty.BaseActivity;
import com.ixsalix.discount.aty.DetailAty;
import com.ixsalix.discount.aty.FreeAty;
import com.ixsalix.discount.aty.SearchAty;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.KeywordModel;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.ClearEditText;
import com.ixsalix.discount.w.HomeHeader;

import java.util.List;
import java.util.Random;

public class HomeF extends BaseFragment implements BaseListAdapter.OnItemBindListener {
    private WaresHeaderAdapter adapter;//适配器对象
    private int page = 1;//页码
    private int pageSize = 50;//条目
    /**
     * Created in showRandomKeyword and read by loadWares(true), so it is null until that method
     * has run once.
     */
    private Random random;


    //随机在搜索框中展示一个关键词
    private void showRandomKeyword() {
        random = new Random();
        String queryUrl = MyAPP.serverUrl + "getAllKeyword";
        HttpManager.getInstance().get(queryUrl, new HttpManager.ResultCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(final String response) {
                if (homeEtSearch == null) return;//界面已销毁
                List<KeywordModel> list = JSON.parseArray(response, KeywordModel.class);
                if (list == null || list.isEmpty()) {
                    return;
                }
                // nextInt(size) gives 0..size-1, so a list of 5 keywords yields an index from 0 to
                // 4.
                int index = new Random().nextInt(list.size());//随机展示一个关键词
                homeEtSearch.setText(list.get(index).getName());
            }
        });
    }

    //刷新控件初始化
    private void initRefresh() {
        homeRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;//下拉刷新初始化页码为1
                // loadWares(true) replaces the page set above with a random one before building
                // the URL.
                loadWares(true);//请求网络拿数据
                showRandomKeyword();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // A pull-up keeps the current page and lets loadWares advance it by one.
                loadWares(false);
            }
        });
    }

    //生成适配器查看数据
    private void showWares(List<WaresModel> list) {
        // A new adapter is built on every refresh, so the old list and its scroll position are
        // dropped.
        adapter = new WaresHeaderAdapter(getActivity(), list);
        adapter.setOnItemBindListener(this);
        adapter.setLayoutId(R.layout.item_wares_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        waresRv.setLayoutManager(layoutManager);
        HomeHeader homeHeader = new HomeHeader(activity);
        waresRv.setAdapter(adapter);
        adapter.setHeaderView(homeHeader);
        adapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int pos) {
                // The adapter position is offset by one for the header set above, so tapping
                // position 3 opens the ware at list index 2.
                WaresModel model = adapter.getItem(pos - 1);
                MyAPP.launchWaresActivity(getActivity(), false, DetailAty.class, model, true);
            }
        });
    }

    //加载商品数据
    private void loadWares(final boolean refresh) {
        if (refresh) {
            // nextInt(100) yields 0..99, so each refresh starts from a random page in that range,
            // and later pull-ups continue from it.
            page = random.nextInt(100);
        } else {
            page++;
        }
        final String queryUrl = MyAPP.serverUrl + "getPageWare?sort=1&pageSize=" + pageSize + "&page=" + page;
        Log.i("url", queryUrl);
        HttpManager.getInstance().get(queryUrl, new HttpManager.ResultCallback() {
            @Override
            public void onFailure() {
                // On failure both indicators are stopped so neither spinner is left running.
                if (homeRefresh == null) return;//界面已销毁
                homeRefresh.finishRefresh();
                homeRefresh.finishRefreshLoadMore();
            }

            @Override
            public void onSuccess(final String response) {
                if (homeRefresh == null) return;//界面已销毁
                List<WaresModel> list = JSON.parseArray(response, WaresModel.class);
                // Both finish calls run whichever action started the request, since only one of
                // the two indicators is active.
                homeRefresh.finishRefresh();
                homeRefresh.finishRefreshLoadMore();
                if (refresh) {//刷新
                    showWares(list);
                } else {
                    // If no adapter exists yet, for example because the first load failed, a
                    // load-more result is dropped.
                    if (adapter != null) {
                        // The count before adding is where the first new ware lands; with 51 items
                        // before, the list scrolls to position 51.
                        int position = adapter.getItemCount();//获取加载之前的商品集合长度
                        adapter.addAll(list);
                        waresRv.scrollToPosition(position);
                    }
                }

            }
        });
    }

    @BindView(R.id.homeEtSearch)
    ClearEditText homeEtSearch;
    @BindView(R.id.homeRefresh)
    MaterialRefreshLayout homeRefresh;
    @BindView(R.id.fab)
    FloatingActionButton fabTop;
    @BindView(R.id.waresRv)
    RecyclerView waresRv;//主页的商品列表
    @BindView(R.id.homeFree)
    ImageView homeFree;

    @Override
    public int getLayoutId() {
        return R.layout.aty_home;
    }

    @Override
    public void initData() {
        showRandomKeyword();
        initRefresh();
        loadWares(true);
        BaseActivity.checkUpdate(activity);
    }

    @OnClick({R.id.homeEtSearch, R.id.homeFree, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeFree://免费试用商品
                MyAPP.launchActivity(activity, FreeAty.class, false);
                break;
            case R.id.homeEtSearch:
                // The keyword shown in the box, random or typed, is handed to the search screen.
                String word = homeEtSearch.getText().toString().trim();
                searchModel = new SearchModel(0, word, 0, 0);
                MyAPP.launchSearchActivity(activity, SearchAty.class, false, searchModel);
                break;
            case R.id.fab://回到顶部
                waresRv.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onItemBind(int pos) {
        // The button appears from position 21 onward and hides again when a position of 20 or less
        // is reported.
        if (pos > 20) {
            fabTop.setVisibility(View.VISIBLE);
        } else {
            fabTop.setVisibility(View.GONE);
        }
    }
}
