/*
 * Tests of two rules the lists depend on, run in a bare Activity. A WaresHeaderAdapter in a
 * two-column grid must give the header the full width, put item 0 on row 1, format prices, sales
 * and the coupon, and report inserted items after the header. A SortBar must report a type only
 * when the spinner is changed by the user, not through setSpinnerType or setTextColor. ware builds
 * each WaresModel from JSON text.
 */
package com.ixsalix.discount;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.adapter.WaresHeaderAdapter;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.SortBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the lists rest on: the wares rows under a header, the sort bar's type spinner. */
public class ListRulesTest extends AppTest {
    /**
     * An empty Activity that only hosts the views; JUnit creates it anew for each test.
     */
    private final Activity aty = Robolectric.buildActivity(Activity.class).setup().get();

    private static WaresModel ware(String name, double price, int sales) {
        // fastjson takes the unquoted keys and single quotes; the name goes into the text as is,
        // so it must not contain a quote.
        return JSON.parseObject("{oldPrice:30,couponName:5,iconUrl:'res:///1',name:'" + name
                + "',newPrice:" + price + ",salesVolume:" + sales + "}", WaresModel.class);
    }

    /**
     * The child index counts the header, so item 0 is child 1.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void waresRowsUnderHeader() {
        RecyclerView rv = new RecyclerView(aty);
        GridLayoutManager grid = new GridLayoutManager(aty, 2);
        rv.setLayoutManager(grid);
        WaresHeaderAdapter adapter = new WaresHeaderAdapter(aty, new ArrayList<>(Arrays.asList(
                ware("ＡＢ１", 12.5, 12345), ware("x", -1, 9999))));
        adapter.setLayoutId(R.layout.item_wares_grid);
        View header = new TextView(aty);
        adapter.setHeaderView(header);
        rv.setAdapter(adapter);
        aty.setContentView(rv);
        waitFor(() -> rv.getChildCount() == 3);
        // header on row 0 across the grid, item 0 on row 1
        assertSame(header, rv.getChildAt(0));
        // Span size 2 on position 0 makes the header fill both grid columns.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertTrue(text(rv, 1, R.id.wares_tv_name).endsWith("AB1"));
        assertEquals("¥12.5", text(rv, 1, R.id.wares_tv_price));
        assertEquals("原价 ¥30.0", text(rv, 1, R.id.wares_tv_beforePrice));
        TextView before = rv.getChildAt(1).findViewById(R.id.wares_tv_beforePrice);
        assertNotEquals(0, before.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // 12345 sales are shown in units of 万 with one decimal: 1.2万.
        assertEquals("已售 1.2万", text(rv, 1, R.id.wares_tv_salesVolume));
        assertEquals("领券省5元", text(rv, 1, R.id.wares_tv_couponName));
        // negative new price: the old one; below 10000 sales: plain
        assertEquals("¥30.0", text(rv, 2, R.id.wares_tv_price));
        assertEquals("已售 9999", text(rv, 2, R.id.wares_tv_salesVolume));
        // appended items are inserted after the header's row
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
            }
        });
        adapter.addAll(Arrays.asList(ware("y", 1, 1)));
        // The header and two items fill positions 0 to 2, so the new item is inserted at 3.
        assertEquals(Arrays.asList(3), inserted);
    }

    @Test
    public void sortBarReportsOnlyTypesTheUserChose() {
        SortBar bar = new SortBar(aty, null);
        aty.setContentView(bar);
        List<String> calls = new ArrayList<>();
        bar.setScreenBarAble(new SortBar.ScreenBarListener() {
            @Override
            public void onSortChanged(int sort) {
                calls.add("sort" + sort);
            }

            @Override
            public void onTypeChanged(int type) {
                calls.add("type" + type);
            }
        });
        Spinner spinner = bar.findViewById(R.id.searchSpType);
        // set by the screen: no call; chosen by the user: one
        bar.setSpinnerType(5);
        bar.setTextColor(1);
        // Lets the spinner finish its layout so that its pending selection callback runs before
        // the next step.
        waitFor(() -> !spinner.isLayoutRequested());
        idle();
        // Position 1 is expected to hold type 1, the first menu type other than 0, hence "type1".
        spinner.setSelection(1);
        waitFor(() -> !spinner.isLayoutRequested());
        idle();
        assertEquals(Arrays.asList("type1"), calls);
    }
}
