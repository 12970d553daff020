/*
 * Checks the payment result screen. Opened with an unknown or pending result, it reads the trade
 * from the server and keeps the confirm and draw buttons hidden until the trade is paid. A failed
 * trade shows confirm but no draw. resultIntent builds the extras the pay screens pass to it.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.BillHistoryListActivity;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;

import stubserver.MallServer;
import stubserver.PayEndpoints;

/** Job 3: the pay result polls the trade, shows paid, pending or failed, and offers the draw. */
public class PayResultTest extends AppTest {

    /**
     * Pay type 1 pairs with the paid type 1 that the Alipay tests elsewhere pass to
     * PayEndpoints.paid.
     */
    static Intent resultIntent(android.content.Context c, String orderId, int payResult) {
        return new Intent(c, PayResultActivity.class).putExtra("PAY_RESULT_PAYRESULT", payResult)
                .putExtra("PAY_RESULT_PAYTYPE", 1).putExtra("PAY_RESULT_TRADEID", orderId)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
    }

    @Test
    public void pendingResultPollsUntilPaidThenOffersTheDraw() {
        PayTestSupport.fresh();
        Activity result = Screens.start(resultIntent(app, "50001", PayResultActivity.PAY_RESULT_UNKNOWN));
        assertFalse(visible(result, R.id.btn_pay_result_confirm));
        assertFalse(visible(result, R.id.btn_pay_result_reward));
        // While trade 50001 is unpaid, the screen shows it as pending and neither button appears.
        assertTrue(Screens.visibleTexts(result).contains("待支付"));

        PayEndpoints.paid(MallServer.state(), "50001", 1);
        // Settling 3.5 s lets the screen read the trade again and find it paid.
        Screens.settle(3500);
        assertTrue(visible(result, R.id.btn_pay_result_confirm));
        assertTrue(visible(result, R.id.btn_pay_result_reward));
        assertTrue(Screens.visibleTexts(result).contains("交易成功"));

        result.findViewById(R.id.btn_pay_result_reward).performClick();
        Intent draw = Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(LuckyRewardActivity.class.getName(), draw.getComponent().getClassName());
        // The draw is launched with the order id under the key EXTRA_KEY_ORDERID.
        assertEquals("50001", draw.getStringExtra("EXTRA_KEY_ORDERID"));

        // The action bar's right item leads to the bill history.
        result.findViewById(R.id.id_common_actionbar_right).performClick();
        assertEquals(BillHistoryListActivity.class.getName(),
                Shadows.shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedTradeShowsNoDraw() {
        PayTestSupport.fresh();
        // Status 2 on the trade is shown as a failure, even though the screen was opened as
        // pending.
        PayTestSupport.trade("50001").put("status", 2L);
        Activity result = Screens.start(resultIntent(app, "50001", PayResultActivity.PAY_STATUS_PENDING));
        assertTrue(visible(result, R.id.btn_pay_result_confirm));
        assertFalse(visible(result, R.id.btn_pay_result_reward));
        assertTrue(Screens.visibleTexts(result).contains("交易失败"));
        result.findViewById(R.id.btn_pay_result_confirm).performClick();
        // Confirm closes the screen with RESULT_OK, so the caller sees a normal finish even after
        // a failed trade.
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(result).getResultCode());
    }
}
