/*
 * Robolectric tests of the account screens, run against the stub server through the MineTest
 * helpers. Each test signs in with main(nick), or reads the sign-in the app makes when nick is
 * null, and uses server calls such as getUser, setIntegral and getTime to read or seed points and
 * invite codes. It then drives taps and typing and waits on the looper until the screens or the
 * server's orders show the result. The point amounts checked, 10 for check-in, 50 per invite and
 * 100 for the coupon, are those the stub server answers.
 */
package com.ixsalix.discount;

import static com.ixsalix.discount.http.AppUtil.getPreference;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixsalix.discount.aty.BeInviteAty;
import com.ixsalix.discount.aty.BuyAty;
import com.ixsalix.discount.aty.FreeAty;
import com.ixsalix.discount.aty.InviteAty;
import com.ixsalix.discount.aty.MainAty;
import com.ixsalix.discount.aty.WelcomeAty;
import com.ixsalix.discount.http.AppUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Account, check-in, invites, free items. */
public class AccountTest extends MineTest {

    // Login at start, the Mine tab shows the account, 退出登录 resets
    @Test
    public void signInShowsAccountAndLogoutResets() throws Exception {
        // With a null nick, the assertions below compare whatever session the app holds after
        // start with the preferences it saved.
        MainAty main = main(null);
        Session session = AlibcLogin.getInstance().getSession();
        assertEquals(session.nick, getPreference(app, "userName", ""));
        assertEquals(session.avatarUrl, getPreference(app, "userIcon", ""));
        assertEquals(true, getPreference(app, "isLogin", false));
        tab(main, 3);
        // The invite code comes from the server's user record; the Mine tab fills its label from a
        // later answer, hence the wait.
        String code = user(session.nick).getString("inviteCode");
        waitFor(() -> code.equals(text(main, R.id.mineUserInvite)));
        assertEquals(session.nick, text(main, R.id.mineUserName));
        assertEquals("积    分：0", text(main, R.id.mineUserIntegral));
        // Row 1 of the Mine menu is expected to be the logout entry.
        menu(main, 1);
        assertEquals("点击登录", text(main, R.id.mineUserName));
        assertEquals(false, getPreference(app, "isLogin", true));
    }

    // WelcomeAty keeps the server's day, 点击签到 earns 10
    @Test
    public void checkInAddsTenPoints() throws Exception {
        start(WelcomeAty.class, null);
        // The server's day, parsed as an int; WelcomeAty must store the same number under the
        // "Time" preference.
        int day = Integer.parseInt(call("getTime"));
        waitFor(() -> (int) getPreference(app, "Time", 0) == day);
        MainAty main = main("小明");
        tab(main, 3);
        click(main, R.id.mineUserSign);
        waitFor(() -> "已签到".equals(text(main, R.id.mineUserSign)));
        assertEquals("积    分：10", text(main, R.id.mineUserIntegral));
    }

    // Invite code, its image, invitees, share
    @Test
    public void inviteScreenListsInviteesAndShares() throws Exception {
        MainAty main = main("甲");
        String code = user("甲").getString("inviteCode");
        // Registers 乙 with 甲's code, so 甲 has exactly one invitee, expected at row 0 of the invite
        // list.
        call("setIntegral?userName=乙&inviteCode=" + code);
        tab(main, 3);
        waitFor(() -> code.equals(text(main, R.id.mineUserInvite)));
        // Row 2 of the Mine menu returns the intent that opens the invite screen.
        InviteAty invite = start(InviteAty.class, menu(main, 2));
        assertEquals(code, text(invite, R.id.tvInvite));
        // The code's image must be written to the app's storage directory as the code plus ".png".
        assertTrue(new File(AppUtil.getStorageDir(app) + code + ".png").exists());
        assertEquals("乙", text(row(invite, R.id.inviteRv, 0).findViewById(R.id.name)));
        click(invite, R.id.inviteBtnShare);
        // The started intent is a chooser, and the real share intent sits in its EXTRA_INTENT.
        Intent share = next(invite).getParcelableExtra(Intent.EXTRA_INTENT);   // in a chooser
        assertEquals(code + ".png", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    // A code entered pays both, the Mine tab refreshes
    @Test
    public void enteredCodeGivesBothPoints() throws Exception {
        String code = user("甲").getString("inviteCode");
        MainAty main = main("乙");
        tab(main, 3);
        BeInviteAty be = start(BeInviteAty.class, null);
        type(be, R.id.beInviteEt, code);
        // The submit button on this screen has the id searchBtnReset.
        click(be, R.id.searchBtnReset);
        waitFor(() -> toast("提交成功！"));
        assertTrue(be.isFinishing());
        // The inviter gets 50, and the Mine tab, still open for 乙, must show the same 50 once it
        // refreshes.
        assertEquals(50, user("甲").getIntValue("integral"));
        waitFor(() -> "积    分：50".equals(text(main, R.id.mineUserIntegral)));   // action.updateUI
    }

    /**
     * Needs the Home tab open, since homeFree sits there; pos picks a row of FreeAty's list, and
     * the resulting intent starts BuyAty.
     */
    private static BuyAty buy(MainAty main, int pos) {
        click(main, R.id.homeFree);
        return start(BuyAty.class, tap(start(FreeAty.class, next(main)), R.id.freeRv, pos));
    }

    // Home -> FreeAty -> BuyAty, a real item bought with points
    @Test
    public void freeItemBoughtWithPoints() throws Exception {
        String code = user("甲").getString("inviteCode");
        // Three invitees at 50 points each give 甲 150, enough for the item bought below.
        for (String name : List.of("乙", "丙", "丁")) {
            call("setIntegral?userName=" + name + "&inviteCode=" + code);
        }
        MainAty main = main("甲");
        tab(main, 3);   // looks at the points first
        waitFor(() -> "积    分：150".equals(text(main, R.id.mineUserIntegral)));
        // Back to Home, because buy() clicks the home free entry.
        tab(main, 0);
        BuyAty buy = buy(main, 2);
        assertEquals("手机支架", text(buy, R.id.buyName));   // id 3: sorted by id
        type(buy, R.id.buyUserName, "张三");
        type(buy, R.id.buyPhoneNumber, "13800000000");
        // The & and # in the address must reach the server unchanged, as the order string below
        // compares them exactly.
        type(buy, R.id.buyAddress, "北京市海淀区 A&B大厦3号楼#201");
        click(buy, R.id.buyBtnReset);
        waitFor(() -> toast("购买成功！"));
        assertTrue(buy.isFinishing());
        // Each order is recorded as user, item, name, phone and address joined by " | ".
        assertEquals(List.of("甲 | 手机支架 | 张三 | 13800000000 | 北京市海淀区 A&B大厦3号楼#201"), server.orders());
    }

    // empty inputs, a virtual item's form, too few points
    @Test
    public void emptyInputsAndTooFewPoints() throws Exception {
        // Nobody is signed in here, and the code field is left empty.
        BeInviteAty be = start(BeInviteAty.class, null);
        click(be, R.id.searchBtnReset);
        assertTrue(toast("邀请码不能为空！"));
        assertFalse(be.isFinishing());

        // 戊 has no invitees or check-in in this test, so its points fall below the coupon's 100.
        BuyAty buy = buy(main("戊"), 3);
        assertEquals("10元无门槛优惠券", text(buy, R.id.buyName));   // id 4, 100 points, virtual
        // A virtual item hides the name and address rows, so only the phone number is required.
        assertEquals(View.GONE, buy.findViewById(R.id.buyUserNameLl).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.buyAddressLl).getVisibility());
        click(buy, R.id.buyBtnReset);
        assertTrue(toast("相关信息不能为空！"));
        type(buy, R.id.buyPhoneNumber, "13800000000");
        click(buy, R.id.buyBtnReset);
        waitFor(() -> toast("购买失败，积分不足！"));
        // No dialog may remain open after the failed purchase.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.orders().isEmpty());
    }
}
