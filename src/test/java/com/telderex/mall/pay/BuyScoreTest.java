/*
 * Tests buying points for one brand through PayActivityBase: the entered yuan amount is turned
 * into points, paid by Alipay, and credited on the server. The unhappy path checks the minimum
 * amount and that an unpaid recharge adds no points. Each test starts with
 * `PayTestSupport.fresh()`, which gives the member 150 points.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.PAID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.BuyScoreActivity;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;

import stubserver.MallState;
import stubserver.PayEndpoints;

/** Job 2: buy points through PayActivityBase. */
public class BuyScoreTest extends AppTest {

    @Test
    public void buyPointsByAlipay() {
        MallState st = PayTestSupport.fresh();
        BuyScoreActivity buy = Screens.start(new Intent(app, BuyScoreActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        assertTrue(Screens.visibleTexts(buy).toString(), Screens.visibleTexts(buy).contains("当前积分:150"));

        EditText money = buy.findViewById(R.id.edit_buy_score_input_money);
        money.setText("5");
        // 5 yuan shows 50 points, so each yuan buys 10.
        assertTrue(Screens.visibleTexts(buy).contains("购买积分:50"));
        buy.findViewById(R.id.rl_buy_score_sel_alipay).performClick();
        PayTask.nextResult = PAID;
        buy.findViewById(R.id.btn_buy_score_confirm_buy).performClick();
        // The placed order is paid on the server through `PayTestSupport`, and its id is returned
        // for the result check.
        String orderId = PayTestSupport.awaitPlacedAndPay(null, 1);
        Screens.settle(1500);

        // 150 + 50 = 200 once the payment is credited.
        assertEquals(200, PayEndpoints.score(st, "10001", "1001"));
        Intent next = Shadows.shadowOf(buy).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("PAY_RESULT_TRADEID"));
    }

    @Test
    public void lessThanOneYuanIsRefusedAndAnUnpaidRechargeCreditsNothing() {
        MallState st = PayTestSupport.fresh();
        BuyScoreActivity buy = Screens.start(new Intent(app, BuyScoreActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        EditText money = buy.findViewById(R.id.edit_buy_score_input_money);
        money.setText("0.5");
        buy.findViewById(R.id.btn_buy_score_confirm_buy).performClick();
        // Amounts under one yuan are refused in the input field's error, before any order is
        // placed.
        assertEquals("1元起购哦", String.valueOf(money.getError()));

        money.setText("2");
        buy.findViewById(R.id.rl_buy_score_sel_alipay).performClick();
        // No success result is set for Alipay in this test, so the payment fails.
        buy.findViewById(R.id.btn_buy_score_confirm_buy).performClick();
        Screens.settle(1500);
        assertTrue(PayTestSupport.dialogTexts().contains("支付失败"));
        // The failed recharge leaves the balance at 150 and opens no result screen.
        assertEquals(150, PayEndpoints.score(st, "10001", "1001"));
        assertNull(Shadows.shadowOf(buy).getNextStartedActivity());
    }
}
