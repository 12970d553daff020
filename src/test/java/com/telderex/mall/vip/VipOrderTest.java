/*
 * Places a VIP service order for mall 1001 and follows it through its states on the server.
 * placeOrder goes from the VIP home's last cell to the service picker and orders the service of
 * the member's level, landing on the waiting screen. That screen polls every 5 s, so its
 * controllers are kept and torn down after each test. While the order waits, the picker sends the
 * user back to it. Tests cover cancelling it, being refused after the staff accept, and rating a
 * finished order on its detail. They also cover an empty order, another mall that sees none of it,
 * and a history that pages in more orders. Dialog checks scan all shown dialogs, since screens
 * left polling from earlier tests may show the latest one.
 */
package com.telderex.mall.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.services.VipServicesActivity_new;
import com.telderex.mall.vipservice.ServiceDetailActivity;
import com.telderex.mall.vipservice.ServiceListActivity;
import com.telderex.mall.vipservice.VIPSelectActivity;
import com.telderex.mall.vipservice.WaittingGrabActivity;
import com.telderex.mallapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.MallServer;
import stubserver.VipEndpoints;

public class VipOrderTest extends AppTest {

    private final List<ActivityController<WaittingGrabActivity>> waitingScreens = new java.util.ArrayList<>();

    /** Starts the waiting screen as Screens.start does, keeping it to be closed after the test. */
    private WaittingGrabActivity startWaiting(Intent intent) {
        // setup() drives the activity through create, start and resume, so its polling starts at
        // once.
        ActivityController<WaittingGrabActivity> c = Robolectric.buildActivity(WaittingGrabActivity.class, intent).setup();
        waitingScreens.add(c);
        Screens.settle(1500);
        return c.get();
    }

    /** A waiting screen polls the server every 5 s until paused: left open it would go on into later tests. */
    @After
    public void closeWaitingScreens() {
        for (ActivityController<WaittingGrabActivity> c : waitingScreens) {
            // Pausing stops the polling; stop and destroy finish the lifecycle so the screen holds
            // nothing into the next test.
            c.pause().stop().destroy();
        }
    }

    /**
     * The first row of serviceOrders; placeOrder leaves exactly one order, and the history test
     * inserts its own rows at the front.
     */
    private static Map<String, Object> order() {
        return MallServer.state().table("serviceOrders").get(0);
    }

    private static long status() {
        // Read as Number because the status may be stored as Integer or Long, then widened for
        // comparison.
        return ((Number) order().get("status")).longValue();
    }

    /**
     * The messages of the dialogs shown in this test. (Waiting screens of earlier tests still poll
     * and may show their own dialog last.)
     */
    private static List<String> shownMessages() {
        List<String> messages = new java.util.ArrayList<>();
        // Takes every shown dialog rather than the latest, skipping those without an
        // android.R.id.message view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (message != null) {
                messages.add(message.getText().toString());
            }
        }
        return messages;
    }

    /** The row of the list as shown on the screen. */
    private static View row(ListView list, int position) {
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible one; a row scrolled off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Fails while a progress dialog still covers a screen of this test. */
    private static void assertUncovered() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Fails on any progress dialog still showing, whichever screen opened it.
            assertFalse("a progress dialog is still up", d instanceof ProgressDialog && d.isShowing());
        }
    }

    /** From the VIP home's "more" cell, picks the service of the member's level and orders it; returns the waiting screen. */
    private WaittingGrabActivity placeOrder() {
        Activity home = Screens.start(VipHomeTest.screen(app, VipServicesActivity_new.class));
        ListView cells = home.findViewById(R.id.listview_vip_services);
        // The "more" cell is the last item, counted with any header rows; with, say, 5 items it is
        // position 4.
        int more = cells.getCount() - 1;
        // The row view is passed so the click listener receives the real cell.
        cells.performItemClick(row(cells, more), more, 0);
        VIPSelectActivity select = (VIPSelectActivity) Screens.followNext(home);
        assertUncovered();
        List<String> texts = Screens.visibleTexts(select);
        assertTrue(texts.toString(), texts.containsAll(List.of("专属停车位", "购物助理", "贵宾休息室", "完成")));
        ListView list = select.findViewById(R.id.listview_vipselect_servicelist);
        // A service above the member's level (1) can't be picked.
        assertFalse(row(list, 1).findViewById(R.id.checkbox_item_service_select).isEnabled());
        row(list, 0).findViewById(R.id.checkbox_item_service_select).performClick();
        select.findViewById(R.id.btn_vipselect_complete).performClick();
        Screens.settle(1500);
        assertUncovered();
        // The new order is stored with status 1 and exactly the one picked service.
        assertEquals(1L, status());
        assertEquals(1, ((List<?>) order().get("serviceList")).size());
        Intent next = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(WaittingGrabActivity.class.getName(), next.getComponent().getClassName());
        // The waiting screen is started through startWaiting so the @After method closes it.
        WaittingGrabActivity waiting = startWaiting(next);
        assertUncovered();
        return waiting;
    }

    @Test
    public void orderServicesThenCancelWhileWaiting() {
        VipHomeTest.freshStart();
        WaittingGrabActivity waiting = placeOrder();
        List<String> texts = Screens.visibleTexts(waiting);
        assertTrue(texts.toString(), texts.containsAll(List.of("等待接单", "专属停车位", "取消")));

        // While it waits, the VIP service screen goes straight back to it.
        VIPSelectActivity again = Screens.start(VipHomeTest.screen(app, VIPSelectActivity.class));
        Intent back = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(WaittingGrabActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getSerializableExtra("order") != null);
        assertTrue(again.isFinishing());

        waiting.findViewById(R.id.id_common_actionbar_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A poll passes while the user gives the reason: it leaves the dialog up and shows no progress.
        Screens.settle(5500);
        assertTrue(dialog.isShowing());
        assertUncovered();
        // Confirming with no reason picked cancels on the server: status 6 and content 不想要了.
        dialog.findViewById(R.id.waiter_btn_dialogcancelorder_yes).performClick();
        Screens.settle(1500);
        assertEquals(6L, status());
        assertEquals("不想要了", order().get("content"));
        // The result dialog is dismissed, after which the waiting screen has finished.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle(200);
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void orderingNothingIsRefused() {
        VipHomeTest.freshStart();
        VIPSelectActivity select = Screens.start(VipHomeTest.screen(app, VIPSelectActivity.class));
        select.findViewById(R.id.btn_vipselect_complete).performClick();
        Screens.settle(1500);
        // An empty selection never reaches the server: no order, the 请选择服务 message, and no next
        // screen.
        assertTrue(MallServer.state().table("serviceOrders").isEmpty());
        assertTrue(shownMessages().contains("请选择服务"));
        assertEquals(null, Shadows.shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void anAcceptedOrderCannotBeCancelled() {
        VipHomeTest.freshStart();
        WaittingGrabActivity waiting = placeOrder();
        // The staff accept it while the user is choosing the reason.
        waiting.findViewById(R.id.id_common_actionbar_right).performClick();
        // The staff set status 2 and staff 61 between opening the dialog and confirming, so the
        // cancel is refused and the screen offers a retry.
        VipEndpoints.staffSets(MallServer.state(), ((Number) order().get("orderId")).longValue(), 2, 61);
        ShadowDialog.getLatestDialog().findViewById(R.id.waiter_btn_dialogcancelorder_yes).performClick();
        Screens.settle(1500);
        assertEquals(2L, status());
        assertTrue(shownMessages().contains("取消订单失败，是否重试？"));
    }

    @Test
    public void aFinishedOrderIsRatedOnItsDetail() {
        VipHomeTest.freshStart();
        WaittingGrabActivity waiting = placeOrder();
        // The staff accept and finish it; the waiting screen's poll then opens the detail.
        VipEndpoints.staffSets(MallServer.state(), ((Number) order().get("orderId")).longValue(), 3, 61);
        // startWaiting already settled 1500 ms; 3500 more reaches the 5 s mark, so one poll sees
        // status 3 and opens the detail.
        Screens.settle(3500);
        Intent next = Shadows.shadowOf(waiting).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(waiting.isFinishing());

        ServiceDetailActivity detail = Screens.start(next);
        Screens.settle(500);
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("王服务", "专属停车位", "B1层贵宾车位")));
        assertFalse(texts.contains("该服务已取消"));
        // The waiter's call button offers the waiter's number, and 确定 calls it.
        detail.findViewById(R.id.ibtn_servicedetail_waiter_call).performClick();
        List<String> call = Screens.dialogTexts();
        assertTrue(call.toString(), call.containsAll(List.of("13700000061", "确定", "取消")));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        assertEquals("tel:13700000061", Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
        View button = detail.findViewById(R.id.btn_servicedetail_comment_complete);
        button.performClick();
        // An empty comment is refused by the screen.
        button.performClick();
        // Status 3 after both clicks shows that neither sent an appraisal.
        assertEquals(3L, status());
        ((RatingBar) detail.findViewById(R.id.ratingbar_servicedetail_comment_score)).setRating(5);
        ((EditText) detail.findViewById(R.id.edit_servicedetail_comment_detail)).setText("服务周到");
        button.performClick();
        Screens.settle(2000);
        // With a 5-star rating and text, the appraisal is saved: status 4 and the comment in
        // appraiseDesc.
        assertEquals(4L, status());
        assertEquals("服务周到", order().get("appraiseDesc"));
        assertTrue(Screens.visibleTexts(detail).contains("服务周到"));
        // The result takes the place of the input and its button.
        assertFalse(button.isShown());
        assertFalse(detail.findViewById(R.id.edit_servicedetail_comment_detail).isShown());
    }

    @Test
    public void anotherMallHasNeitherTheServicesNorTheOrder() {
        VipHomeTest.freshStart();
        placeOrder();
        Intent other = new Intent(app, VIPSelectActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1002");
        VIPSelectActivity select = Screens.start(other);
        // The waiting order belongs to mall 1001, so the picker for 1002 does not redirect and
        // lists no services.
        assertEquals(null, Shadows.shadowOf(select).getNextStartedActivity());
        assertEquals(0, ((ListView) select.findViewById(R.id.listview_vipselect_servicelist)).getCount());
        ServiceListActivity history = Screens.start(new Intent(other).setClass(app, ServiceListActivity.class));
        Screens.settle(1000);
        ListView orders = history.findViewById(R.id.listview_servicelist);
        // Data rows are the adapter count minus header and footer rows, such as a load-more
        // footer.
        assertEquals(0, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
    }

    @Test
    public void theHistoryLoadsMoreAndOpensAnOrder() {
        VipHomeTest.freshStart();
        List<Map<String, Object>> orders = MallServer.state().table("serviceOrders");
        for (int n = 1; n <= 12; n++) {
            // Twelve rated orders, 9101 to 9112, each inserted at index 0, so 9112 with 好评12 ends
            // up first.
            orders.add(0, stubserver.Reply.data("orderId", 9100L + n, "status", 4, "gmtStart", System.currentTimeMillis(),
                    "serviceList", MallServer.state().table("vipServices").subList(0, 1), "userId", "10001", "entityId", "1001",
                    "appraiseStar", 5, "appraiseDesc", "好评" + n));
        }
        ServiceListActivity history = Screens.start(VipHomeTest.screen(app, ServiceListActivity.class));
        Screens.settle(1000);
        ListView list = history.findViewById(R.id.listview_servicelist);
        // The first page shows 10 orders; scrolling to the end loads the remaining 2, giving 12.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.smoothScrollToPosition(list.getCount() - 1);
        Screens.settle(2000);
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Position 0 is the newest order, 9112; its detail shows the saved appraisal and no 评价
        // button.
        list.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(history).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.start(next);
        assertTrue(Screens.visibleTexts(detail).contains("好评12"));
        assertFalse(Screens.visibleTexts(detail).contains("评价"));
    }
}
