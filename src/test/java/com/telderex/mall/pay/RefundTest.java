/*
 * Tests the refund confirm screen. It loads the order named by the order and refund ids in its
 * intent and compares the points the order granted with the member's balance. When the balance is
 * short, it offers a points purchase before the refund can go ahead. The purchase's success is
 * acted out by adding points on the server and handing the screen RESULT_OK, after which it shows
 * the refund button.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.status;
import static com.telderex.mall.pay.PayTestSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.BuyScoreActivity;
import com.telderex.mall.activitys.ConfirmRefundActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.MallState;
import stubserver.PayEndpoints;

/** Job 5: confirm a refund; when the points to return fall short, buy them first. */
public class RefundTest extends AppTest {

    /** As a refund QR (type 10) opens it. */
    static Intent refundIntent(android.content.Context c) {
        // Order 50002 with refund id R50002 on entity 1001 is the pairing the server accepts; the
        // second test swaps in R1 to see it refused.
        return new Intent(c, ConfirmRefundActivity.class).putExtra(ConfirmRefundActivity.EXTRA_ORDER_ID, "50002")
                .putExtra(ConfirmRefundActivity.EXTRA_REFUND_ORDER_ID, "R50002")
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
    }

    @Test
    public void shortPointsAreBoughtFirstThenTheRefundGoesThrough() {
        MallState st = PayTestSupport.fresh();
        ConfirmRefundActivity refund = Screens.start(refundIntent(app));
        // 200 points came with the order, the member holds 150.
        assertTrue(Screens.visibleTexts(refund).contains("小满面包 东湖店当前积分：150"));
        assertTrue(visible(refund, R.id.btn_confirm_refund_score_return_buyscore));
        // The refund button stays hidden while the balance is short of the order's points.
        assertFalse(visible(refund, R.id.btn_confirm_refund_refund));

        refund.findViewById(R.id.btn_confirm_refund_score_return_buyscore).performClick();
        Intent buy = Shadows.shadowOf(refund).getNextStartedActivity();
        assertEquals(BuyScoreActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase asks for exactly the shortfall as a fixed count: 200 − 150 = 50 points.
        assertEquals(50, buy.getIntExtra(BuyScoreActivity.EXTRA_FIXED_COUNT, 0));

        // The points were bought (see BuyScoreTest); the purchase screen answers OK.
        PayEndpoints.addScore(st, "10001", "1001", 50, null, "积分充值");
        Shadows.shadowOf(refund).receiveResult(buy, Activity.RESULT_OK, null);
        Screens.settle(1500);
        assertTrue(visible(refund, R.id.btn_confirm_refund_refund));
        assertEquals("退款", ((android.widget.Button) refund.findViewById(R.id.btn_confirm_refund_refund)).getText().toString());

        refund.findViewById(R.id.btn_confirm_refund_refund).performClick();
        Screens.settle(1500);
        assertTrue(PayTestSupport.dialogTexts().contains("退款成功"));
        // Status 3 marks the trade refunded, and the order's 200 points are taken back, leaving
        // 200 − 200 = 0.
        assertEquals(3, status("50002"));
        assertEquals(0, PayEndpoints.score(st, "10001", "1001"));
        // After the refund, the same button becomes a confirm.
        assertEquals("确定", ((android.widget.Button) refund.findViewById(R.id.btn_confirm_refund_refund)).getText().toString());
    }

    @Test
    public void refundWithoutItsIdsIsRefused() {
        PayTestSupport.fresh();
        Activity refund = Screens.start(new Intent(app, ConfirmRefundActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001").putExtra(ConfirmRefundActivity.EXTRA_ORDER_ID, "50002"));
        // Without a refund id, the screen toasts and closes at once.
        assertEquals("数据有错", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());

        // The server refuses a refund id that is not the order's.
        Activity wrong = Screens.start(refundIntent(app).putExtra(ConfirmRefundActivity.EXTRA_REFUND_ORDER_ID, "R1"));
        assertEquals("查询订单失败", ShadowToast.getTextOfLatestToast());
        // When the order query fails, the refund button stays hidden.
        assertFalse(visible(wrong, R.id.btn_confirm_refund_refund));
    }
}
