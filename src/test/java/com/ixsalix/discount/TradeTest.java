/*
 * Checks DetailAty's coupon web page and share button, the cart tab and the orders entry in the
 * Mine tab, with the shop SDKs replaced by stubs and wares fetched from the stub server. fetch
 * goes through the app's own HttpManager and waits for the callback, so the wares and share tokens
 * compared here are the answers the app itself gets. detail starts DetailAty either as a ware list
 * does, with IsWaresModel set, or as a home-menu link does, without it. The share tests show that
 * the two paths build different texts.
 */
package com.ixsalix.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.aty.DetailAty;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.HomeMenuModel;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.LoadDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Coupon page, share, cart, orders. */
public class TradeTest extends AppTest {
    private static final String ITEM = "https://shop.example/item";

    // a server answer through the app's HttpManager
    private static String fetch(String path) {
        // A one-slot array lets the anonymous callback store the answer, and null means still
        // waiting. That is why onFailure stores "" rather than null: it ends the wait.
        String[] body = new String[1];
        HttpManager.getInstance().get(MyAPP.serverUrl + path, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                body[0] = response;
            }

            @Override
            public void onFailure() {
                body[0] = "";
            }
        });
        waitFor(() -> body[0] != null);
        return body[0];
    }

    private static WaresModel ware(int type) {
        // Parses the server's page of wares for the given type with fastjson and keeps the first
        // one.
        return JSON.parseArray(fetch("getPageWare?type=" + type), WaresModel.class).get(0);
    }

    // DetailAty as a list (fromList) or a home-menu link opens it
    private DetailAty detail(WaresModel ware, boolean fromList) {
        Intent intent = new Intent(app, DetailAty.class).putExtra("WaresModel", ware);
        // IsWaresModel marks a ware that comes from a list. Without it DetailAty treats the ware
        // as a plain link, which changes what share produces.
        return start(DetailAty.class, fromList ? intent.putExtra("IsWaresModel", true) : intent);
    }

    // the text handed to the share chooser
    private static String shared(Activity aty) {
        // The app wraps an ACTION_SEND intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT, not from the chooser itself.
        Intent chooser = next(aty);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private MainAty mainTab(int tab) {
        MainAty main = start(MainAty.class, new Intent(app, MainAty.class));
        openTab(main, tab);
        return main;
    }

    @Test
    public void couponPageLoadsAndNavigates() {
        WaresModel ware = ware(6);
        DetailAty aty = detail(ware, true);
        WebView web = aty.findViewById(R.id.detailWebView);
        ShadowWebView page = shadowOf(web);
        // DetailAty loads the coupon url on start, and webHome must return to this same url.
        assertEquals(ware.getCouponUrl(), page.getLastLoadedUrl());
        // the page reports its title
        page.getWebChromeClient().onReceivedTitle(web, ware.getName());
        assertEquals(ware.getName(), ((TextView) aty.findViewById(R.id.titleName)).getText().toString());
        // the page follows a link
        web.loadUrl(ITEM);
        // Two history entries give webBack something to go back to. The counts below show that
        // each button calls goBack, goForward or reload exactly once.
        page.pushEntryToHistory(ware.getCouponUrl());
        page.pushEntryToHistory(ITEM);
        click(aty, R.id.webBack);
        click(aty, R.id.webFront);
        click(aty, R.id.webRefresh);
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(1, page.getGoForwardInvocations());
        assertEquals(1, page.getReloadInvocations());
        click(aty, R.id.webHome);
        // The last loaded url was ITEM, so webHome loads the coupon url again rather than moving
        // through history.
        assertEquals(ware.getCouponUrl(), page.getLastLoadedUrl());
    }

    @Test
    public void shareFromListCarriesPricesAndToken() {
        WaresModel ware = ware(7);
        DetailAty aty = detail(ware, true);
        aty.findViewById(R.id.titleBtnNext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The LoadDialog stays up while the share token is fetched and closes before the chooser
        // starts.
        assertTrue(dialog instanceof LoadDialog && dialog.isShowing());
        waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        String text = shared(aty);
        // Each part is asserted with itself as the message, so a failure names the missing piece.
        // The token is compared against a fresh getTpwd answer for the same id.
        for (String part : new String[]{ware.getName(), "【在售价】" + ware.getOldPrice() + "元",
                "【券后价】" + ware.getNewPrice() + "元", ware.getCouponUrl(), fetch("getTpwd?id=" + ware.getId())}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void shareFailsOnUnknownWareAndSharesLinksAtOnce() {
        WaresModel ware = ware(7);
        ware.setId(99999);   // the server knows no such ware
        DetailAty aty = detail(ware, true);
        click(aty, R.id.titleBtnNext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        // When the token cannot be made, only the toast appears and no chooser starts.
        assertEquals("分享内容生成失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertNull(next(aty));

        // a home-menu link (as HomeHeader opens it): plain text, no token asked
        HomeMenuModel menu = HomeMenuModel.getHomeMenuList().get(1);
        WaresModel link = new WaresModel();
        link.setName(menu.getName());
        link.setCouponUrl(menu.getUrl());
        // Without IsWaresModel the text is shared at once: no LoadDialog, no token, and no price
        // lines, as the missing 券后价 shows.
        aty = detail(link, false);
        click(aty, R.id.titleBtnNext);
        String text = shared(aty);
        assertTrue(text.startsWith(menu.getName()) && text.contains(menu.getUrl()));
        assertFalse(text.contains("券后价"));
    }

    @Test
    public void trolleyTabShowsCart() {
        MainAty main = mainTab(2);
        WebView web = main.findViewById(R.id.trolleyWebView);
        // This url is the one the stub AlibcMyCartsPage returns.
        assertEquals("https://trade.example/cart", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void ordersOpenSignedInOrAfterLogin() {
        MainAty main = mainTab(3);
        RecyclerView menu = main.findViewById(R.id.mineRecyclerView);
        TextView name = main.findViewById(R.id.mineUserName);
        // Waiting for position 1 makes sure both rows are bound before the clicks: 我的订单 at 0 and
        // 退出登录 at 1.
        waitFor(() -> menu.findViewHolderForAdapterPosition(1) != null);
        // signed in at start: 我的订单 opens the orders page
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = next(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // This is how the stub AlibcMyOrdersPage writes its two constructor arguments into the
        // url, opened here as an ACTION_VIEW intent.
        assertEquals("https://trade.example/orders?status=0&allOrder=true", view.getDataString());
        // 退出登录, then another account signs in through 我的订单
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The stub login posts its callbacks to the main looper, so the name only changes after
        // the looper runs them.
        idle();
        assertEquals("点击登录", name.getText().toString());
        // A nick set before login is kept by the stub's showLogin instead of its default 淘宝用户, so
        // this label proves that a new sign-in took place.
        AlibcLogin.getInstance().getSession().nick = "小红";
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(AlibcLogin.getInstance().isLogin());
        // Signing in through 我的订单 opens no orders page; only the login happens.
        assertNull(next(main));
        assertEquals("小红", name.getText().toString());
    }
}
