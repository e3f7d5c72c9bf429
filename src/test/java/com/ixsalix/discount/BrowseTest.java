/*
 * Tests of the New tab list and of search results in WaresAty, checked against the stub server's
 * catalog by item ids. rows and ids read the adapter's items; wares starts WaresAty for a keyword
 * and returns its list. The tests check the type filter, price order both ways, paging at the end,
 * keyword matching, the detail intent, the list/grid toggle and the scroll position it keeps.
 */
package com.ixsalix.discount;

import static com.ixsalix.discount.HomeTest.count;
import static com.ixsalix.discount.HomeTest.pull;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixsalix.discount.adapter.WaresAdapter;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.aty.WaresAty;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The New tab by type and sort, search results in WaresAty. */
public class BrowseTest extends AppTest {

    /**
     * Assumes the list's adapter is a WaresAdapter; any other adapter fails the cast.
     */
    static List<WaresModel> rows(RecyclerView rv) {
        return ((WaresAdapter) rv.getAdapter()).getItems();
    }

    static String ids(RecyclerView rv) {
        // count is checked first, since rows would fail on a null adapter. Example: items 13 and
        // 14 give "[13, 14]", and no items give "".
        return count(rv) == 0 ? "" : rows(rv).stream().map(WaresModel::getId).collect(Collectors.toList()).toString();
    }

    @Test
    public void newTabFiltersSortsAndPages() {
        MainAty main = start(MainAty.class, new Intent());
        openTab(main, 1);
        RecyclerView rv = main.findViewById(R.id.wares_recyclerView);
        // One page of the New tab holds 20 items.
        waitFor(() -> count(rv) == 20);
        assertTrue(rows(rv).stream().map(WaresModel::getType).distinct().count() > 1);
        // 美食杂粮 in the spinner: type 5 is ids 13-18
        ((Spinner) main.findViewById(R.id.searchSpType)).setSelection(3);
        waitFor(() -> ids(rv).equals("[13, 14, 15, 16, 17, 18]"));
        // 价格: new price up, then down
        click(main, R.id.searchTvPrice);
        waitFor(() -> ids(rv).equals("[15, 18, 16, 14, 17, 13]"));
        click(main, R.id.searchTvPrice);
        waitFor(() -> ids(rv).equals("[13, 17, 14, 16, 18, 15]"));
        // one page only: pulling up at the end finds no more
        rv.scrollToPosition(5);
        idle();
        // A negative dy moves the finger up, which pulls for more.
        pull(main.findViewById(R.id.wares_refresh), -300);
        waitFor(() -> "后面没有了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    static RecyclerView wares(String keyword) {
        // Only the keyword varies; the other SearchModel fields are 0.
        return start(WaresAty.class, new Intent().putExtra("SearchModel", new SearchModel(0, keyword, 0, 0)))
                .findViewById(R.id.wares_recyclerView);
    }

    @Test
    public void searchResultsMatchToggleAndOpenDetail() {
        RecyclerView rv = wares("耳机");
        WaresAty aty = (WaresAty) rv.getContext();
        // Also waits for two laid-out rows, since child 0 must exist before it is clicked.
        waitFor(() -> count(rv) == 2 && rv.getChildCount() == 2);
        assertTrue(rows(rv).stream().allMatch(w -> w.getName().contains("耳机")));
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        rv.getChildAt(0).performClick();
        Intent intent = next(aty);
        assertTrue(intent.getComponent().getClassName().endsWith(".DetailAty"));
        assertTrue(intent.getBooleanExtra("IsWaresModel", false));
        // list/grid toggle, remembered by the next WaresAty
        click(aty, R.id.searchBtnTheme);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        // A new WaresAty must open in grid form, read from the setting the toggle saved.
        RecyclerView rv2 = wares("耳机");
        waitFor(() -> count(rv2) == 2);
        assertTrue(rv2.getLayoutManager() instanceof GridLayoutManager);
        // no match
        TextView none = ((WaresAty) wares("没有这种东西").getContext()).findViewById(R.id.waresTvLoading);
        waitFor(() -> none.isShown() && "抱歉，没有该类商品！".equals(none.getText().toString()));
    }

    // the row the user scrolled to stays at the top across the list/grid toggle
    @Test
    public void toggleKeepsScrollPosition() {
        // An empty keyword matches everything, filling a full first page of 20.
        RecyclerView rv = wares("");
        waitFor(() -> count(rv) == 20 && rv.getChildCount() > 0);
        rv.smoothScrollToPosition(12);
        // Waits until the scroll has stopped and the list has left the top.
        waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && first(rv) > 0);
        int row = first(rv);
        click((WaresAty) rv.getContext(), R.id.searchBtnTheme);
        waitFor(() -> rv.getLayoutManager() instanceof GridLayoutManager && first(rv) == row);
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so this cast works in both list and grid
     * form.
     */
    static int first(RecyclerView rv) {
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
