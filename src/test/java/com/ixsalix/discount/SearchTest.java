package com.ixsalix.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsalix.discount.aty.SearchAty;
import com.ixsalix.discount.aty.WaresAty;
import com.ixsalix.discount.database.KeywordDatabase;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.w.ClearEditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Search with history and hot keywords. */
public class SearchTest extends AppTest {
    // the server's hot keywords (seed.txt), in order
    private static final List<String> HOT = List.of("连衣裙", "T恤", "奶粉", "纸尿裤", "零食",
            "坚果", "耳机", "充电宝", "收纳", "毛巾");

    // opens SearchAty as Home's search box does and waits for the hot keywords
    private SearchAty open(String word) {
        SearchAty aty = start(SearchAty.class, new Intent(app, SearchAty.class)
                .putExtra("SearchModel", new SearchModel(0, word, 0, 0)));
        RecyclerView hot = aty.findViewById(R.id.searchWwwRecyclerView);
        waitFor(() -> hot.findViewHolderForAdapterPosition(0) != null);
        return aty;
    }

    // the keyword WaresAty was opened with; SearchAty closes itself
    private static String opened(Activity aty) {
        Intent intent = next(aty);
        assertEquals(WaresAty.class.getName(), intent.getComponent().getClassName());
        assertTrue(aty.isFinishing());
        return intent.<SearchModel>getParcelableExtra("SearchModel").getKeyword();
    }

    private static List<String> history(Activity aty) {
        ListView list = aty.findViewById(R.id.searchListView);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    @Test
    public void searchKeepsHistoryAndOpensWares() {
        SearchAty aty = open("奶粉");
        RecyclerView hot = aty.findViewById(R.id.searchWwwRecyclerView);
        assertEquals(HOT.size(), hot.getAdapter().getItemCount());
        // the box holds Home's word; 搜索 opens WaresAty with it
        click(aty, R.id.titleBtnSearch);
        assertEquals("奶粉", opened(aty));

        aty = open("");
        ((EditText) aty.findViewById(R.id.titleEtSearch)).setText(" 蓝牙耳机 ");
        click(aty, R.id.titleBtnSearch);
        assertEquals("蓝牙耳机", opened(aty));

        // history newest first; tapping an entry searches it
        aty = open("");
        assertEquals(List.of("蓝牙耳机", "奶粉"), history(aty));
        ListView list = aty.findViewById(R.id.searchListView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("蓝牙耳机", opened(aty));

        // tapping a hot keyword searches it
        aty = open("");
        hot = aty.findViewById(R.id.searchWwwRecyclerView);
        hot.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(HOT.get(6), opened(aty));

        // 清空历史
        aty = open("");
        click(aty, R.id.searchBtnReset);
        assertEquals(List.of(), history(aty));
    }

    @Test
    public void emptyBoxSearchesAHotKeyword() {
        SearchAty aty;
        synchronized (server) {   // the stub server answers once released
            aty = start(SearchAty.class, new Intent(app, SearchAty.class)
                    .putExtra("SearchModel", new SearchModel(0, "", 0, 0)));
            // before the hot keywords arrive the tap does nothing
            click(aty, R.id.titleBtnSearch);
            assertNull(next(aty));
        }
        RecyclerView hot = aty.findViewById(R.id.searchWwwRecyclerView);
        waitFor(() -> hot.findViewHolderForAdapterPosition(0) != null);
        click(aty, R.id.titleBtnSearch);
        assertTrue(HOT.contains(opened(aty)));
    }

    @Test
    public void keywordDatabaseKeepsNewestFirstWithoutRepeats() {
        KeywordDatabase db = new KeywordDatabase(app);
        db.insertKeyword("奶粉");
        db.insertKeyword("耳机");
        db.insertKeyword("奶粉");   // moves to the front
        db.insertKeyword("");
        db.insertKeyword(null);
        assertEquals(List.of("奶粉", "耳机"), db.queryKeywords());
        db.clearKeywords();
        assertEquals(List.of(), db.queryKeywords());
    }

    // ClearEditText: the clear icon shows while the box holds text; tapping it empties the box
    @Test
    public void clearIconEmptiesTheBox() {
        ClearEditText box = open("奶粉").findViewById(R.id.titleEtSearch);
        assertNotNull(box.getCompoundDrawables()[2]);
        int x = box.getWidth() - box.getPaddingRight() - 1;
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, box.getHeight() / 2f, 0));
        assertEquals("", box.getText().toString());
        assertNull(box.getCompoundDrawables()[2]);
    }
}
