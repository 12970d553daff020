/*
 * Exercises the mall and brand home page, EntityMainPageActivity, against the stub server. It
 * checks what the header, notices, coupon sections and function grid show, and where each button
 * leads when logged out. It also covers joining as a member after a confirm dialog, paging the
 * coupon list, and the failure and exit dialogs. Home intents carry an entity id and a type, which
 * these tests use as 0 with mall 1001 and 1 with brand 2001. Tests log in through Screens.login
 * and start a fresh home to see the logged-in view. Rows they add to server tables are removed in
 * finally.
 */
package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AllEntityActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.coupon.MallCouponActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.MallServer;

public class HomeTest extends HomeAppTest {

    /**
     * Puts the id and type under the keys the home page reads. The tests pass 1001 and 2001 for
     * stub entities and 9999 for an unknown one.
     */
    static Intent home(android.content.Context c, String id, int type) {
        return new Intent(c, EntityMainPageActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", id)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", type);
    }

    /** The view, or its nearest ancestor, that reacts to a tap. */
    static View clickable(View v) {
        // The precondition is that some ancestor has a click listener. Past the view root,
        // getParent is not a View and the cast throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String nextScreen(Activity a) {
        // Consumes the started intent, so each call sees only starts made since the last one. It
        // returns null when nothing was started.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Ticks the join dialog's box and confirms. */
    static void confirmJoin() {
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The box is ticked before yes is pressed, in the order a person would use.
        ask.findViewById(R.id.cb_dialog_createmallmember_confirm).performClick();
        ask.findViewById(R.id.btn_dialog_createmallmember_yes).performClick();
    }

    @Test
    public void mallHomeShowsItsHeaderNoticesCouponsAndFunctions() {
        Activity home = start(home(app, "1001", 0));
        // Waits for a coupon title, then reads the other texts from that same snapshot.
        List<String> texts = waitFor(home, "青木咖啡10元代金券");
        assertTrue(texts.toString(), texts.contains("东湖购物中心"));
        assertTrue(texts.toString(), texts.contains("东湖购物中心周年庆，全场积分翻倍"));
        assertTrue(texts.toString(), texts.contains("积分兑换"));
        assertTrue(texts.toString(), texts.contains("登录"));
        // Each section's heading leads its first row; the recommend row has no price line.
        assertTrue(texts.toString(), texts.indexOf("品牌热荐") == texts.indexOf("周末亲子活动") - 1
                && texts.indexOf("品牌优惠") == texts.indexOf("青木咖啡10元代金券") - 1);
        // Two levels up from the title is the row that holds both the title and the struck price
        // line.
        View recommend = (View) viewWithText(home.getWindow().getDecorView(), "周末亲子活动").getParent().getParent();
        // isShown is false if the line or any of its ancestors is not visible.
        assertFalse(recommend.findViewById(R.id.view_coupon_fuckprice_delline).isShown());
        // The grid's three buttons share its row (its dividers are thin lines between them).
        View grid = home.findViewById(R.id.ll_mall_mainpage_funcs);
        // A width above a quarter of the grid shows the button shares the row with only the other
        // two.
        assertTrue(clickable(viewWithText(grid, "免费Wi-Fi")).getWidth() > grid.getWidth() / 4);

        // Function buttons open their module; one that needs a login opens the login first.
        clickable(viewWithText(home.getWindow().getDecorView(), "积分兑换")).performClick();
        Intent coupons = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MallCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("1001", coupons.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        clickable(viewWithText(home.getWindow().getDecorView(), "积分停车")).performClick();
        // nextScreen consumes one start, so this checks only the parking button's start.
        assertEquals(LoginByPhone.class.getName(), nextScreen(home));
        // The bill, pay and coupon buttons show a picture and, logged out, open the login.
        for (int id : new int[] {R.id.ibtn_mainpage_orderlist, R.id.ibtn_mainpage_pay, R.id.ibtn_mainpage_mycoupon}) {
            // A non-null drawable proves an image was set on each of the three buttons.
            assertNotNull(((ImageView) home.findViewById(id)).getDrawable());
            home.findViewById(id).performClick();
            assertEquals(LoginByPhone.class.getName(), nextScreen(home));
        }

        // "切换" opens the entity list with a way back.
        home.findViewById(R.id.fl_mainpage_change).performClick();
        Intent all = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AllEntityActivity.class.getName(), all.getComponent().getClassName());
        // The default is false, so this passes only when the extra is present and true, the
        // opposite of the entry path.
        assertTrue(all.getBooleanExtra(AllEntityActivity.EXTRA_NEED_BACK, false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandHeaderShowsItsFunctionsAndPayButtonOnTheDarkStrip() {
        // The home opened with type 1 (as a push does) shows the brand header.
        Activity home = start(home(app, "1001", 1));
        waitFor(home, "免费Wi-Fi");
        TextView wifi = (TextView) viewWithText(home.getWindow().getDecorView(), "免费Wi-Fi");
        // The label colour is compared as an exact ARGB value.
        assertEquals(Color.WHITE, wifi.getCurrentTextColor());
        // getLineCount depends on the label having been laid out. One line means the label fits
        // its width without wrapping.
        assertEquals(1, wifi.getLineCount());
        clickable(viewWithText(home.getWindow().getDecorView(), "付款")).performClick();
        assertEquals(LoginByPhone.class.getName(), nextScreen(home));
    }

    @Test
    public void joiningAMallNeedsALoginAndMakesAMember() {
        Activity home = start(home(app, "1001", 0));
        waitFor(home, "青木咖啡10元代金券");
        View join = home.findViewById(R.id.llview_brand_mainpage_scorelayout);
        // Logged out, the tap leads to the login instead of asking.
        join.performClick();
        assertEquals(LoginByPhone.class.getName(), nextScreen(home));

        Screens.login("13800000000");
        // A fresh home is started after the login, and the join is tried again from it.
        home = start(home(app, "1001", 0));
        waitFor(home, "青木咖啡10元代金券");
        home.findViewById(R.id.llview_brand_mainpage_scorelayout).performClick();
        settle(500);
        // Asked first: nothing is sent before the confirm.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("是否成为会员？"));
        // The members table was cleared before the test, so an empty table means no request has
        // gone out yet.
        assertTrue(MallServer.state().table("members").isEmpty());
        confirmJoin();
        // Waits up to 30 × 200 ms = 6 s for the success dialog.
        for (int i = 0; i < 30 && !dialogTexts().contains("加入成功"); i++) {
            settle(200);
        }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("加入成功"));
        // Exactly one member row is expected, so a repeated request would make it fail with two.
        assertEquals(1, MallServer.state().table("members").size());
        // Once the user is a member, the score area is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_brand_mainpage_score).getVisibility());
    }

    @Test
    public void brandHomeShowsTheBrandAndJoinsIt() {
        Screens.login("13800000000");
        Activity home = start(home(app, "2001", 1));
        List<String> texts = waitFor(home, "青木咖啡拿铁券");
        assertTrue(texts.toString(), texts.contains("青木咖啡"));
        assertTrue(texts.toString(), texts.contains("青木咖啡新品上市"));
        assertTrue(texts.toString(), texts.contains("我的"));
        home.findViewById(R.id.llview_brand_mainpage_scorelayout).performClick();
        confirmJoin();
        // Polls the server table rather than a dialog, for up to 6 s, until a member row appears.
        for (int i = 0; i < 30 && MallServer.state().table("members").isEmpty(); i++) {
            settle(200);
        }
        // String.valueOf copes with the id being stored either as a number or as text.
        assertEquals("2001", String.valueOf(MallServer.state().table("members").get(0).get("entityId")));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfCoupons() {
        synchronized (MallServer.state()) {
            // Adds twelve extra exchanges for brand 2001. Their ids all start with 59, so the
            // finally block can find them again.
            for (int i = 1; i <= 12; i++) {
                MallServer.state().table("exchanges").add(stubserver.Reply.data("exchangeId", "59" + i, "entityId", "2001",
                        "name", "咖啡券" + i, "shortLanguage", "限青木咖啡", "score", 10, "count", 5, "buyType", 0));
            }
        }
        try {
            Activity home = start(home(app, "2001", 1));
            waitFor(home, "青木咖啡拿铁券");
            android.widget.ListView list = (android.widget.ListView) home.findViewById(R.id.listview_brand_mainpage_mainlist);
            // before is the row count once the first page is shown.
            int before = list.getAdapter().getCount();
            // Swipes up to six times, and stops as soon as the count changes.
            for (int n = 0; n < 6 && list.getAdapter().getCount() == before; n++) {
                Screens.swipeUp(list);
                settle(600);
            }
            // The test expects exactly five more rows after one more page. Loading all twelve, or
            // loading the page twice, would fail it.
            assertTrue(before + " -> " + list.getAdapter().getCount(), list.getAdapter().getCount() == before + 5);
        } finally {
            synchronized (MallServer.state()) {
                // Removes the rows by the same id prefix they were given.
                MallServer.state().table("exchanges").removeIf(r -> String.valueOf(r.get("exchangeId")).startsWith("59"));
            }
        }
    }

    @Test
    public void anUnknownEntityOffersARetryAndBackAsksBeforeLeaving() {
        // 9999 is not an entity on the stub server.
        Activity home = start(home(app, "9999", 0));
        for (int i = 0; i < 30 && !dialogTexts().contains("商户不存在"); i++) {
            settle(200);
        }
        // The failure dialog names the error and offers a retry.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(java.util.Arrays.asList("加载失败", "商户不存在", "重试")));
        // The dialog is dismissed before the back press is sent to the screen.
        ShadowDialog.getLatestDialog().dismiss();

        home.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("确定要退出吗?"));
        ((android.support.v7.app.AlertDialog) exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the positive button's handler time to run before the finishing check.
        settle(200);
        assertTrue(home.isFinishing());

        // With no entity at all (as after a logout in the settings) the home closes at once.
        assertTrue(org.robolectric.Robolectric.buildActivity(EntityMainPageActivity.class,
                new Intent(app, EntityMainPageActivity.class)).create().get().isFinishing());
    }
}
