/*
 * Shows a paged product list for the search model passed in the intent, in either list or
 * two-column grid mode. loadWares builds a query URL from the model's type, sort and keyword plus
 * pageIndex. A first page goes through showWares, which builds a fresh adapter and layout manager;
 * later pages are appended to the existing adapter. pageIndex holds the next page to fetch and
 * goes up after each successful response. Pull-to-refresh, sort changes and type changes from
 * SortBar set it back to 1. Switching modes re-renders the current list, saves the mode as a
 * preference and restores the saved scroll position.
 */
package com.ixsalix.discount.aty;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.WaresAdapter;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.ClearEditText;
import com.ixsalix.discount.w.SortBar;

import java.util.ArrayList;
import java.util.List;

public class WaresAty extends BaseActivity implements BaseListAdapter.OnItemBindListener, SortBar.ScreenBarListener {

    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.waresTvLoading)
    TextView waresTvLoading;
    @BindView(R.id.wares_recyclerView)
    RecyclerView waresRecyclerView;
    @BindView(R.id.wares_refresh)
    MaterialRefreshLayout waresRefresh;
    @BindView(R.id.fabTop)
    FloatingActionButton fabTop;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;  //返回
    @BindView(R.id.titleEtSearch)
    ClearEditText titleEtSearch;   //搜索栏
    @BindView(R.id.sortBar)
    SortBar sortBar;
    @BindView(R.id.searchBtnTheme)
    ImageView searchBtnTheme;  //搜索列表or格子
    @BindView(R.id.waresLoad)   // 加载中或无数据
    RelativeLayout waresLoad;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private WaresAdapter waresAdapter;   //商品 Adapter
    private List<WaresModel> waresList;  //商品 集合
    private LinearLayoutManager layoutManager;

    /**
     * The default is replaced in onCreate by the saved preference before anything is shown.
     */
    private boolean isListMode=true; //是否是列表模式
    private int pageSize=100;       //默认 每页 100条数据
    /**
     * The next page to request; page 1 is requested without a page parameter.
     */
    private int pageIndex=1;//默认是第1页

    // 滚动条/滚动位置
    private int scrollIndex=0;  // 条目
    private int scrollOffset = 0;  //距离顶部的距离
    private void initParams() {

        // SortBar calls back into onSortChanged and onTypeChanged below.
        sortBar.setScreenBarAble(this);

        waresRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {


            // 下拉刷新，回到第一页
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With pageIndex at 1, the success path replaces the list instead of appending to
                // it.
                pageIndex = 1;
                loadWares(false);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // 上拉加载下一页
                loadWares(false);
            }
        });
    }
    /**
     * Runs for every first page and every mode toggle, so the adapter, item layout, layout
     * manager, icon and saved mode are all rebuilt from the flag.
     */
    private void showWares(final List<WaresModel> wareslist) {
        waresLoad.setVisibility(View.GONE);
        waresList = wareslist;

        if (isListMode) {  //列表 展示-------------
            waresAdapter = new WaresAdapter(WaresAty.this, waresList);
            waresAdapter.setLayoutId(R.layout.item_wares_list);  //列表布局
            waresRecyclerView.setAdapter(waresAdapter);
            layoutManager = new LinearLayoutManager(WaresAty.this);
            waresRecyclerView.setLayoutManager(layoutManager);
            searchBtnTheme.setImageDrawable(getResources().getDrawable(R.mipmap.icon_list_default));
            isListMode = true;
            // The mode is saved so onCreate reads it back next time.
            AppUtil.putPreference(WaresAty.this,"", true);

        } else {          //格子展示--------------
            waresAdapter = new WaresAdapter(WaresAty.this, waresList);
            waresAdapter.setLayoutId(R.layout.item_wares_grid);   //格子布局
            waresRecyclerView.setAdapter(waresAdapter);

            // GridLayoutManager extends LinearLayoutManager, so the casts in saveScrollPosition
            // and restoreScrollPosition hold in both modes.
            layoutManager = new GridLayoutManager(WaresAty.this, 2);
            waresRecyclerView.setLayoutManager(layoutManager);
            searchBtnTheme.setImageDrawable(getResources().getDrawable(R.mipmap.icon_list_form));
            isListMode = false;
            AppUtil.putPreference(WaresAty.this,"", false);
        }
        waresAdapter.setOnItemBindListener(this);
        // 添加列表的交互事件
        setupListeners();
        // 恢复到列表滑到的位置
        restoreScrollPosition();
    }
    private void loadWares(final boolean showLoad) {
        if( showLoad ) { //显示加载中
            waresLoad.setVisibility(View.VISIBLE);
        }

        // The type is always sent, and the other parts are added only when set. For example, type
        // 3, sort 2, keyword "red tea" and pageIndex 2 give
        // "getPageWare?type=3&sort=2&keyword=red%20tea&page=2". The sort bar's spinner and text
        // color are synced to the model as the URL is built.
        String url = MyAPP.serverUrl + "getPageWare?type="+search.getType();
        if (search.getType() != 0)
            sortBar.setSpinnerType(search.getType());
        if (search.getSort() != 0) {
            url += "&sort=" + search.getSort();
            sortBar.setTextColor(search.getSort());
        }
        if (search.getIs9_9() == 1) {
            url += "";
        }
        if (!TextUtils.isEmpty(search.getKeyword()))
            url += "&keyword=" + Uri.encode(search.getKeyword());
        if(pageIndex > 1)
        url += "&page="+pageIndex;
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                List<WaresModel> list = JSON.parseArray(response, WaresModel.class);
                // Both indicators are stopped, because this one callback serves refresh, load-more
                // and the first load.
                waresRefresh.finishRefresh();
                waresRefresh.finishRefreshLoadMore();
                if (pageIndex == 1) {  //第一页
                    // The scroll state is zeroed before showWares so that new results start at the
                    // top.
                    scrollIndex = scrollOffset = 0;
                    showWares(list);  //数据展示

                    // showWares has just hidden the loading panel, so it is shown again here to
                    // carry the empty-result message.
                    if(list.size() == 0)
                    {
                        waresTvLoading.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u8be5\u7c7b\u5546\u54c1\uff01");
                        waresLoad.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (list.size() == 0) {
                        MyAPP.showToast("\u540e\u9762\u6ca1\u6709\u4e86\uff01");
                    }
                    // The count is taken before appending so the list jumps to the first new item;
                    // with 100 rows loaded and 100 more added, it scrolls to position 100.
                    int startIndex = waresAdapter.getItemCount();
                    waresAdapter.addAll(list);
                    waresRecyclerView.scrollToPosition(startIndex);
                    Log.i("",list.size()+"");
                }

                // Advancing here means the next load-more asks for the page after the one just
                // shown.
                pageIndex++;
            }
            @Override
            public void onFailure() {
                waresRefresh.finishRefresh();
                waresRefresh.finishRefreshLoadMore();
                // A failed later page only shows a toast and leaves the current list in place. A
                // failed first page shows the loading panel with the message.
                if (pageIndex > 1) {
                    MyAPP.showToast("\u540e\u9762\u6ca1\u6709\u4e86\uff01");
                } else {
                    waresTvLoading.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u8be5\u7c7b\u5546\u54c1\uff01");
                    waresLoad.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void  setupListeners()
    {
        waresAdapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The tapped product is taken from the adapter built by the latest showWares call.
                MyAPP.launchWaresActivity(WaresAty.this, false, DetailAty.class, waresAdapter.getItem(position), true);
            }
        });
        // showWares runs this each time, so clearing first keeps one scroll listener and stops
        // them from piling up.
        waresRecyclerView.clearOnScrollListeners();//只保留一个监听
        waresRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // The position is saved on each change of scroll state, such as when a fling
                    // settles, so a later mode toggle can return to it.
                    saveScrollPosition();
                }
            }
        });
    }
    private void saveScrollPosition() {
        LinearLayoutManager manager = (LinearLayoutManager) waresRecyclerView.getLayoutManager();
        // The first attached child is the topmost visible row; with item 12 scrolled up 40 px,
        // this saves index 12 and offset -40.
        View view = manager.getChildAt(0);
        if (view != null) {
            scrollOffset = view.getTop();
            scrollIndex = manager.getPosition(view);
        }
    }
    private void restoreScrollPosition() {
        if (waresRecyclerView.getLayoutManager() != null && scrollIndex >= 0) {
            ((LinearLayoutManager) waresRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(scrollIndex, scrollOffset);
        }
    }
    private void initSearch() {
        titleEtSearch.setText(search.getKeyword()); //搜索框内容

        waresList = new ArrayList<>();  //默认商品集合
    }

    @Override
    public void onItemBind(int position){
        // Rows are bound as they come on screen, so the top button shows once a row past position
        // 20 is bound and hides again when scrolling back binds lower rows.
        if (position > 20) {
            fabTop.setVisibility(View.VISIBLE);
        } else {
            fabTop.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_wares);
        ButterKnife.bind(this);
        intent=getIntent();
        search = intent.getParcelableExtra("SearchModel");
        // 获取默认为true,列表模式
        isListMode=(boolean)AppUtil.getPreference(this,"",true) ;
        // initSearch fills the search box first, then initParams registers listeners, and only
        // then does the first load start with the loading panel shown.
        initSearch();
        initParams();
        loadWares(true);
    }
    @OnClick({R.id.titleBack,R.id.titleEtSearch, R.id.searchBtnTheme, R.id.fabTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.titleEtSearch:
                // Tapping the search box reopens SearchAty with the current model, so its keyword
                // is prefilled there.
                MyAPP.launchSearchActivity(this, SearchAty.class, true, search);
                break;
            case R.id.searchBtnTheme:
                isListMode=!isListMode;
                // The toggle re-renders waresList from memory without a network request.
                showWares(waresList);
                break;
            case R.id.fabTop:
                waresRecyclerView.scrollToPosition(0);
                // The saved position is zeroed too, so a later showWares does not jump back down.
                scrollIndex = scrollOffset = 0;
                break;
        }
    }

    @Override
    public void onSortChanged(int position) {
        // Positions 0 to 3 map straight to sort values; any other position leaves the sort as it
        // was but still reloads from page 1.
        switch (position) {
            case 0:     //默认
                search.setSort(0);
                break;
            case 1:
                search.setSort(1);
                break;
            case 2:
                search.setSort(2);
                break;
            case 3:
                search.setSort(3);
                break;
        }
        pageIndex=1;
        loadWares(true);
    }

    @Override
    public void onTypeChanged(int type) {
        Log.i("screenTypeAble",type+"");
        // This list is replaced again when the page-1 response reaches showWares; until then, a
        // toggle shows it empty.
        waresList=new ArrayList<>();  //默认商品集合
        pageIndex=1;
        search.setType(type);
        loadWares(true);
    }
}
