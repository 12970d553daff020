/*
 * Tests the bill history screen for one brand: its three tabs (paid, awaiting payment, points), a
 * paid bill's detail, and the points list adapter's row reuse. Each test first rebuilds the fixed
 * payment data with `PayTestSupport.fresh()`, so bills 50001 (unpaid) and 50002 (paid) and a +200
 * points entry exist. Every tab switch loads its list anew, hence a settle before reading.
 */
package com.telderex.mall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.BillHistoryListActivity;
import com.telderex.mall.adapters.ScoreHistoryAdapter;
import com.telderex.mall.domain.ScoreBill;
import com.telderex.mallapp.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the bills, paid, awaiting payment and points. */
public class BillHistoryTest extends AppTest {

    @Test
    public void theThreeTabsListTheirBills() {
        PayTestSupport.fresh();
        Activity bills = Screens.start(new Intent(app, BillHistoryListActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        List<String> paid = Screens.visibleTexts(bills);
        assertTrue(paid.toString(), paid.contains("订单号:50002"));
        // The paid tab opens first, and it must not list the unpaid bill.
        assertFalse(paid.contains("订单号:50001"));

        bills.findViewById(R.id.rbtn_billhistory_list_waitting_pay).performClick();
        Screens.settle(1500);
        List<String> waiting = Screens.visibleTexts(bills);
        assertTrue(waiting.toString(), waiting.contains("订单号:50001"));
        assertTrue(waiting.contains("待支付"));
        assertFalse(waiting.contains("订单号:50002"));

        bills.findViewById(R.id.rbtn_billhistory_list_score).performClick();
        Screens.settle(1500);
        List<String> points = Screens.visibleTexts(bills);
        assertTrue(points.toString(), points.contains("+200"));
        assertTrue(points.contains("消费获得"));
    }

    @Test
    public void aPointsRowReusedForABillWithoutABrandShowsNoBrandName() {
        PayTestSupport.fresh();
        Activity bills = Screens.start(new Intent(app, BillHistoryListActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        ScoreHistoryAdapter adapter = new ScoreHistoryAdapter(bills);
        // Two bills parsed from JSON: the first has a brand and the second has none.
        adapter.setScoreBills(new com.google.gson.Gson().fromJson("[{\"brand\":{\"name\":\"青木咖啡\"},\"score\":5},{\"score\":3}]",
                new com.google.gson.reflect.TypeToken<ArrayList<ScoreBill>>() { }.getType()));
        ListView list = new ListView(bills);
        // Row 0's view is passed in as the reused view for row 1, so a brand name kept from the
        // first bill would show up here.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        // The brand name must be cleared rather than left as 青木咖啡.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_item_scorehistory_brandname)).getText().toString());
    }

    @Test
    public void aPaidBillsDetailShowsThePointsItGave() {
        PayTestSupport.fresh();
        Activity bills = Screens.start(new Intent(app, BillHistoryListActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        ListView list = bills.findViewById(R.id.listview_billhistory_list);
        // Clicking the first paid row opens its detail; `followNext` runs that screen so its texts
        // can be read.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        List<String> detail = Screens.visibleTexts(Screens.followNext(bills));
        assertTrue(detail.toString(), detail.contains("获得积分:200"));
    }
}
