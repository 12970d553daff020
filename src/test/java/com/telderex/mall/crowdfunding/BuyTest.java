/*
 * Buys crowdfunding shares from a period screen and checks both the screens and the test state
 * tables for each way of paying. openPay logs in, opens period 501 for entity 1001, presses buy
 * and starts the payment screen it leads to. Paying with coins or points finishes the payment
 * screen and leads to the pay-success screen. The WeChat path also needs the order marked paid
 * through CrowdfundingEndpoints before its entry screen runs. Refusal for too few points, an
 * unpaid order after a failed payment, and pay-success screens started without a full trade are
 * covered too.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.MineActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.activitys.crowdfunding.PaySuccessActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.activitys.crowdfunding.SelectPayActivity;
import com.telderex.mallapp.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import stubserver.CrowdfundingEndpoints;

public class BuyTest extends CrowdTestBase {

    /** From the period screen, logged in, with the default count: the payment screen. */
    private SelectPayActivity openPay(String periodId) {
        Screens.login("13800000000");
        PeriodInfoActivity period = start(PeriodInfoActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID, periodId);
        // Waiting for the buy label means the period has loaded before its buy view is clicked.
        waitFor(() -> texts(period).contains("立即购买"));
        click(period.findViewById(R.id.iv_crowdfunding_periodinfo_buy));
        Intent pay = next(period);
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        // The cast holds because the intent's component was just checked to be SelectPayActivity.
        return (SelectPayActivity) Screens.start(pay);
    }

    private Map<String, Object> wallet() {
        return state.find("crowdWallets", "userId", "10001");
    }

    @Test
    public void payingWithCoinsBuysSharesAndShowsTheirNumbers() {
        SelectPayActivity pay = openPay("501");
        // With the default count of 10 shares the price line reads ￥10.00.
        assertTrue(texts(pay), texts(pay).contains("￥10.00"));
        click(pay.findViewById(R.id.rl_crowdfunding_selectpay_sel_liulianbill));
        // Choosing coins changes the price line to 10 coins for the same 10 shares.
        assertEquals("10榴莲币", ((TextView) pay.findViewById(R.id.tv_crowdfunding_selectpay_price)).getText().toString());
        click(pay.findViewById(R.id.btn_crowdfunding_selectpay_buy));
        waitFor(() -> pay.isFinishing());

        // Both values are read back from the state tables after the purchase; the tables hold
        // numbers as Long, hence 490L and 30L.
        assertEquals(490L, wallet().get("coin"));
        assertEquals(30L, state.find("crowdPeriods", "periodId", "501").get("buyUserNum"));
        Intent success = Shadows.shadowOf(pay).getNextStartedActivity();
        assertNotNull(success);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        Activity done = Screens.start(success);
        String seen = texts(done);
        assertTrue(seen, seen.contains("10榴莲币") && seen.contains("10000021") && seen.contains("期号:501"));
        assertTrue(seen, seen.contains("您购买了10份"));

        // sharing for more chances: the share stand-in answers that WeChat is missing
        click(done.findViewById(R.id.tv_crowdfunding_paysuccess_share));
        // The screen staying open is all the share click is checked for.
        assertFalse(done.isFinishing());

        // the delivery address is chosen from the address list and kept with the order
        click(done.findViewById(R.id.tv_crowdfunding_paysuccess_complete_address));
        Intent pick = next(done);
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        Address chosen = new Gson().fromJson("{\"addressId\":7,\"address\":\"东湖路1号\"}", Address.class);
        // receiveResult delivers the chosen address as if SelectAddressActivity had returned
        // RESULT_OK; its id 7 must then reach the first order row, where it is stored as the
        // string "7".
        Shadows.shadowOf(done).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS", chosen));
        assertTrue(waitFor(() -> "7".equals(state.table("crowdOrders").get(0).get("addressId"))));
    }

    @Test
    public void payingWithWeChatGoesThroughThePaymentNotice() {
        // A static field, set before the payment screen opens so everything done during this test
        // reads 0.
        WXAPIFactory.testPayErrCode = 0;
        SelectPayActivity pay = openPay("501");
        // No payment option is clicked, so the screen's default choice is used; the suffix check
        // below shows that choice leads to WeChat's entry screen.
        click(pay.findViewById(R.id.btn_crowdfunding_selectpay_buy));
        // Both conditions are waited for: the order row in the state tables and the activity
        // started by the payment screen.
        waitFor(() -> !state.table("crowdOrders").isEmpty() && Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        Map<String, Object> order = state.table("crowdOrders").get(0);
        // Status 0 is the order before payment; markPaid must report success for this order's id.
        assertEquals(0L, order.get("status"));
        // WeChat reports the payment to the server, then comes back to the app
        assertTrue(CrowdfundingEndpoints.markPaid(state, (String) order.get("order_id")));
        Intent wx = next(pay);
        // Matched by suffix so the check does not depend on the package the entry screen sits in.
        assertTrue(wx.getComponent().getClassName(), wx.getComponent().getClassName().endsWith("WXPayEntryActivity"));
        Screens.start(wx);
        // The payment screen finishes only once the entry screen has run after the order was
        // marked paid.
        waitFor(() -> pay.isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), next(pay).getComponent().getClassName());
    }

    @Test
    public void payingWithMemberPointsLowersThePointsOnTheMembersCardInMine() {
        SelectPayActivity pay = openPay("501");
        click(pay.findViewById(R.id.rl_crowdfunding_selectpay_sel_score));
        // Points are priced at 10 per share here: 10 shares give 100 points.
        assertEquals("100积分", ((TextView) pay.findViewById(R.id.tv_crowdfunding_selectpay_price)).getText().toString());
        click(pay.findViewById(R.id.btn_crowdfunding_selectpay_buy));
        waitFor(() -> pay.isFinishing());
        // the mall card held 150 points
        MineActivity mine = Screens.start(new Intent(app, MineActivity.class));
        // 150 points on the card minus the 100 spent leaves 50, which must appear on the Mine
        // screen once its data loads.
        assertTrue(Screens.visibleTexts(mine).toString(), waitFor(() -> Screens.visibleTexts(mine).contains("50")));
    }

    @Test
    public void refusalsAndUnpaidOrdersAreShown() {
        // too few points: the screen refuses before asking the server
        state.find("members", "entityId", "1001").put("score", 50L);
        SelectPayActivity pay = openPay("501");
        click(pay.findViewById(R.id.rl_crowdfunding_selectpay_sel_score));
        TextView buy = pay.findViewById(R.id.btn_crowdfunding_selectpay_buy);
        assertEquals("积分不足", buy.getText().toString());
        assertFalse(buy.isEnabled());

        // Alipay left without paying: the order stays unpaid and the screen shows Alipay's answer
        click(pay.findViewById(R.id.rl_crowdfunding_selectpay_sel_alipay));
        // The same button, clicked after switching the payment method away from points.
        click(buy);
        waitFor(() -> Screens.dialogTexts().contains("支付失败"));
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("支付失败"));
        // An order row exists although payment failed, so the order is created before paying and
        // keeps status 0.
        assertEquals(0L, state.table("crowdOrders").get(0).get("status"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidTradeWhosePeriodHasNoProductCanStillBeShared() {
        // The period carries no product; the share object supplies the title, link and award count
        // the share click uses.
        LiuLianTradeInfo trade = new Gson().fromJson("{\"order_id\":\"9001\",\"period\":{\"periodId\":\"501\",\"buyQuantity\":10},"
                + "\"share\":{\"title\":\"夺宝\",\"shareUrl\":\"https://front.shop.example/share/9001.html\",\"awardCnt\":1}}", LiuLianTradeInfo.class);
        PaySuccessActivity done = start(PaySuccessActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                PaySuccessActivity.EXTRA_TRADE_INFO, trade, PaySuccessActivity.EXTRA_PAY_STR, "10榴莲币");
        assertTrue(texts(done), texts(done).contains("您购买了10份"));
        click(done.findViewById(R.id.tv_crowdfunding_paysuccess_share));
        assertFalse(done.isFinishing());
    }

    @Test
    public void aPaySuccessScreenWithoutItsTradeShowsTheCountAndTakesAnAddress() {
        // No trade extra is passed, only the count 3 and the payment text, and the screen shows
        // that count.
        PaySuccessActivity done = start(PaySuccessActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                "INTENT_EXTRA_KEY_COUNT", 3, PaySuccessActivity.EXTRA_PAY_STR, "3榴莲币");
        assertTrue(texts(done), texts(done).contains("您购买了3份"));
        click(done.findViewById(R.id.tv_crowdfunding_paysuccess_complete_address));
        Intent pick = next(done);
        Shadows.shadowOf(done).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS",
                new Gson().fromJson("{\"addressId\":7,\"address\":\"东湖路1号\"}", Address.class)));
        // Only checks that the address result is taken without closing the screen.
        assertFalse(done.isFinishing());
    }
}
