/*
 * Tests the brand screens on the seed data, with AreaTest's reset before each test. They cover the
 * brand home with its coupons, paging and joining, the brand picker when paying and when browsing,
 * and the shop list with its call prompt. Each test starts a screen for an entity id and acts on
 * its views. It then checks the visible texts, the dialogs, the intent queued next or rows in the
 * server state.
 */
package com.telderex.mall.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telderex.mall.Screens;
import com.telderex.mall.brand.activity.BrandMainPageActivity;
import com.telderex.mall.brand.activity.BrandManualPayActivity;
import com.telderex.mall.brand.activity.BrandSelectActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class BrandPagesTest extends AreaTest {

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void brandHomeShowsTheBrandLoadsMoreCouponsAndCloses() {
        BrandMainPageActivity page = Screens.start(intent(BrandMainPageActivity.class, "2001"));
        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("一杯好咖啡"));
        assertTrue(texts.contains("青木咖啡拿铁券"));

        // Two coupons a page: with the end of the list on screen, a stop of the scroll asks for
        // the third (the screen is tall enough to show every row).
        LoadMoreListView list = page.findViewById(R.id.listview_brand_mainpage_mainlist);
        // Counted before paging, so one more coupon shows up as exactly one more item.
        int rows = list.getAdapter().getCount();
        // Calls the scroll listener directly with SCROLL_STATE_IDLE, in place of a scroll coming
        // to rest.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle(1500);
        assertEquals(rows + 1, list.getAdapter().getCount());

        // The back button shows a picture.
        assertNotNull(((ImageView) page.findViewById(R.id.ibtn_brand_mainpage_back)).getDrawable());
        click(page.findViewById(R.id.ibtn_brand_mainpage_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void joiningFromTheBrandHomeMakesAMember() {
        Screens.login("13800000000");
        BrandMainPageActivity page = Screens.start(intent(BrandMainPageActivity.class, "2002"));
        // A logged-in user who taps the score area of brand 2002 is asked to join.
        click(page.findViewById(R.id.llview_brand_mainpage_scorelayout));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm box is ticked before the yes button; click then settles for the server's
        // reply.
        ask.findViewById(R.id.cb_dialog_createmallmember_confirm).performClick();
        click(ask.findViewById(R.id.btn_dialog_createmallmember_yes));
        // The join shows up as a member row for entity 2002 in the server state.
        assertNotNull(state.find("members", "entityId", "2002"));
    }

    @Test
    public void aCardHolderIsNotOfferedToJoin() {
        Screens.login("13800000000");
        BrandMainPageActivity page = Screens.start(intent(BrandMainPageActivity.class, "2001"));
        assertTrue(Screens.visibleTexts(page).contains("青木咖啡拿铁券"));
        // A holder of brand 2001's card sees the coupons but not the join text.
        assertFalse(Screens.visibleTexts(page).contains("加入会员"));
    }

    @Test
    public void aBrandCouponOpensItsDetail() {
        BrandMainPageActivity page = Screens.start(intent(BrandMainPageActivity.class, "2001"));
        ListView list = page.findViewById(R.id.listview_brand_mainpage_mainlist);
        // Finds the row by its text and then asks for its position, so the test does not depend on
        // the row order.
        android.view.View row = withText(list, "青木咖啡拿铁券");
        int position = list.getPositionForView(row);
        // performItemClick passes that position and id to the list's item click listener.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        List<String> texts = Screens.visibleTexts(Screens.followNext(page));
        assertTrue(texts.toString(), texts.contains("青木咖啡拿铁券"));
        // The detail screen has loaded, because it does not show the network error text.
        assertFalse(texts.toString(), texts.contains("网络异常，点击重试"));
    }

    @Test
    public void anUnknownBrandOffersARetry() {
        // No brand 2999 exists in the seed, so the failure appears as a dialog and the screen
        // stays open.
        BrandMainPageActivity page = Screens.start(intent(BrandMainPageActivity.class, "2999"));
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("加载失败"));
        assertTrue(texts.contains("商户不存在"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void pickingABrandForManualPayOpensThePayScreen() {
        Screens.login("13800000000");
        Activity select = Screens.start(new Intent(app, BrandSelectActivity.class)
                .putExtra(BrandSelectActivity.EXTRA_SELECT_FOR_MANUALPAY, true));
        assertTrue(Screens.visibleTexts(select).contains("青木咖啡"));

        // findViewById returns the first row with this id, which is the brand checked above.
        click(select.findViewById(R.id.item_brand_brandselect));
        Intent next = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(BrandManualPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        // The choice is also stored in BrandCache.
        assertEquals("2001", BrandCache.getInstance().getSelectedBrandId());
        assertTrue(select.isFinishing());
    }

    @Test
    public void brandPickerForBrowsingOpensTheBrandHomeAndSaysWhenEmpty() {
        // Screens.login adds a user for a phone it does not know, and this user's picker shows the
        // empty text.
        Screens.login("13900000001");
        Activity empty = Screens.start(new Intent(app, BrandSelectActivity.class));
        assertTrue(Screens.visibleTexts(empty).contains("暂无数据"));

        // The seed user holds the brand's member card (the one Mine lists).
        Screens.login("13800000000");
        // The second login changes the stored user, so a new picker is started to load that user's
        // brands.
        Activity select = Screens.start(new Intent(app, BrandSelectActivity.class));
        click(select.findViewById(R.id.item_brand_brandselect));
        Activity home = Screens.followNext(select);
        assertTrue(home instanceof BrandMainPageActivity);
        assertTrue(Screens.visibleTexts(home).contains("一杯好咖啡"));
    }

    @Test
    public void shopListShowsWifiAndCallsAShopAfterConfirming() {
        Activity shops = Screens.start(intent(BrandShopListActivity.class, "2001")
                .putExtra(BrandShopListActivity.EXTRA_SHOW_WIFI, true));
        String texts = Screens.visibleTexts(shops).toString();
        assertTrue(texts, texts.contains("青木咖啡 东湖店") && texts.contains("青木咖啡 西城店"));
        assertTrue(texts, texts.contains("QINGMU-FREE") && texts.contains("qm888888"));

        // findViewById gives the call button of the first shop row.
        assertNotNull(((ImageView) shops.findViewById(R.id.ibtn_item_brand_shop_call)).getDrawable());
        click(shops.findViewById(R.id.ibtn_item_brand_shop_call));
        // The call is confirmed first, and the dialog's text carries the shop's number.
        assertTrue(dialogTexts().contains("拨打:0571-00000001?"));
        // The cast is to the support AlertDialog, since that is the kind of dialog the call prompt
        // is.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = Shadows.shadowOf(shops).getNextStartedActivity();
        // An ACTION_CALL intent with a tel: URI is started. Robolectric only records it, so no
        // call is placed.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-00000001", call.getDataString());
    }
}
