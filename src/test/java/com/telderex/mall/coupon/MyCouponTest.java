/*
 * Exercises the held-coupon list and coupon detail screens against the server's "tickets" table,
 * which each test fills before it opens a screen. holdTickets adds rows for user 10001, openMine
 * starts the list for entity 1001, and rows counts list items without the load-more footer. The
 * tests then scroll, refresh and tap the list, and follow the intents the screens start. Together
 * they cover paging by 10, pull-to-refresh, the empty view, the detail with its code and shop
 * call, another user's ticket, and the redirect of a logged-out user.
 */
package com.telderex.mall.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.coupon.MyCouponActivity;
import com.telderex.mall.activitys.coupon.MyCouponDetailActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import static stubserver.Reply.data;

public class MyCouponTest extends CouponTestBase {

    /** The user holds n tickets of coupon 5001 (ids 700001..) and then one of 5002. */
    private void holdTickets(int n) {
        // Rows go straight into the server's shared table, so they must be added before the screen
        // opens to appear in its first load. For example, n = 2 adds 700001 and 700002 for 5001,
        // then 700003 for 5002.
        List<java.util.Map<String, Object>> tickets = state.table("tickets");
        for (int i = 0; i < n; i++) {
            tickets.add(data("ticketId", 700001L + i, "userId", "10001", "exchangeId", "5001"));
        }
        tickets.add(data("ticketId", 700001L + n, "userId", "10001", "exchangeId", "5002"));
    }

    /** As CouponJumper opens it from the mall's page. */
    private MyCouponActivity openMine() {
        Intent i = new Intent(app, MyCouponActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        return Screens.start(i);
    }

    private static int rows(ListView list) {
        // The adapter count includes footer views such as the loading row, so these are subtracted
        // to leave only coupon rows; an adapter count of 11 with one footer gives 10.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void myCouponsPageAndRefresh() {
        // This makes 12 tickets in all, so a first page of 10 leaves 2 for the second page.
        holdTickets(11);
        MyCouponActivity mine = openMine();
        LoadMoreListView list = mine.findViewById(R.id.listview_mycoupon_list);
        assertEquals(10, rows(list));
        // Newest first.
        assertEquals("小满面包20元代金券", ((com.telderex.mall.domain.LiuLianCoupon) list.getItemAtPosition(0)).getName());

        // Scrolled to the end: the next page is appended.
        list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        // The idle event comes after onScroll has reported the last item as visible (first 0,
        // visible count equal to total), and the next page is expected to load on that idle state.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle(1500);
        assertEquals(12, rows(list));

        // A coupon bought elsewhere shows after a pull to refresh, which starts again at page 1.
        state.table("tickets").add(data("ticketId", 800001L, "userId", "10001", "exchangeId", "5003"));
        ((in.srain.cube.views.ptr.PtrFrameLayout) mine.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
        Screens.settle(1500);
        // The count is back to 10 rows, so the refresh replaced the list with page 1 of the now 13
        // tickets instead of appending to it.
        assertEquals(10, rows(list));
        assertEquals("青木咖啡买一送一券", ((com.telderex.mall.domain.LiuLianCoupon) list.getItemAtPosition(0)).getName());
    }

    @Test
    public void noCouponsShowsTheEmptyView() {
        MyCouponActivity mine = openMine();
        // This test adds no tickets, so the list has no rows.
        assertEquals(0, rows((ListView) mine.findViewById(R.id.listview_mycoupon_list)));
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.id_common_emptydata_view_id).getVisibility());
    }

    @Test
    public void aCouponShowsItsCodeAndCallsTheShop() {
        // holdTickets(0) adds only ticket 700001 of coupon 5002. Ticket 700009 of coupon 5001 is
        // added after it, so it is the newest and takes row 0.
        holdTickets(0);
        state.table("tickets").add(data("ticketId", 700009L, "userId", "10001", "exchangeId", "5001"));
        MyCouponActivity mine = openMine();
        // a points coupon shows its points and no money price
        List<String> row = Screens.visibleTexts(mine);
        assertTrue(row.toString(), row.contains("100") && !row.contains("¥0.00"));
        assertFalse("a held coupon shows no stock left", row.contains("剩余40份"));
        tapRow((ListView) mine.findViewById(R.id.listview_mycoupon_list), 0);
        // peekNextStartedActivity leaves the intent queued, so followNext below can still start
        // that same screen.
        Intent next = Shadows.shadowOf(mine).peekNextStartedActivity();
        assertEquals(700009L, next.getLongExtra("COUPON_DETAIL_ID", -1));
        MyCouponDetailActivity detail = (MyCouponDetailActivity) Screens.followNext(mine);

        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("青木咖啡10元代金券"));
        assertTrue(texts.toString(), texts.contains("券号：700009"));
        assertTrue(texts.toString(), texts.contains("青木咖啡 东湖店"));
        ImageView qr = detail.findViewById(R.id.iv_coupon_detail_coupon_qrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        assertNotNull(((ImageView) detail.findViewById(R.id.ibtn_item_brand_shop_call)).getDrawable());
        detail.findViewById(R.id.ibtn_item_brand_shop_call).performClick();
        Screens.settle(500);
        // The confirm dialog only exists after the click has settled, so its texts are read
        // afterwards.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("拨打:0571-00000001?"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The call intent follows the positive button, and getNextStartedActivity takes that
        // intent off the queue.
        Intent call = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-00000001", call.getDataString());
    }

    @Test
    public void someoneElsesTicketIsRefused() {
        // Ticket 700050 belongs to user 99999 rather than 10001, and the detail is opened directly
        // by its id, so the list plays no part.
        state.table("tickets").add(data("ticketId", 700050L, "userId", "99999", "exchangeId", "5001"));
        Intent i = new Intent(app, MyCouponDetailActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        i.putExtra("COUPON_DETAIL_ID", 700050L);
        MyCouponDetailActivity detail = Screens.start(i);
        assertTrue(Screens.visibleTexts(detail).toString(), Screens.visibleTexts(detail).contains("没有这张优惠券"));
    }

    @Test
    public void myCouponsAskALoggedOutUserToLogIn() {
        // With the token cleared, opening the list must start the phone login screen.
        TokenManager.getInstance().logout(null);
        MyCouponActivity mine = openMine();
        assertEquals(LoginByPhone.class.getName(),
                Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
