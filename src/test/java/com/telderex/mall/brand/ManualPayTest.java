/*
 * Tests the brand manual-pay screen, where a user picks a shop and desk, types an amount and pays
 * by Alipay or WeChat. Each payment is checked in two places: the manualOrders row the stub server
 * records, and the PayResultActivity intent the screen starts. PayTask.nextResult and
 * WXAPIFactory.testPayErrCode are static switches that decide how the payment SDKs answer, so a
 * test sets them before the click that should pay. The last two tests start the screen without a
 * brand, to cover the select-brand step and taps made before any brand has loaded.
 */
package com.telderex.mall.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.brand.activity.BrandManualPayActivity;
import com.telderex.mall.brand.activity.BrandSelectActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.BrandEndpoints;

public class ManualPayTest extends AreaTest {

    /**
     * Opens the screen for brand 2001 and waits until the shop name shows, so callers know the
     * brand data has loaded before they tap.
     */
    private Activity payScreen() {
        Activity pay = Screens.start(intent(BrandManualPayActivity.class, "2001"));
        assertTrue(Screens.visibleTexts(pay).contains("青木咖啡 东湖店"));
        return pay;
    }

    /** The pay button of the given label (the row's LinearLayout). */
    private static View payButton(Activity pay, String label) {
        // withText finds the label inside the button row, and its parent is the row itself, so
        // clicks go to the row rather than the label.
        return (View) withText(pay.findViewById(R.id.ll_brand_manualpay_btnparent), label).getParent();
    }

    @Test
    public void manualPayAtADeskWithAlipayReachesTheResultScreen() {
        Activity pay = payScreen();
        click(pay.findViewById(R.id.ll_brand_manualpay_deskselect));
        click(withText(popupRoot(), "包厢1号"));
        assertEquals("包厢1号", ((Button) pay.findViewById(R.id.btn_brand_manualpay_deskselect)).getText().toString());

        EditText amount = pay.findViewById(R.id.edit_brand_manualpay_input);
        // The input keeps two decimals, so 12.345 becomes 12.34, which is the amount the order
        // later carries.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());

        // Makes the next Alipay call report success. The cancelled-payment test leaves this unset
        // and gets the failure dialog instead.
        PayTask.nextResult = "resultStatus={9000};memo={};result={}";
        click(payButton(pay, "支付宝支付"));
        Map<String, Object> order = state.table("manualOrders").get(0);
        assertEquals(12.34, (Double) order.get("amount"), 0.001);
        // The desk 包厢1号 picked above is desk 502 on the server, and the screen's shop is 3001.
        assertEquals("502", order.get("deskId"));
        assertEquals("3001", order.get("shopId"));

        ShadowActivity.IntentForResult result = Shadows.shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(PayResultActivity.class.getName(), result.intent.getComponent().getClassName());
        // The screen uses request code 9 and pay type 1 for Alipay. The WeChat test below gets
        // type 0.
        assertEquals(9, result.requestCode);
        assertEquals(1, result.intent.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        assertEquals(order.get("order_id"), result.intent.getStringExtra("PAY_RESULT_TRADEID"));
        // The payment notice reaches the server: the result screen shows the trade, then finishes this one.
        assertTrue(BrandEndpoints.markPaid(state, (String) order.get("order_id")));
        assertTrue(Screens.visibleTexts(Screens.start(result.intent)).contains("交易成功"));
        // Handing RESULT_OK back from the result screen is what makes the pay screen finish.
        Shadows.shadowOf(pay).receiveResult(result.intent, Activity.RESULT_OK, null);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anotherShopFromThePopupShowsItsOwnPayMethods() {
        Activity pay = payScreen();
        click(pay.findViewById(R.id.ll_brand_manualpay_shopselect));
        GridView shops = popupRoot().findViewById(R.id.gridview_popwindow_brand_shopselect);
        // Position and id 1 select the second shop in the popup grid, and settle lets its pay
        // methods load.
        shops.performItemClick(null, 1, 1);
        Screens.settle(300);
        assertEquals("青木咖啡 西城店", ((Button) pay.findViewById(R.id.btn_brand_manualpay_shopselect)).getText().toString());
        // The second shop has no desks and takes only Alipay, so the desk row hides and there is
        // no WeChat button.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_brand_manualpay_deskselect).getVisibility());
        assertNotNull(withText(pay.findViewById(R.id.ll_brand_manualpay_btnparent), "支付宝支付"));
        assertEquals(null, withText(pay.findViewById(R.id.ll_brand_manualpay_btnparent), "微信支付"));
    }

    @Test
    public void alipayCancelledShowsAFailureAndTheOrderStaysUnpaid() {
        Activity pay = payScreen();
        ((EditText) pay.findViewById(R.id.edit_brand_manualpay_input)).setText("20");
        click(payButton(pay, "支付宝支付"));
        // nextResult is not set here, so Alipay answers with a failure and the new order stays at
        // status 0.
        assertTrue(dialogTexts().contains("支付失败"));
        assertEquals(0L, state.table("manualOrders").get(0).get("status"));
    }

    @Test
    public void anAmountTypedAndDeletedIsNoAmount() {
        Activity pay = payScreen();
        EditText amount = pay.findViewById(R.id.edit_brand_manualpay_input);
        amount.setText("20");
        // Deleting both characters of "20" leaves an empty field, which must count as no amount at
        // all.
        amount.getText().delete(1, 2);
        amount.getText().delete(0, 1);
        click(payButton(pay, "支付宝支付"));
        assertEquals("请输入有效的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("manualOrders").isEmpty());
    }

    @Test
    public void wechatPayNeedsWechatAndAnAmount() {
        Activity pay = payScreen();
        click(payButton(pay, "微信支付"));
        assertEquals("请输入有效的金额", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.edit_brand_manualpay_input)).setText("8.5");
        click(payButton(pay, "微信支付"));
        // With an amount of 8.5 the refusal is now the missing WeChat app, and still no order is
        // created.
        assertEquals("未安装微信,请选用其它支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("manualOrders").isEmpty());

        // Once this error code is set the WeChat call goes ahead, and 0 reports a successful
        // payment through the entry screen.
        WXAPIFactory.testPayErrCode = 0;
        click(payButton(pay, "微信支付"));
        Map<String, Object> order = state.table("manualOrders").get(0);
        assertEquals("weixin", order.get("payType"));
        // WeChat answers through the app's WXPayEntryActivity, which tells this screen.
        Screens.start(Shadows.shadowOf(app).getNextStartedActivity());
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("PAY_RESULT_PAYTYPE", -1));
        assertEquals(order.get("order_id"), result.getStringExtra("PAY_RESULT_TRADEID"));
    }

    @Test
    public void withNoBrandItAsksForOneFirst() {
        Screens.login("13800000000");
        // The user is logged in but there is no brand extra, so the screen first asks for a brand
        // through BrandSelectActivity, started for a result.
        Activity pay = Screens.start(new Intent(app, BrandManualPayActivity.class));
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(BrandSelectActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertTrue(ask.intent.getBooleanExtra("SELECT_BRAND_FORRESULT", false));

        Activity select = Screens.start(ask.intent);
        click(select.findViewById(R.id.item_brand_brandselect));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        // The pay screen loads the chosen brand only after this result arrives, and settle gives
        // that load time to finish.
        Shadows.shadowOf(pay).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Screens.settle(1500);
        assertTrue(Screens.visibleTexts(pay).contains("青木咖啡"));
        assertNotNull(pay.findViewById(R.id.ll_brand_manualpay_btnparent));
    }

    @Test
    public void shopAndDeskTapsBeforeABrandHasLoadedDoNothing() {
        // With no login and no brand there is no shop or desk data, so the taps must neither crash
        // nor close the screen.
        Activity pay = Screens.start(new Intent(app, BrandManualPayActivity.class));
        click(pay.findViewById(R.id.ll_brand_manualpay_shopselect));
        click(pay.findViewById(R.id.ll_brand_manualpay_deskselect));
        assertFalse(pay.isFinishing());
    }
}
