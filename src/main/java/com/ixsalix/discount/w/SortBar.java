/*
 * A horizontal bar with three sort labels and a product type spinner: the constructor inflates the
 * layout into the bar, binds the views, fills the spinner and highlights the default sort. A click
 * on a label passes the sort code to setTextColor, which stores it and repaints, and then the code
 * goes to the listener; the price label reads the stored code to flip between 2 and 3. The spinner
 * reports a type only when it differs from the stored one, so setSpinnerType, which stores the
 * type before it moves the spinner, changes the display without a callback. The listener is
 * optional and both callbacks check it for null.
 */
package com.ixsalix.discount.w;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsalix.discount.R;
import com.ixsalix.discount.m.HomeMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序栏：默认 0、销量 1、价格 2（从低到高）/3（从高到低），以及商品类型下拉框。
 */
public class SortBar extends LinearLayout {
    @BindView(R.id.searchTvDefault)
    TextView searchTvDefault;
    @BindView(R.id.searchTvSalesVolume)
    TextView searchTvSalesVolume;
    @BindView(R.id.searchTvPrice)
    TextView searchTvPrice;
    @BindView(R.id.searchTvPriceIcon)
    ImageView searchTvPriceIcon;
    @BindView(R.id.searchSpType)
    Spinner searchSpType;
    @BindView(R.id.searchSpTypeIcon)
    ImageView searchSpTypeIcon;

    /**
     * Set through setScreenBarAble and stays null until then; while it is null, clicks and
     * selections still update the bar but report nothing.
     */
    private ScreenBarListener listener;
    /**
     * Index i here matches item i of the spinner adapter's names, because initSpinner adds to both
     * lists in the same order; a repeated type is found by indexOf only at its first position.
     */
    private List<Integer> types = new ArrayList<>();//下拉框每一项对应的类型，0 为全部
    /**
     * The code last passed to setTextColor, from 0 to 3; onViewClicked reads it to flip the price
     * order and to report it.
     */
    private int sort;
    /**
     * Starts at 0, the value for 全部 at position 0, so a selection of position 0 while nothing else
     * has been chosen, such as a spinner's first selection after layout, is not reported.
     */
    private int type;

    public SortBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The layout is attached into this bar, so ButterKnife.bind on the next line can find the
        // bound ids; binding first would leave the fields unset.
        LayoutInflater.from(context).inflate(R.layout.layout_sort_bar, this);
        ButterKnife.bind(this);
        initSpinner(context);
        // Highlights 默认 and hides the price icon without notifying anyone; only clicks notify.
        setTextColor(0);
    }

    //类型取自首页菜单中没有链接的分类
    private void initSpinner(Context context) {
        List<String> names = new ArrayList<>();
        names.add("全部");
        types.add(0);
        // Entries of type 0 are left out, so 0 appears once in types, at position 0. Example: menu
        // types 0, 1, 5 give names 全部 plus two, and types [0, 1, 5].
        for (HomeMenuModel model : HomeMenuModel.getHomeMenuList()) {
            if (model.getType() != 0) {
                names.add(model.getName());
                types.add(model.getType());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpType.setAdapter(adapter);
        searchSpType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes types directly; with types [0, 1, 5], position 2
                // selects type 5.
                int selected = types.get(position);
                if (selected != type) {//只有用户选了另一个类型才通知
                    type = selected;
                    if (listener != null) {
                        listener.onTypeChanged(type);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops all reports.
     */
    public void setScreenBarAble(ScreenBarListener listener) {
        this.listener = listener;
    }

    /**
     * 显示当前类型，不触发加载。
     */
    public void setSpinnerType(int type) {
        // A type missing from the list gives -1, and then neither the stored type nor the spinner
        // changes.
        int position = types.indexOf(type);
        if (position >= 0) {
            // Stored before setSelection, so the onItemSelected that follows finds the same type
            // and stays silent.
            this.type = type;
            searchSpType.setSelection(position);
        }
    }

    /**
     * 高亮当前排序，价格图标显示升序或降序。
     */
    public void setTextColor(int sort) {
        this.sort = sort;
        int normal = ContextCompat.getColor(getContext(), R.color.textNormal);
        int selected = ContextCompat.getColor(getContext(), R.color.textSelected);
        searchTvDefault.setTextColor(sort == 0 ? selected : normal);
        searchTvSalesVolume.setTextColor(sort == 1 ? selected : normal);
        // The price label is highlighted for both price orders, 2 and 3.
        searchTvPrice.setTextColor(sort >= 2 ? selected : normal);
        // Only 3 gets the down arrow; any other code sets the up arrow, which the next line shows
        // only for 2 and 3.
        searchTvPriceIcon.setImageResource(sort == 3 ? R.mipmap.icon_price_down : R.mipmap.icon_price_up);
        // INVISIBLE rather than GONE keeps the icon's space, so the labels do not shift when the
        // sort changes.
        searchTvPriceIcon.setVisibility(sort >= 2 ? VISIBLE : INVISIBLE);
    }

    @OnClick({R.id.searchTvDefault, R.id.searchTvSalesVolume, R.id.searchTvPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchTvDefault:
                setTextColor(0);
                break;
            case R.id.searchTvSalesVolume:
                setTextColor(1);
                break;
            case R.id.searchTvPrice://价格在升序和降序之间切换
                // Example: from 0 or 1 a tap gives 2; from 2 it gives 3; from 3 it gives 2 again.
                setTextColor(sort == 2 ? 3 : 2);
                break;
        }
        // Reported after every click, even when the code is unchanged, so tapping 默认 twice reports
        // 0 twice.
        if (listener != null) {
            listener.onSortChanged(sort);
        }
    }

    public interface ScreenBarListener {
        void onSortChanged(int sort);

        void onTypeChanged(int type);
    }
}
