/*
 * Covers the history screen of one user's periods, whose pager holds three fragments: running,
 * announced and won. Helpers find each tab's ListView by a depth-first search of its fragment's
 * view, read the rows back as space-separated period ids, and click a row to capture the intent it
 * starts. The tests check which seeded periods land in which tab and how won rows are drawn. They
 * also check which screen a won row opens depending on the prize's product type, and that a
 * logged-out user is sent to login first.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.crowdfunding.AwardFictitiousStatusActivity;
import com.telderex.mall.activitys.crowdfunding.AwardStatusActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingHistoryActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;

import org.junit.Test;

import java.util.List;

public class HistoryTest extends CrowdTestBase {

    /**
     * Searches depth-first in child order and returns the first ListView met, or null when the
     * subtree holds none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The list of the tab at this index (0 running, 1 announced, 2 won). */
    static ListView tab(CrowdfundingHistoryActivity a, int index) {
        // Relies on the fragment manager listing the pages in tab order, so indexes 0, 1 and 2
        // match the tabs.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        return list(pages.get(index).getView());
    }

    static String ids(ListView l) {
        StringBuilder sb = new StringBuilder();
        // Rows that are not CrowdfundingPeriod items are skipped; periods 401, 402 and 403 give
        // "401 402 403", and an empty list gives "".
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            Object item = l.getAdapter().getItem(i);
            if (item instanceof CrowdfundingPeriod) {
                sb.append(((CrowdfundingPeriod) item).getPeriodId()).append(' ');
            }
        }
        return sb.toString().trim();
    }

    static Intent clickItem(CrowdfundingHistoryActivity a, ListView l, int position) {
        // A fresh row view is built from the adapter, so a click works even for a position not
        // laid out on screen; the position is also passed as the id.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        return next(a);
    }

    @Test
    public void threeTabsListMyPeriodsAndOpenThem() {
        Screens.login("13800000000");
        CrowdfundingHistoryActivity a = start(CrowdfundingHistoryActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        // Waits until the won tab has rows, because the tabs load separately and the won tab is
        // read directly after.
        assertTrue(texts(a), waitFor(() -> texts(a).contains("进行中") && ids(tab(a, 2)).length() > 0));
        assertTrue(texts(a), texts(a).contains("已揭晓") && texts(a).contains("已中奖"));
        assertEquals("", ids(tab(a, 0)));
        assertEquals("401 402 403", ids(tab(a, 1)));
        assertEquals("402 403", ids(tab(a, 2)));
        assertFalse("announced and won rows are not calculating", texts(a).contains("正在计算"));
        View won = tab(a, 2).getChildAt(0);
        assertFalse("a won row shows no counts and no winner block", won.findViewById(R.id.tv_item_crowdfunding_history_list_totalcount).isShown()
                || won.findViewById(R.id.tv_item_crowdfunding_history_list_winnername).isShown());

        Intent period = clickItem(a, tab(a, 1), 0);
        assertEquals(PeriodInfoActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("401", period.getStringExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID));
        // a won object prize and a won top-up prize open their own screens
        assertEquals(AwardStatusActivity.class.getName(), clickItem(a, tab(a, 2), 0).getComponent().getClassName());
        assertEquals(AwardFictitiousStatusActivity.class.getName(), clickItem(a, tab(a, 2), 1).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWonPrizeOfASingleDigitTypeIsAnObjectPrize() {
        Screens.login("13800000000");
        ((java.util.Map<String, Object>) state.find("crowdPeriods", "periodId", "402").get("product")).put("productType", 1L);
        CrowdfundingHistoryActivity a = start(CrowdfundingHistoryActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(a), waitFor(() -> ids(tab(a, 2)).length() > 0));
        // An object prize row offers confirming the delivery address.
        assertEquals("确认收货地址", ((android.widget.TextView) tab(a, 2).getChildAt(0)
                .findViewById(R.id.tv_item_crowdfunding_history_list_confirmaddr)).getText().toString());
        assertEquals(AwardStatusActivity.class.getName(), clickItem(a, tab(a, 2), 0).getComponent().getClassName());
    }

    @Test
    public void aBuyShowsUnderRunningAndLoggedOutAsksForLogin() {
        // Started without a login, the screen's first started intent goes to the phone login
        // screen.
        CrowdfundingHistoryActivity out = start(CrowdfundingHistoryActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertEquals(LoginByPhone.class.getName(), next(out).getComponent().getClassName());

        Screens.login("13800000000");
        // Records a purchase of 5 shares of period 502 for user 10001, which makes that period the
        // only row under the running tab.
        state.table("crowdPartakes").add(stubserver.Reply.data("periodId", "502", "userId", "10001",
                "buyQuantity", 5L, "firstNum", 10000001L, "partakeTime", 1765200000000L));
        CrowdfundingHistoryActivity a = start(CrowdfundingHistoryActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(a), waitFor(() -> ids(tab(a, 0)).length() > 0));
        assertEquals("502", ids(tab(a, 0)));
        assertFalse("a running row below 100% is not calculating", texts(a).contains("正在计算"));
    }
}
