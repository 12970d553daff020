/*
 * Walks the cashier screen through paying trade 50001 by Alipay, by WeChat through the wxapi
 * callback screen, fully by voucher with the confirm button, and partly with points coupons. It
 * also covers the refusals and a layout check at a small screen size. Each payment test clicks a
 * pay row, lets awaitPlacedAndPay mark the placed trade paid, settles the looper and follows the
 * next started screen to the pay result. Coupon pickers are started from the recorded intents, and
 * their results are handed back with receiveResult.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.PAID;
import static com.telderex.mall.pay.PayTestSupport.dialogTexts;
import static com.telderex.mall.pay.PayTestSupport.status;
import static com.telderex.mall.pay.PayTestSupport.trade;
import static com.telderex.mall.pay.PayTestSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.activitys.SelectPayActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.activitys.coupon.SelectDiscountCouponActivity;
import com.telderex.mall.activitys.coupon.SelectScoreCouponActivity;
import com.telderex.mallapp.R;
import com.telderex.mallapp.wxapi.WXEntryActivity;
import com.telderex.mallapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.MallState;
import stubserver.PayEndpoints;

/** Job 1 (pay a cashier order) and job 9 (the WeChat callback). */
public class SelectPayTest extends AppTest {

    /** As an order QR (type 2) or the order detail's "continue paying" opens the cashier. */
    static Intent payIntent(Context c, String orderId) {
        // Builds the JSON an order code carries, with the ids as strings, under the extra the
        // screen reads the order from.
        return new Intent(c, SelectPayActivity.class).putExtra("SCANE_RESULT_ORDER_RET",
                "{\"type\":2,\"shop_id\":\"3001\",\"order_id\":\"" + orderId + "\",\"entity_id\":\"1001\"}");
    }

    @Test
    public void payByAlipayOpensThePaidResult() {
        PayTestSupport.fresh();
        Activity pay = Screens.start(payIntent(app, "50001"));
        assertTrue(Screens.visibleTexts(pay).contains("青木咖啡 东湖店"));
        // The screen's texts become the failure message, showing what was on screen in place of
        // the expected count.
        assertTrue(Screens.visibleTexts(pay).toString(), Screens.visibleTexts(pay).contains("2张可用"));

        // PayTask.nextResult is set to PAID before the Alipay row is clicked.
        PayTask.nextResult = PAID;
        pay.findViewById(R.id.rl_pay_select_alipay).performClick();
        // Type 1 marks the trade paid by Alipay; the WeChat test passes 0.
        PayTestSupport.awaitPlacedAndPay("50001", 1);
        Screens.settle(1500);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // followNext opens the screen the cashier started, which must be the result screen showing
        // the Alipay label.
        Activity result = Screens.followNext(pay);
        assertTrue(result instanceof PayResultActivity);
        assertTrue(Screens.visibleTexts(result).contains("支付宝"));
        assertTrue(visible(result, R.id.btn_pay_result_confirm));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi") // the start driver's screen
    public void theShopPictureAndLogoLeaveTheAmountToPayOnTheScreen() {
        PayTestSupport.fresh();
        Activity pay = Screens.start(payIntent(app, "50001"));
        // The served shop picture and brand logo sit above the order; they must not push it off the screen.
        Screens.await(() -> ((ImageView) pay.findViewById(R.id.riv_pay_select_brandlogo)).getDrawable() != null);
        Screens.settle(500);
        View amount = pay.findViewById(R.id.tv_common_tradeinfo_deductfragment_actual_amount);
        int[] at = new int[2];
        amount.getLocationInWindow(at);
        // The amount must have a height, and its bottom (window top plus height) must not pass the
        // decor view's bottom; at 1500 px with 40 px height, it passes on a 1600 px window.
        assertTrue("amount at " + at[1] + ", " + amount.getHeight() + " high",
                amount.getHeight() > 0 && at[1] + amount.getHeight() <= pay.getWindow().getDecorView().getHeight());
    }

    @Test
    public void payByWeChatComesBackThroughTheCallbackScreen() {
        PayTestSupport.fresh();
        Activity pay = Screens.start(payIntent(app, "50001"));
        // testPayErrCode 0 makes the WeChat answer a success; the refusal test uses -2 for a
        // cancel.
        WXAPIFactory.testPayErrCode = 0;
        pay.findViewById(R.id.rl_pay_select_wx).performClick();
        // Type 0 marks the trade paid by WeChat.
        PayTestSupport.awaitPlacedAndPay("50001", 0);
        Screens.settle(500);

        // WeChat answers through the app's wxapi screen, which relays the result by broadcast.
        Intent callback = PayTestSupport.nextStarted(app);
        assertEquals(WXPayEntryActivity.class.getName(), callback.getComponent().getClassName());
        // The callback screen is started by hand from the recorded intent and finishes as soon as
        // it relays the answer.
        Activity entry = Screens.start(callback);
        assertTrue(entry.isFinishing());
        // The relayed result reaches the cashier once the looper runs; the cashier then closes and
        // starts the result screen.
        Screens.settle(1500);
        assertTrue(pay.isFinishing());
        assertEquals(PayResultActivity.class.getName(), PayTestSupport.nextStarted(app).getComponent().getClassName());
        // Status 1 is the paid status set by PayEndpoints.paid.
        assertEquals(1, status("50001"));
        // WeChat's share and sign-in callback screen closes at once.
        assertTrue(Screens.start(new Intent(app, WXEntryActivity.class)).isFinishing());
    }

    @Test
    public void couponsThatCoverTheAmountPayWithTheConfirmButton() {
        PayTestSupport.fresh();
        SelectPayActivity pay = Screens.start(payIntent(app, "50001"));
        // Confirm stays hidden until coupons cover the whole amount.
        assertFalse(visible(pay, R.id.btn_pay_select_confirm));
        pay.findViewById(R.id.ll_orderinfo_deductfragment_edit_coupon).performClick();
        Intent pick = Shadows.shadowOf(pay).getNextStartedActivity();
        SelectDiscountCouponActivity coupons = Screens.start(pick);
        ListView list = coupons.findViewById(R.id.listview_select_discount_coupon_list);
        // The 30 yuan coupon covers the order; the 5 yuan one would then exceed it and is refused.
        row(list, 1).performClick();
        // Row 1 is the 30 yuan voucher and row 0 the 5 yuan one, so the second pick is refused and
        // only -¥30.00 shows.
        row(list, 0).performClick();
        assertEquals("代金券使用数量超过限制", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.visibleTexts(coupons).contains("-¥30.00"));
        coupons.findViewById(R.id.tv_select_discount_coupon_complement).performClick();
        // The picker's result code and intent are handed back to the cashier as if the picker had
        // returned.
        Shadows.shadowOf(pay).receiveResult(pick, Shadows.shadowOf(coupons).getResultCode(),
                Shadows.shadowOf(coupons).getResultIntent());

        assertTrue(visible(pay, R.id.btn_pay_select_confirm));
        // With nothing left to pay, the pay type section hides and only confirm remains.
        assertFalse(visible(pay, R.id.ll_pay_select_paytype_fragment));
        pay.findViewById(R.id.btn_pay_select_confirm).performClick();
        Screens.settle(1500);
        assertEquals(1, status("50001"));
        // deductAmount on the trade records the 30 yuan the voucher took off.
        assertEquals(30.0, trade("50001").get("deductAmount"));
        assertTrue(Screens.followNext(pay) instanceof PayResultActivity);
    }

    @Test
    public void pointsCouponsUpToTheOrdersCapLowerWhatIsLeftToPay() {
        MallState st = PayTestSupport.fresh();
        SelectPayActivity pay = Screens.start(payIntent(app, "50001"));
        pay.findViewById(R.id.ll_orderinfo_deductfragment_edit_score_coupon).performClick();
        Intent pick = Shadows.shadowOf(pay).getNextStartedActivity();
        SelectScoreCouponActivity coupons = Screens.start(pick);
        View row = row(coupons.findViewById(R.id.listview_select_score_coupon_list), 0);
        // 50 points a coupon, at most 100 points on this order.
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.tv_item_select_score_add).performClick();
        }
        assertEquals("当前订单最多只能使用100积分", ShadowToast.getTextOfLatestToast());
        // Two coupons take 20 yuan off, 10 yuan each.
        assertTrue(Screens.visibleTexts(coupons).contains("-¥20.00"));
        coupons.findViewById(R.id.tv_select_score_coupon_complement).performClick();
        Shadows.shadowOf(pay).receiveResult(pick, Shadows.shadowOf(coupons).getResultCode(),
                Shadows.shadowOf(coupons).getResultIntent());

        PayTask.nextResult = PAID;
        pay.findViewById(R.id.rl_pay_select_alipay).performClick();
        PayTestSupport.awaitPlacedAndPay("50001", 1);
        Screens.settle(1500);
        assertEquals(20.0, trade("50001").get("deductAmount"));
        // The two coupons cost 2 × 50 = 100 of the seed 150 points, leaving 50.
        assertEquals(50, PayEndpoints.score(st, "10001", "1001"));
        assertTrue(Screens.followNext(pay) instanceof PayResultActivity);
    }

    @Test
    public void tappingAPointsCouponOpensItsDetails() {
        PayTestSupport.fresh();
        SelectPayActivity pay = Screens.start(payIntent(app, "50001"));
        pay.findViewById(R.id.ll_orderinfo_deductfragment_edit_score_coupon).performClick();
        SelectScoreCouponActivity coupons = Screens.start(Shadows.shadowOf(pay).getNextStartedActivity());
        ListView list = coupons.findViewById(R.id.listview_select_score_coupon_list);
        // A finger on the coupon's picture.
        View picture = list.getChildAt(0).findViewById(R.id.iv_item_select_score_image);
        int[] at = new int[2];
        int[] listAt = new int[2];
        picture.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // This gives the picture's centre in list coordinates: its window position minus the
        // list's, plus half its size.
        float x = at[0] - listAt[0] + picture.getWidth() / 2f;
        float y = at[1] - listAt[1] + picture.getHeight() / 2f;
        // A real touch on the list, not performClick, lets the list's own handling decide what a
        // tap on the picture opens.
        Screens.tap(list, x, y);
        Screens.settle(500);
        Intent detail = Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the coupon's id.
        assertEquals("e903", detail.getStringExtra("COUPON_DETAIL_ID"));
    }

    @Test
    public void unpaidAndBrokenPaymentsAreRefused() {
        PayTestSupport.fresh();
        Activity pay = Screens.start(payIntent(app, "50001"));
        // No WeChat on this device.
        pay.findViewById(R.id.rl_pay_select_wx).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The user leaves Alipay's page: nothing is paid.
        pay.findViewById(R.id.rl_pay_select_alipay).performClick();
        Screens.settle(1500);
        assertTrue(dialogTexts().contains("支付失败"));
        // Status 0 means the trade is still unpaid, and the cashier stays open for another try.
        assertEquals(0, status("50001"));
        assertFalse(pay.isFinishing());

        // The user backs out of WeChat: its callback screen relays the cancel.
        WXAPIFactory.testPayErrCode = -2;
        pay.findViewById(R.id.rl_pay_select_wx).performClick();
        Screens.settle(1000);
        // The callback screen started by the click is opened so that it relays the cancel back to
        // the cashier.
        Screens.start(PayTestSupport.nextStarted(app));
        Screens.settle(500);
        assertTrue(dialogTexts().contains("支付失败"));
        assertEquals(0, status("50001"));

        // A cashier QR whose data can't be read closes the screen.
        Activity broken = Screens.start(new Intent(app, SelectPayActivity.class).putExtra("SCANE_RESULT_ORDER_RET", "{}"));
        assertEquals("订单数据无法识别", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());
    }

    private static View row(ListView list, int position) {
        // Builds a row straight from the adapter without placing it in the list, so the click
        // handlers the adapter sets can be fired on it.
        return list.getAdapter().getView(position, null, list);
    }
}
