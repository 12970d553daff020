/*
 * Tests the points mall and coupon screens against the stub server for entity 1001. It covers
 * exchanging coupons for points, buying them with money through Alipay or WeChat, and the server's
 * refusals. openMall and openDetail start the screens with the extras the app uses, and each test
 * checks the screens, the exchanges, tickets and groupbuyOrders rows, and the seed user's points.
 * PayTask.nextResult and WXAPIFactory.testPayErrCode decide how payments answer, so tests set them
 * before the tapping step. WeChat answers through an entry screen that the test has to start
 * itself.
 */
package com.telderex.mall.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.activitys.coupon.BuyDiscountcouponPayActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.activitys.coupon.MallCouponActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mallapp.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.CouponEndpoints;

public class MallCouponTest extends CouponTestBase {

    /** As MallFuncHandler starts it for "socreexchange". */
    private MallCouponActivity openMall() {
        Intent i = new Intent(app, MallCouponActivity.class);
        // Type 0 is the points exchange list. Type 1, used in the group exchange test, lists only
        // coupons sold for money.
        i.putExtra("INTENT_EXTRA_KEY_COUPON_TYPE", 0);
        i.putExtra("INTENT_EXTRA_KEY_COUPON_TITLE", "积分兑换");
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        return Screens.start(i);
    }

    /** As a push message (12) opens a coupon. */
    private CouponDetailActivity openDetail(String exchangeId) {
        Intent i = new Intent(app, CouponDetailActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        i.putExtra("COUPON_DETAIL_ID", exchangeId);
        return Screens.start(i);
    }

    /**
     * Settles after the click, so asserts see its effects.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.settle(1500);
    }

    @Test
    public void exchangeACouponForPointsFromTheMall() {
        MallCouponActivity mall = openMall();
        List<String> texts = Screens.visibleTexts(mall);
        assertTrue(texts.toString(), texts.contains("积分兑换"));
        assertTrue(texts.toString(), texts.contains("青木咖啡10元代金券"));
        assertTrue(texts.toString(), texts.contains("剩余40份"));
        // 小满面包 is bought with money (¥9.90): no points figure beside it
        assertTrue(texts.toString(), texts.contains("¥9.90") && !texts.contains("0"));
        assertFalse("the mall's list shows no validity dates", texts.contains("2026.01.01 - 2027.01.01"));

        tapRow((ListView) mall.findViewById(R.id.listview_mallcoupon_list), 0);
        CouponDetailActivity detail = (CouponDetailActivity) Screens.followNext(mall);
        texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("青木咖啡10元代金券"));
        assertTrue(texts.toString(), texts.contains("立即兑换"));
        assertTrue(texts.toString(), texts.contains("青木咖啡 东湖店"));
        // The shop's call button shows a picture and offers the shop's number.
        assertNotNull(((ImageView) detail.findViewById(R.id.ibtn_item_brand_shop_call)).getDrawable());
        tap(detail, R.id.ibtn_item_brand_shop_call);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("拨打:0571-00000001?"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(detail, R.id.btn_coupon_detail_exchange);
        // Coupon 5001 costs 100 points, and the screen asks for confirmation before the server is
        // called.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("花费100积分兑换该优惠券吗?"));
        confirmDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("兑换优惠券成功"));
        // 250 less 100 leaves 150, the sold count goes from 10 to 11, and the user now holds a
        // ticket for 5001.
        assertEquals(150, points());
        assertEquals(11L, row("exchanges", "exchangeId", "5001").get("soldCount"));
        assertEquals("5001", row("tickets", "userId", "10001").get("exchangeId"));
        // Closing the success dialog is what finishes the detail screen.
        confirmDialog();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCouponNotYetOpenOnlySaysComingSoon() {
        MallCouponActivity mall = openMall();
        ListView list = (ListView) mall.findViewById(R.id.listview_mallcoupon_list);
        tapRow(list, 3);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(mall).getNextStartedActivity());
    }

    @Test
    public void theServersRefusalsAreShown() {
        CouponDetailActivity detail = openDetail("5001");
        // The points are lowered after the screen has loaded, so only the server's answer can
        // refuse.
        CouponEndpoints.points(state, "10001", "1001").put("score", 50L);
        tap(detail, R.id.btn_coupon_detail_exchange);
        confirmDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("积分不足"));

        // Sold out meanwhile: the screen still offers it, the server refuses.
        CouponEndpoints.points(state, "10001", "1001").put("score", 1000L);
        // A sold count of 50 makes the server refuse. The points stay at 1000 and no ticket is
        // written.
        row("exchanges", "exchangeId", "5001").put("soldCount", 50L);
        tap(detail, R.id.btn_coupon_detail_exchange);
        confirmDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("优惠券已兑完"));
        assertEquals(1000, points());
        assertNull(row("tickets", "userId", "10001"));

        // A coupon already sold out cannot be tapped.
        Button sold = openDetail("5003").findViewById(R.id.btn_coupon_detail_exchange);
        assertEquals("卖光了", sold.getText().toString());
        assertFalse(sold.isEnabled());
    }

    @Test
    public void buyACouponWithMoney() {
        CouponDetailActivity detail = openDetail("5002");
        assertTrue(Screens.visibleTexts(detail).contains("¥9.90"));
        tap(detail, R.id.btn_coupon_detail_exchange);
        // Peeking leaves the intent in the queue, so followNext can still start it.
        Intent next = Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        BuyDiscountcouponPayActivity pay = (BuyDiscountcouponPayActivity) Screens.followNext(detail);
        assertEquals(BuyDiscountcouponPayActivity.class.getName(), next.getComponent().getClassName());

        // Three are left: the count stops at 3.
        tap(pay, R.id.tv_buy_discount_coupon_add);
        tap(pay, R.id.tv_buy_discount_coupon_add);
        TextView total = pay.findViewById(R.id.tv_buy_discount_coupon_totalprice);
        assertEquals("¥29.70", total.getText().toString());
        assertFalse(pay.findViewById(R.id.tv_buy_discount_coupon_add).isEnabled());

        // No WeChat on this device; Alipay answers that the user left the payment.
        tap(pay, R.id.rl_pay_select_wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(row("groupbuyOrders", "userId", "10001"));
        tap(pay, R.id.rl_pay_select_alipay);
        // Alipay runs with nextResult unset, so the order is created with count 3 but stays unpaid
        // at status 0.
        Map<String, Object> order = row("groupbuyOrders", "userId", "10001");
        assertNotNull(order);
        assertEquals(3L, order.get("count"));
        assertEquals(0L, order.get("status"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付失败"));
        assertFalse(pay.isFinishing());

        // Paid: the result screen opens with the trade and the pay screen closes.
        PayTask.nextResult = "resultStatus={9000};memo={};result={}";
        tap(pay, R.id.rl_pay_select_alipay);
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("PAY_RESULT_PAYRESULT", -1));
        String orderId = result.getStringExtra("PAY_RESULT_TRADEID");
        // The entity id is passed on to the result screen.
        assertEquals("1001", result.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pay).getResultCode());
        assertTrue(CouponEndpoints.markPaid(state, orderId));
        // The sold count rises only with the paid notice, by the 3 bought, to 5.
        assertEquals(5L, row("exchanges", "exchangeId", "5002").get("soldCount"));
        assertTrue(Screens.visibleTexts(Screens.start(result)).contains("交易成功"));
    }

    @Test
    public void aCouponWithoutAShopIsBoughtThroughItsOwnPayTypes() {
        // Without shopIds the coupon has no shop, yet it must still offer Alipay and create an
        // order.
        row("exchanges", "exchangeId", "5002").remove("shopIds");
        CouponDetailActivity detail = openDetail("5002");
        tap(detail, R.id.btn_coupon_detail_exchange);
        BuyDiscountcouponPayActivity pay = (BuyDiscountcouponPayActivity) Screens.followNext(detail);
        tap(pay, R.id.rl_pay_select_alipay);
        assertNotNull(row("groupbuyOrders", "userId", "10001"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付失败"));
    }

    @Test
    public void theGroupExchangeListHoldsOnlyCouponsForMoney() {
        Intent i = new Intent(app, MallCouponActivity.class);
        i.putExtra("INTENT_EXTRA_KEY_COUPON_TYPE", 1);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        MallCouponActivity mall = Screens.start(i);
        ListView list = mall.findViewById(R.id.listview_mallcoupon_list);
        // The list may carry footer views, so subtracting them leaves only the coupon rows, here
        // just 1.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertTrue(Screens.visibleTexts(mall).contains("小满面包20元代金券"));
    }

    @Test
    public void buyACouponWithWeChat() {
        CouponDetailActivity detail = openDetail("5002");
        tap(detail, R.id.btn_coupon_detail_exchange);
        BuyDiscountcouponPayActivity pay = (BuyDiscountcouponPayActivity) Screens.followNext(detail);

        // WeChat answers through its entry screen: first the user cancels, then pays.
        WXAPIFactory.testPayErrCode = -2;
        tap(pay, R.id.rl_pay_select_wx);
        // The SDK's answer comes through an activity started from the app context, so the test
        // starts it itself.
        Screens.start(Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付失败"));
        assertEquals(0L, row("groupbuyOrders", "userId", "10001").get("status"));

        WXAPIFactory.testPayErrCode = 0;
        tap(pay, R.id.rl_pay_select_wx);
        Screens.start(Shadows.shadowOf(app).getNextStartedActivity());
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        // Index 1 is the second order, because the cancelled attempt left the first one at index
        // 0.
        assertEquals(state.table("groupbuyOrders").get(1).get("order_id"), result.getStringExtra("PAY_RESULT_TRADEID"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void exchangingAsksALoggedOutUserToLogIn() {
        CouponDetailActivity detail = openDetail("5001");
        // Logging out after the screen has opened means the tap itself must send the user to log
        // in. The points stay at 250.
        TokenManager.getInstance().logout(null);
        tap(detail, R.id.btn_coupon_detail_exchange);
        assertEquals(LoginByPhone.class.getName(),
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(250, points());
    }
}
