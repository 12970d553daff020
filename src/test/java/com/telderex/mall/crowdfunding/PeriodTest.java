/*
 * Exercises the screen of one crowdfunding period in each of its states. These are running with a
 * buy-count editor, sold out with a countdown to the draw, drawn with a winner and links to
 * further screens, unknown to the server, and recreated after a configuration change. open starts
 * the screen with an entity id, a period id and a relation id, then waits until the period label
 * is shown. Several tests change the server's crowdPeriods rows before opening, and the screen
 * reads them on each start.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.crowdfunding.AllPartakeRecordActivity;
import com.telderex.mall.activitys.crowdfunding.FlauntOrderListActivity;
import com.telderex.mall.activitys.crowdfunding.MyBuyNumberActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.activitys.crowdfunding.ResultPastActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PeriodTest extends CrowdTestBase {

    private PeriodInfoActivity open(String periodId, String relationId) {
        PeriodInfoActivity a = start(PeriodInfoActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID, periodId,
                PeriodInfoActivity.INTENT_EXTRA_KEY_RELATIONID, relationId);
        // Waiting for the period label means the period's data has arrived before any assertion
        // reads the screen.
        waitFor(() -> texts(a).contains("期号"));
        return a;
    }

    @Test
    public void runningPeriodShowsProgressAndStepsTheCountByTheProductStep() {
        PeriodInfoActivity a = open("501", "71");
        String seen = texts(a);
        assertTrue(seen, seen.contains("蓝牙耳机") && seen.contains("期号：501") && seen.contains("立即购买"));
        assertFalse("no countdown and no winner while it runs", seen.contains("00:00:00") || seen.contains("幸运号码："));
        assertFalse("not joined: no numbers to see more of", seen.contains("查看更多"));
        EditText count = a.findViewById(R.id.edit_crowdfunding_periodinfo_count);
        // The count starts at the product's step of 10, and the price shown follows the count: 10
        // gives ￥10.00 and 20 gives ￥20.00.
        assertEquals("10", count.getText().toString());
        assertTrue(seen, seen.contains("￥10.00"));
        click(a.findViewById(R.id.tv_crowdfunding_periodinfo_add));
        assertEquals("20", count.getText().toString());
        assertTrue(texts(a).contains("￥20.00"));
        click(a.findViewById(R.id.tv_crowdfunding_periodinfo_sub));
        assertEquals("10", count.getText().toString());
        // At one step the minus button is disabled, so the count cannot drop below the step.
        assertFalse("no step below the product's step", a.findViewById(R.id.tv_crowdfunding_periodinfo_sub).isEnabled());

        // a typed count is rounded to the step when buying; buying first asks for a login
        count.setText("25");
        click(a.findViewById(R.id.iv_crowdfunding_periodinfo_buy));
        // 25 is not a multiple of the step of 10 and becomes 30 when buy is pressed; this happens
        // before the login check, which then stops the purchase.
        assertEquals("30", count.getText().toString());
        assertEquals(LoginByPhone.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void periodLinksOpenPastResultsRecordsAndFlauntOrders() {
        Screens.login("13800000000");
        PeriodInfoActivity a = open("401", "71");
        String seen = texts(a);
        // Period 401 is drawn, so the winner's name, the lucky number and a button to go on are
        // shown instead of progress counts.
        assertTrue(seen, seen.contains("获奖者：幸运星") && seen.contains("10000035") && seen.contains("立即前往"));
        assertTrue(seen, seen.contains("本期购买：60份"));
        assertFalse("drawn: no progress counts", seen.contains("总需:100份"));

        click(a.findViewById(R.id.ll_crowdfunding_periodinfo_buyinfo));
        // Each link is followed to the screen it starts, and that screen must show the given text.
        Activity numbers = follow(a, MyBuyNumberActivity.class, "10000061");
        assertTrue(texts(numbers), texts(numbers).contains("您购买了40份"));

        click(a.findViewById(R.id.tv_crowdfunding_periodinfo_history));
        follow(a, ResultPastActivity.class, "幸运星");

        click(a.findViewById(R.id.ll_crowdfunding_periodinfo_all));
        follow(a, AllPartakeRecordActivity.class, "测试用户");

        click(a.findViewById(R.id.tv_crowdfunding_periodinfo_sharehistory));
        follow(a, FlauntOrderListActivity.class, "第一次夺宝就中了，耳机音质很好！");

        // the button leads to the product's running period
        click(a.findViewById(R.id.iv_crowdfunding_periodinfo_buy));
        // On a drawn period, the buy button starts the period screen again for 501, the product's
        // running period.
        Intent nextPeriod = next(a);
        assertEquals("501", nextPeriod.getStringExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID));
    }

    @Test
    public void pastResultsShowAPeriodWithNoWinnerUser() {
        // Copies period 401 under id 400 with its own lucky number and no user entry, so the
        // past-results list must draw a row without a winner user.
        java.util.Map<String, Object> noUser = new java.util.LinkedHashMap<>(state.find("crowdPeriods", "periodId", "401"));
        noUser.put("periodId", "400");
        noUser.put("luckyNum", "10000099");
        noUser.remove("user");
        state.table("crowdPeriods").add(noUser);
        Activity past = start(ResultPastActivity.class, "mRelationId", "71");
        assertTrue(texts(past), waitFor(() -> texts(past).contains("10000099")));
        // Period 401 is still listed with its winner, so the row without a user did not break the
        // list.
        assertTrue(texts(past), texts(past).contains("幸运星"));
    }

    @Test
    public void aFullPeriodCountsDownToItsDrawAndIsDrawn() {
        // sold out a while ago: its draw is five minutes away
        java.util.Map<String, Object> full = state.find("crowdPeriods", "periodId", "501");
        full.put("lotteryStatus", 1L);
        full.put("drawTime", System.currentTimeMillis() + 5 * 60 * 1000);
        PeriodInfoActivity a = open("501", "71");
        String left = ((TextView) a.findViewById(R.id.tv_periodinfo_coutdown_time)).getText().toString();
        // Five minutes less the load time prints just under five minutes, so only the "04:" prefix
        // is checked.
        assertTrue(left, left.startsWith("04:"));
        assertFalse("no count editor and no winner", texts(a).contains("－") || texts(a).contains("幸运号码："));

        // once its moment has passed, the period is drawn among its buyers (all 20 shares are 幸运星's)
        full.put("drawTime", System.currentTimeMillis() + 2000);
        PeriodInfoActivity drawn = open("501", "71");
        assertTrue(texts(drawn), waitFor(() -> texts(drawn).contains("获奖者：幸运星")));
        assertFalse("no countdown and no count editor", texts(drawn).contains("00:00:00") || texts(drawn).contains("－"));
    }

    @Test
    public void unknownPeriodShowsTheServersRefusal() {
        // Period 999 is not in the server data, and the server's refusal message is shown on the
        // screen.
        PeriodInfoActivity a = start(PeriodInfoActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID, "999");
        assertTrue(texts(a), waitFor(() -> texts(a).contains("该期不存在")));
    }

    @Test
    public void aRecreatedPeriodScreenStaysOpen() {
        // Built with a controller rather than start, so that recreate can be called on the same
        // activity.
        ActivityController<PeriodInfoActivity> c = Robolectric.buildActivity(PeriodInfoActivity.class,
                new Intent(app, PeriodInfoActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001")
                        .putExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID, "501")).setup();
        assertTrue(waitFor(() -> texts(c.get()).contains("期号：501")));
        // as when the device is turned
        c.recreate();
        assertFalse(c.get().isFinishing());
        assertTrue(waitFor(() -> texts(c.get()).contains("期号：501")));
    }
}
