/*
 * The home list's header. It inflates layout_home_header into itself, starts the banner from the
 * resource ids in banner_images, and shows the home menu in a five-column grid. As its own
 * item-click listener, it opens DetailAty with a WaresModel for menu items that have a URL, and
 * WaresAty with a SearchModel for their type otherwise.
 */
package com.ixsalix.discount.w;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.HomeMenuAdapter;
import com.ixsalix.discount.aty.DetailAty;
import com.ixsalix.discount.aty.WaresAty;
import com.ixsalix.discount.m.HomeMenuModel;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商品列表的头部：轮播图和分类菜单。
 */
public class HomeHeader extends LinearLayout implements BaseListAdapter.OnItemViewClickListener {
    private Activity activity;
    private HomeMenuAdapter menuAdapter;

    public HomeHeader(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams are what a RecyclerView requires of its item views; the header
        // is full width and its height follows the content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is attached to this view, which must happen before the findViewById calls
        // below.
        LayoutInflater.from(activity).inflate(R.layout.layout_home_header, this);
        initBanner();
        menuAdapter = new HomeMenuAdapter(activity, HomeMenuModel.getHomeMenuList());
        menuAdapter.setOnItemViewClickListener(this);
        RecyclerView menuRv = findViewById(R.id.homeMenuRv);
        menuRv.setLayoutManager(new GridLayoutManager(activity, 5));
        menuRv.setAdapter(menuAdapter);
    }

    //轮播图片取自 banner_images 数组
    private void initBanner() {
        TypedArray images = getResources().obtainTypedArray(R.array.banner_images);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) {
            urls.add("res:///" + images.getResourceId(i, 0));
        }
        // The TypedArray must not be used after recycle, so every id is copied out first.
        images.recycle();
        ((Banner) findViewById(R.id.homeBanner)).setImageLoader(new BannerImageLoader()).setImages(urls).start();
    }

    /**
     * 有链接的菜单打开网页，没有链接的按类型打开商品列表；第一项为 9.9 专区。
     */
    @Override
    public void onItemViewClick(View view, int position) {
        HomeMenuModel model = menuAdapter.getItem(position);
        // A non-empty URL selects the web branch; otherwise the item's type drives the search.
        if (MyAPP.isNotEmpty(model.getUrl())) {
            WaresModel waresModel = new WaresModel();
            waresModel.setName(model.getName());
            waresModel.setCouponUrl(model.getUrl());
            MyAPP.launchWaresActivity(activity, false, DetailAty.class, waresModel, false);
        } else {
            // The keyword is empty and sort is 0; only position 0 sets the 9.9 flag to 1.
            MyAPP.launchSearchActivity(activity, WaresAty.class, false, new SearchModel(model.getType(), "", 0, position == 0 ? 1 : 0));
        }
    }
}
