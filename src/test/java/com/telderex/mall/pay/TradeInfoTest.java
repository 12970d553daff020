/*
 * Drives the order detail screen with orders built by PayTestSupport. A waiting order shows the
 * cancel strip and no code, cancels on the server, and closes. An order paid on the server after
 * the screen loaded it gets a refusal dialog. Continuing to pay hands the order to
 * SelectPayActivity as JSON, and a paid order shows only its code. Each test first calls
 * PayTestSupport.fresh(), so orders 50001 and 50002 start from their seeded state.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.status;
import static com.telderex.mall.pay.PayTestSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.SelectPayActivity;
import com.telderex.mall.activitys.TradeInfoActivity;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.MallServer;
import stubserver.PayEndpoints;

/** Job 4: the order detail, as the bill list opens it. */
public class TradeInfoTest extends AppTest {

    /**
     * Serialises the seeded trade with Gson and parses it back through
     * LiuLianTradeInfo.createFromJsonObj, so the screen receives an object built by the app's own
     * parser under EXTRA_TRADEINFO.
     */
    static Intent detailIntent(android.content.Context c, String orderId) throws Exception {
        LiuLianTradeInfo trade = LiuLianTradeInfo.createFromJsonObj(
                new JSONObject(new Gson().toJson(PayTestSupport.trade(orderId))));
        return new Intent(c, TradeInfoActivity.class).putExtra(TradeInfoActivity.EXTRA_TRADEINFO, trade);
    }

    @Test
    public void waitingOrderCanBeCancelled() throws Exception {
        PayTestSupport.fresh();
        Activity detail = Screens.start(detailIntent(app, "50001"));
        assertTrue(Screens.visibleTexts(detail).contains("订单详情"));
        assertTrue(visible(detail, R.id.ll_tradeinfo_cancel_fragment));
        assertFalse(visible(detail, R.id.iv_tradeinfo_qrcode));

        detail.findViewById(R.id.btn_tradeinfo_cancel_order).performClick();
        // The cancel request answers asynchronously; settling 1500 ms lets the server update, the
        // toast and the finish happen before the asserts.
        Screens.settle(1500);
        assertEquals(7, status("50001"));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderPaidMeanwhileCannotBeCancelled() throws Exception {
        PayTestSupport.fresh();
        Activity detail = Screens.start(detailIntent(app, "50001"));
        // The order is marked paid only after the screen has loaded it, so the screen still offers
        // cancel but the server refuses: the status stays 1 instead of becoming the 7 a successful
        // cancel leaves.
        PayEndpoints.paid(MallServer.state(), "50001", 0);
        detail.findViewById(R.id.btn_tradeinfo_cancel_order).performClick();
        Screens.settle(1500);
        assertTrue(PayTestSupport.dialogTexts().contains("订单已支付或已关闭，不能取消"));
        assertEquals(1, status("50001"));
    }

    @Test
    public void waitingOrderContinuesToTheCashierAndPaidOrderShowsItsCode() throws Exception {
        PayTestSupport.fresh();
        Activity detail = Screens.start(detailIntent(app, "50001"));
        detail.findViewById(R.id.btn_tradeinfo_cancel_continue_pay).performClick();
        // Continuing only starts SelectPayActivity, so the test reads the intent; the order
        // travels as a JSON string under SCANE_RESULT_ORDER_RET, carrying the order and entity
        // ids.
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = new JSONObject(pay.getStringExtra("SCANE_RESULT_ORDER_RET"));
        assertEquals("50001", order.getString("order_id"));
        assertEquals("1001", order.getString("entity_id"));

        // Order 50002 is the paid one: its code shows, and neither the cancel strip nor either of
        // its buttons is visible.
        Activity paid = Screens.start(detailIntent(app, "50002"));
        assertTrue(visible(paid, R.id.iv_tradeinfo_qrcode));
        assertFalse(visible(paid, R.id.ll_tradeinfo_cancel_fragment));
        assertFalse(visible(paid, R.id.btn_tradeinfo_cancel_order));
        assertFalse(visible(paid, R.id.btn_tradeinfo_cancel_continue_pay));
    }
}
