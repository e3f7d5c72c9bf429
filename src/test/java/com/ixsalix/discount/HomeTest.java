package com.ixsalix.discount;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.m.WaresModel;

import org.junit.Test;

/** Home feed and home menu. */
public class HomeTest extends AppTest {

    // a finger dragged dy pixels over the view: down, 4 moves, up
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 10, 200 + dy * Math.min(i, 4) / 4, 0));
        }
        idle();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsKeywordAndPagedFeed() {
        MainAty main = start(MainAty.class, new Intent());
        TextView search = main.findViewById(R.id.homeEtSearch);
        RecyclerView rv = main.findViewById(R.id.waresRv);
        waitFor(() -> search.length() > 0 && count(rv) == 51);
        assertTrue("连衣裙T恤奶粉纸尿裤零食坚果耳机充电宝收纳毛巾".contains(search.getText()));
        // pull up at the end: the next page is appended
        rv.scrollToPosition(50);
        idle();
        pull(main.findViewById(R.id.homeRefresh), -300);
        waitFor(() -> count(rv) == 101);
        // pull down at the top: a new list replaces it
        RecyclerView.Adapter old = rv.getAdapter();
        rv.scrollToPosition(0);
        idle();
        pull(main.findViewById(R.id.homeRefresh), 300);
        waitFor(() -> rv.getAdapter() != old);
        assertEquals(51, count(rv));
    }

    // Home, New and Mine left before their answers arrive: the answers are dropped, the app runs on
    @Test
    public void tabsLeftBeforeTheirAnswers() {
        AlibcLogin.getInstance().getSession().nick = "小明";   // Mine asks for the user
        MainAty main;
        synchronized (server) {   // the stub server answers once released
            main = start(MainAty.class, new Intent());
            TabWidget tabs = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
            for (int tab : new int[] {1, 3, 2}) {   // ends on the cart, which asks nothing
                tabs.getChildTabViewAt(tab).performClick();
                idle();
            }
        }
        settle();
        openTab(main, 0);
        RecyclerView rv = main.findViewById(R.id.waresRv);
        waitFor(() -> count(rv) == 51);
    }

    @Test
    public void homeMenuOpensWaresOrDetail() {
        MainAty main = start(MainAty.class, new Intent());
        RecyclerView rv = main.findViewById(R.id.waresRv);
        waitFor(() -> rv.getChildCount() > 0);
        RecyclerView menu = rv.getChildAt(0).findViewById(R.id.homeMenuRv);
        waitFor(() -> menu.getChildCount() > 1);
        // 9.9: WaresAty on type 0 with is9_9
        menu.getChildAt(0).performClick();
        Intent intent = next(main);
        assertTrue(intent.getComponent().getClassName().endsWith(".WaresAty"));
        SearchModel search = intent.getParcelableExtra("SearchModel");
        assertEquals(0, search.getType());
        assertEquals(1, search.getIs9_9());
        // 限时抢购 has a url: DetailAty on it
        menu.getChildAt(1).performClick();
        intent = next(main);
        assertTrue(intent.getComponent().getClassName().endsWith(".DetailAty"));
        assertEquals("http://e22a.com/h.I96uBa", ((WaresModel) intent.getParcelableExtra("WaresModel")).getCouponUrl());
        assertFalse(intent.hasExtra("IsWaresModel"));
    }
}
