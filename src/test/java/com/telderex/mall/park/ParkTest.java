/*
 * Tests the parking fee screen, which lists one order per bound plate in a pager and pays the
 * selected one by Alipay, by WeChat or wholly from points. The optional points deduction lowers
 * the amount shown at the bottom, and the checks compare it with what the server's `parkOrders`
 * and points records hold after payment. Each test starts with `parking()` or its own login, and
 * paid orders lead to the pay result screen with a pay-type code. The tests also cover reloading
 * after plate changes, a user with no plate, and screen recreation.
 */
package com.telderex.mall.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.brand.AreaTest;
import com.telderex.mall.park.activitys.BindLicenseActivity;
import com.telderex.mall.park.activitys.ParkMainActivity;
import com.telderex.mall.park.activitys.ParkManagerActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.ParkEndpoints;
import stubserver.PayEndpoints;

public class ParkTest extends AreaTest {

    /**
     * Logs in as the member with plates and requires the first plate's order to be shown before
     * any test works on it.
     */
    private Activity parking() {
        Screens.login("13800000000");
        Activity park = Screens.start(intent(ParkMainActivity.class, "1001"));
        assertTrue(Screens.visibleTexts(park).contains("浙A12345"));
        return park;
    }

    private static String actualAmount(Activity park) {
        return ((TextView) park.findViewById(R.id.tv_park_charging_bottom_actual_money)).getText().toString();
    }

    @Test
    public void parkingFeeWithDeductionPaidByAlipay() {
        Activity park = parking();
        assertEquals("¥15.00", actualAmount(park));
        click(park.findViewById(R.id.tb_park_charging_deduct_switch));
        // On the first order, ¥15.00 before deduction and ¥10.00 after, so the points cover ¥5.00
        // here.
        assertEquals("¥10.00", actualAmount(park));

        click(park.findViewById(R.id.rbtn_park_charging_sel_alipay));
        // Status 9000 is Alipay's success code, so the next pay call reports success.
        PayTask.nextResult = "resultStatus={9000};memo={};result={}";
        click(park.findViewById(R.id.tv_park_charging_confirm_pay));
        Map<String, Object> order = state.find("parkOrders", "order_id", "P9001");
        assertEquals("alipay", order.get("payType"));
        assertEquals(true, order.get("useScoreDeduct"));

        Intent result = Shadows.shadowOf(park).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Pay type 1 marks Alipay on the result screen; the parking screen finishes once it has
        // opened that screen.
        assertEquals(1, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        assertEquals("P9001", result.getStringExtra("PAY_RESULT_TRADEID"));
        assertTrue(park.isFinishing());
        // The payment notice reaches the server: the plate has nothing left to pay.
        assertTrue(ParkEndpoints.markPaid(state, "P9001"));
        Activity again = Screens.start(intent(ParkMainActivity.class, "1001"));
        // With P9001 paid, the reopened screen shows the remaining ¥4.00 order.
        assertTrue(Screens.visibleTexts(again).contains("¥4.00"));
    }

    @Test
    public void aFeeThePointsCoverIsPaidByTheMembersPoints() {
        Activity park = parking();
        ((ViewPager) park.findViewById(R.id.gallery_park_switcher)).setCurrentItem(1);
        Screens.settle(500);
        assertEquals("¥4.00", actualAmount(park));
        int points = PayEndpoints.score(state, "10001", "1001");
        assertEquals(String.valueOf(points),
                ((TextView) park.findViewById(R.id.tv_fragment_park_charging_myscore)).getText().toString());
        click(park.findViewById(R.id.tb_park_charging_deduct_switch));
        // When the points cover the whole fee the amount drops to ¥0.00, and confirming pays with
        // points without any pay method chosen.
        assertEquals("¥0.00", actualAmount(park));

        click(park.findViewById(R.id.tv_park_charging_confirm_pay));
        Map<String, Object> order = state.find("parkOrders", "order_id", "P9002");
        assertEquals(1L, order.get("status"));
        // The points are the member's own, the ones the bills and the points purchase read.
        assertEquals(points - ((Number) order.get("deducScore")).intValue(), PayEndpoints.score(state, "10001", "1001"));
        Intent result = Shadows.shadowOf(park).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Pay type 2 marks a payment made wholly with points.
        assertEquals(2, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        assertEquals("P9002", result.getStringExtra("PAY_RESULT_TRADEID"));
        assertTrue(Screens.visibleTexts(Screens.start(result)).contains("交易成功"));
    }

    @Test
    public void aDeductionBeyondTheMembersPointsIsNeitherOfferedNorTaken() {
        // Taking 120 points leaves 30, as checked at the end, which is too few for the 50-point
        // offer.
        PayEndpoints.addScore(state, "10001", "1001", -120, null, "测试");
        Activity park = parking();
        assertFalse(Screens.visibleTexts(park).contains("可用50积分抵"));
        click(park.findViewById(R.id.tb_park_charging_deduct_switch));
        // With too few points, the switch leaves the amount at ¥15.00.
        assertEquals("¥15.00", actualAmount(park));

        click(park.findViewById(R.id.rbtn_park_charging_sel_alipay));
        click(park.findViewById(R.id.tv_park_charging_confirm_pay));
        // The server refuses the deduction with this dialog, and the balance stays at 30.
        assertTrue(dialogTexts().contains("积分不足以支付停车费"));
        assertEquals(30, PayEndpoints.score(state, "10001", "1001"));
    }

    @Test
    public void wechatPayNeedsWechatAndACancelledPayFails() {
        Activity park = parking();
        // No pay method is chosen, so the confirm click takes the WeChat path and stops at the
        // not-installed toast.
        click(park.findViewById(R.id.tv_park_charging_confirm_pay));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // -2 is WeChat's user-cancel code, so the next WeChat payment reports a cancellation.
        WXAPIFactory.testPayErrCode = -2;
        click(park.findViewById(R.id.tv_park_charging_confirm_pay));
        // The activity the app started for the WeChat answer is run, and it is this step that
        // delivers the cancelled result.
        Screens.start(Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(dialogTexts().contains("支付失败"));
        assertEquals(0L, state.find("parkOrders", "order_id", "P9001").get("status"));
        // A cancelled payment leaves the order unpaid and opens no result screen.
        assertNull(Shadows.shadowOf(park).getNextStartedActivity());
    }

    @Test
    public void plateManagementReloadsTheOrdersWhenPlatesChanged() {
        Activity park = parking();
        click(park.findViewById(R.id.id_common_actionbar_right));
        ShadowActivity.IntentForResult manage = Shadows.shadowOf(park).getNextStartedActivityForResult();
        assertEquals(ParkManagerActivity.class.getName(), manage.intent.getComponent().getClassName());
        assertEquals(0, manage.requestCode);

        // The plate is removed on the server directly, standing for a change made in the manager.
        state.table("userCars").remove(state.find("userCars", "carNo", "浙A12345"));
        Shadows.shadowOf(park).receiveResult(manage.intent, Activity.RESULT_OK,
                new Intent().putExtra(ParkManagerActivity.NEED_REFRESH_KEY, true));
        Screens.settle(1500);
        assertFalse(Screens.visibleTexts(park).contains("浙A12345"));
        assertEquals("¥4.00", actualAmount(park));
    }

    @Test
    public void withNoPlateItOpensBinding() {
        Screens.login("13900000001");
        Activity park = Screens.start(intent(ParkMainActivity.class, "1001"));
        ShadowActivity.IntentForResult bind = Shadows.shadowOf(park).getNextStartedActivityForResult();
        assertEquals(BindLicenseActivity.class.getName(), bind.intent.getComponent().getClassName());
        // The member has no plate, so binding opens at once with request code 1, unlike the 0 the
        // manager uses for its own bind.
        assertEquals(1, bind.requestCode);
    }

    @Test
    public void theOrdersAreShownAgainWhenTheScreenIsRecreated() {
        Screens.login("13800000000");
        ActivityController<ParkMainActivity> park =
                Robolectric.buildActivity(ParkMainActivity.class, intent(ParkMainActivity.class, "1001")).setup();
        try {
            Screens.settle(1500);
            park.recreate();
            Screens.settle(1500);
            assertTrue(Screens.visibleTexts(park.get()).contains("浙A12345"));
        } finally {
            // Tears down the controller even if an assertion failed.
            park.pause().stop().destroy();
        }
    }
}
