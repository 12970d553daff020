/*
 * Walks the crowdfunding prize screens through their effects on the server. A won prize (period
 * 402) gets an address, is confirmed and is then marked as received; a received prize offers a
 * flaunt; and a top-up prize (403) takes a phone number. Each test logs in, opens the screen the
 * way the app does, acts on its views and then polls the "crowdPeriods" rows for the fields that
 * changed.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.crowdfunding.AwardFictitiousStatusActivity;
import com.telderex.mall.activitys.crowdfunding.AwardStatusActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingHistoryActivity;
import com.telderex.mall.activitys.crowdfunding.ShareFlauntOrderActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class AwardTest extends CrowdTestBase {

    private CrowdfundingPeriod period(String id) {
        // Round-trips the server's row through JSON so that the screen gets a CrowdfundingPeriod
        // carrying the same values; Gson drops any key that matches no field.
        return new Gson().fromJson(new Gson().toJson(state.find("crowdPeriods", "periodId", id)), CrowdfundingPeriod.class);
    }

    /** The first won prize (402), opened from the history's won tab as the app opens it. */
    private AwardStatusActivity fromHistory() {
        CrowdfundingHistoryActivity history = start(CrowdfundingHistoryActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        // The won tab is index 2, and the click waits until period 402 leads its ids, so item 0 is
        // that prize.
        assertTrue(texts(history), waitFor(() -> HistoryTest.ids(HistoryTest.tab(history, 2)).startsWith("402")));
        return (AwardStatusActivity) Screens.start(HistoryTest.clickItem(history, HistoryTest.tab(history, 2), 0));
    }

    @Test
    public void aWonPrizeGetsAnAddressAndItsReceiptConfirmed() {
        Screens.login("13800000000");
        AwardStatusActivity a = fromHistory();
        click(a.findViewById(R.id.tv_crwodfunding_awardstatus_modifyaddress_btn));
        Intent pick = next(a);
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        Address chosen = new Gson().fromJson(
                "{\"addressId\":1,\"userName\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"东湖路88号 3幢 501\"}", Address.class);
        // Hands the picker's result back as if an address had been chosen, without running the
        // picker screen.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS", chosen));
        assertTrue(texts(a), texts(a).contains("东湖路88号 3幢 501"));

        click(a.findViewById(R.id.tv_crwodfunding_awardstatus_confirmaddress_btn));
        // The server stores the address id as the string "1", although the Address was built with
        // the number 1; a confirmed address puts orderStep at 3.
        waitFor(() -> "1".equals(state.find("crowdPeriods", "periodId", "402").get("addressId")));
        assertEquals(3L, state.find("crowdPeriods", "periodId", "402").get("orderStep"));
        // opened again, the prize waiting to be shipped shows the chosen address
        AwardStatusActivity again = fromHistory();
        assertTrue(texts(again), texts(again).contains("等待发货") && texts(again).contains("东湖路88号 3幢 501"));

        // The first screen a is used here, not again; confirming receipt moves orderStep from 3 to
        // 5.
        click(a.findViewById(R.id.tv_crwodfunding_awardstatus_confirm_deliveried_btn));
        assertTrue(waitFor(() -> Long.valueOf(5).equals(state.find("crowdPeriods", "periodId", "402").get("orderStep"))));
    }

    @Test
    public void aReceivedPrizeCanBeFlaunted() {
        // Setting orderStep to 5 before the screen opens puts the prize straight into the received
        // state.
        state.find("crowdPeriods", "periodId", "402").put("orderStep", 5L);
        Screens.login("13800000000");
        AwardStatusActivity a = fromHistory();
        assertTrue(texts(a), texts(a).contains("我要晒单"));
        click(textView(a, "我要晒单"));
        assertEquals(ShareFlauntOrderActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void aTopUpPrizeTakesAPhoneNumber() {
        Screens.login("13800000000");
        AwardFictitiousStatusActivity a = start(AwardFictitiousStatusActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                "INTENT_EXTRA_KEY_PERIOD", period("403"));
        TextView phone = a.findViewById(R.id.tv_crwodfunding_awardfictitious_status_receiver_name_edit);
        // A 7-digit number is refused with a toast and never reaches the server, so rechargeMobile
        // stays null; the 11-digit number below is accepted.
        phone.setText("1380000");
        click(a.findViewById(R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(state.find("crowdPeriods", "periodId", "403").get("rechargeMobile"));

        phone.setText("13912345678");
        click(a.findViewById(R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn));
        assertTrue(waitFor(() -> "13912345678".equals(state.find("crowdPeriods", "periodId", "403").get("rechargeMobile"))));
    }
}
