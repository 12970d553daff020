/*
 * Runs the group-buy flow against the stub server: list, product detail, pay screen and payment
 * result, for entity 1001 and mostly product 6001. openDetail and buy reach the pay screen the way
 * the app does, through intent extras and the detail's buy options, and every step settles before
 * asserts. Each test checks the screens, the groupbuyOrders and groupbuyProducts rows, and the
 * points left from the 250 the base class sets. Payment answers come from the static
 * PayTask.nextResult switch, so a test sets it before the tap that should succeed.
 */
package com.telderex.mall.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.activitys.preferential.PreferentialDetailActivity;
import com.telderex.mall.activitys.preferential.PreferentialListActivity;
import com.telderex.mall.activitys.preferential.PreferentialPayActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.CouponEndpoints;

public class GroupBuyTest extends CouponTestBase {

    /**
     * Settles after the click, so its follow-up work has run before the caller asserts.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.settle(1500);
    }

    /** As push message 11 opens a product. */
    private PreferentialDetailActivity openDetail(String relationId) {
        Intent i = new Intent(app, PreferentialDetailActivity.class);
        // These two extras tell the detail screen which entity and which product to load.
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        i.putExtra("INTENT_EXTRA_KEY_RELATIONid", relationId);
        return Screens.start(i);
    }

    /** Picks buy option n (0-based) on the detail screen and goes on to the pay screen. */
    private PreferentialPayActivity buy(PreferentialDetailActivity detail, int option) {
        ViewGroup options = detail.findViewById(R.id.ll_preferential_detail_price_label);
        // Each child of the price label row is one buy option. In these tests 0 is paid with
        // money, 1 with points only and 2 with points plus money.
        options.getChildAt(option).performClick();
        tap(detail, R.id.iv_preferential_detail_buy);
        // The cast holds only if the buy tap opened the pay screen.
        return (PreferentialPayActivity) Screens.followNext(detail);
    }

    private Map<String, Object> order() {
        // The seed user's order, or null while none has been placed.
        return row("groupbuyOrders", "userId", "10001");
    }

    @Test
    public void buyAProductByMailToAChosenAddress() {
        // With no saved addresses, the pay screen can only offer to add one.
        state.table("addresses").clear();
        // Ties the product to shop 3001, so the detail shows that shop and its call button.
        row("groupbuyProducts", "relationId", "6001").put("shopIds", List.of(3001L));
        Intent start = new Intent(app, PreferentialListActivity.class);
        start.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        PreferentialListActivity list = Screens.start(start);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("东湖定制保温杯"));
        tapRow((ListView) list.findViewById(R.id.listview_vip_services), 0);
        PreferentialDetailActivity detail = (PreferentialDetailActivity) Screens.followNext(list);

        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("东湖定制保温杯"));
        assertTrue(texts.toString(), texts.contains("304不锈钢\n容量500ml"));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.ll_preferential_detail_price_label)).getChildCount());
        // The shop's call button shows a picture and offers the shop's number.
        assertNotNull(((ImageView) detail.findViewById(R.id.ibtn_item_brand_shop_call)).getDrawable());
        tap(detail, R.id.ibtn_item_brand_shop_call);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("拨打:0571-00000001?"));
        ShadowDialog.getLatestDialog().dismiss();
        // One tap on add makes the count 2, so the unit price of 59.00 doubles to ¥118.00.
        tap(detail, R.id.tv_preferential_detail_add);
        assertEquals("￥118.00", ((TextView) detail.findViewById(R.id.tv_preferential_detail_price)).getText().toString());

        PreferentialPayActivity pay = buy(detail, 0);
        assertEquals("￥118.00", ((TextView) pay.findViewById(R.id.tv_preferential_pay_price)).getText().toString());
        // Mail is the default; there is no address yet.
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.rbtn_preferential_pay_mail)).isChecked());
        assertTrue(Screens.visibleTexts(pay).contains("添加地址"));
        // Mail is chosen but no address is set, so the screen refuses before any order is made.
        tap(pay, R.id.btn_preferential_pay_buy);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(order());

        tap(pay, R.id.rl_preferential_pay_select_addr);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("INTENT_EXTRA_KEY_FOR_SELECT_ADDRESS", false));
        Address chosen = new Gson().fromJson(
                "{\"addressId\":9001,\"userName\":\"张三\",\"mobile\":\"13900000000\",\"address\":\"东湖路1号\"}", Address.class);
        // Hands the pay screen the address result it would get back from the picker.
        Shadows.shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS", chosen));
        assertTrue(Screens.visibleTexts(pay).contains("东湖路1号"));

        // WeChat is offered and chosen; the order is placed, but this device has no WeChat.
        tap(pay, R.id.btn_preferential_pay_buy);
        Map<String, Object> order = order();
        assertEquals(9001L, order.get("addressId"));
        assertEquals(2L, order.get("count"));
        assertEquals(118.0, order.get("amount"));
        // payType 0 is the default WeChat choice and status 0 means unpaid, since no payment ran.
        assertEquals(0L, order.get("payType"));
        assertEquals(0L, order.get("status"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickUpPaidWithPointsGoesStraightToTheResult() {
        PreferentialPayActivity pay = buy(openDetail("6001"), 1);
        // Option 1 is paid in points only, so the row of payment methods is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_preferential_pay_pay_label).getVisibility());
        tap(pay, R.id.rbtn_preferential_pay_takeself);
        assertTrue(Screens.visibleTexts(pay).contains("东湖购物中心1F服务台"));
        tap(pay, R.id.btn_preferential_pay_buy);

        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Pay type 2 marks a points payment, and result 0 is the success the screen passes on.
        assertEquals(2, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        assertEquals(0, result.getIntExtra("PAY_RESULT_PAYRESULT", -1));
        assertTrue(pay.isFinishing());
        assertEquals(1L, order().get("status"));
        // The 250 seed points less this option's price leaves 50, so option 1 costs 200.
        assertEquals(50, points());
        assertEquals(6L, row("groupbuyProducts", "relationId", "6001").get("soldCount"));
    }

    @Test
    public void refusalsAndAnUnpaidAlipayAreShown() {
        // Too few points for points + money.
        CouponEndpoints.points(state, "10001", "1001").put("score", 60L);
        // Option 2 needs points and money, and 60 points are too few, so the server refuses and no
        // order exists.
        PreferentialPayActivity pay = buy(openDetail("6001"), 2);
        tap(pay, R.id.rbtn_preferential_pay_takeself);
        tap(pay, R.id.rbtn_preferential_pay_sel_alipay);
        tap(pay, R.id.btn_preferential_pay_buy);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("积分不足"));
        assertNull(order());

        // Enough points: Alipay is asked and answers that the user left; the order waits unpaid.
        CouponEndpoints.points(state, "10001", "1001").put("score", 500L);
        // 500 points pass the check, but nextResult is not yet set, so Alipay fails and the order
        // waits with payType 1 and status 0.
        tap(pay, R.id.btn_preferential_pay_buy);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付失败"));
        assertEquals(0L, order().get("status"));
        assertEquals(1L, order().get("payType"));
        assertFalse(pay.isFinishing());

        // Paid this time: the result screen opens; the notice then takes the points.
        PayTask.nextResult = "resultStatus={9000};memo={};result={}";
        tap(pay, R.id.btn_preferential_pay_buy);
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        // Points are taken only when the paid notice arrives: 500 less 100 leaves 400.
        assertTrue(CouponEndpoints.markPaid(state, result.getStringExtra("PAY_RESULT_TRADEID")));
        assertEquals(400, points());
    }

    @Test
    public void aProductNotOnSaleYetOnlySaysComingSoon() {
        Intent start = new Intent(app, PreferentialListActivity.class);
        start.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        PreferentialListActivity list = Screens.start(start);
        assertTrue(Screens.visibleTexts(list).contains("即将开售"));
        // Row 1 is not on sale yet, so tapping it shows a toast and opens nothing.
        tapRow((ListView) list.findViewById(R.id.listview_vip_services), 1);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theCountStopsAtWhatIsLeftAndASoldOutProductCannotBeBought() {
        // 18 of the product's 20 are sold, which leaves 2 (the sold-out check below sets 20). One
        // tap on add reaches that limit and disables the add button.
        row("groupbuyProducts", "relationId", "6001").put("soldCount", 18L);
        PreferentialDetailActivity detail = openDetail("6001");
        tap(detail, R.id.tv_preferential_detail_add);
        assertEquals("2", ((TextView) detail.findViewById(R.id.edit_preferential_detail_count)).getText().toString());
        assertFalse(detail.findViewById(R.id.tv_preferential_detail_add).isEnabled());

        // With all 20 sold, the buy button turns into a disabled sold-out label.
        row("groupbuyProducts", "relationId", "6001").put("soldCount", 20L);
        TextView buy = openDetail("6001").findViewById(R.id.iv_preferential_detail_buy);
        assertEquals("卖光了", buy.getText().toString());
        assertFalse(buy.isEnabled());
    }
}
