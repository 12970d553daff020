/*
 * Exercises the crowdfunding list screen against the test state tables: category tabs, one cell
 * per running period, the function row, paging, and the search, cart and back buttons. Each screen
 * test opens the list for entity 1001 through openList, which waits until the progress text has
 * appeared. Two tests build CrowdfundingListFragment pages inside a bare FragmentActivity instead.
 * One checks that a page removed during its first load gets no view back. The other checks that
 * each category page lists only its own periods. The paging test adds rows to the period table
 * before the list is opened, so the first load already sees them.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.crowdfunding.CrowdSearchActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingListActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingShoppingCartListActivity;
import com.telderex.mall.activitys.crowdfunding.FlauntOrderListActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mallapp.R;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.telderex.mall.adapters.CrowdfundingListPagerAdapter;
import com.telderex.mall.domain.CrowdfundingCategory;
import com.telderex.mall.fragment.CrowdfundingListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrowseTest extends CrowdTestBase {

    /**
     * The screen's whole text is the assertion message, so a timeout shows what was actually on
     * screen.
     */
    private CrowdfundingListActivity openList() {
        CrowdfundingListActivity list = start(CrowdfundingListActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(list), waitFor(() -> texts(list).contains("夺宝进度")));
        return list;
    }

    @Test
    public void listShowsCategoriesAndPeriodsAndOpensAPeriod() {
        CrowdfundingListActivity list = openList();
        String seen = texts(list);
        // Both category names present shows the category list arrived before any period
        // assertions.
        assertTrue(seen, seen.contains("数码") && seen.contains("生活"));
        // the function row from the server: 晒单 opens the flaunt list
        assertTrue(seen, seen.contains("分类") && seen.contains("晒单") && seen.contains("夺宝记录"));
        // The click goes to the label's parent view, the cell that holds the 晒单 label.
        click((View) textView(list, "晒单").getParent());
        assertEquals(FlauntOrderListActivity.class.getName(), next(list).getComponent().getClassName());
        // one cell for the one running period of the first category (announced ones are not listed)
        assertEquals(seen, seen.indexOf("蓝牙耳机"), seen.lastIndexOf("蓝牙耳机"));
        assertFalse(seen, seen.contains("电饭煲"));
        // the cell's product picture is sized from the cell's width
        assertTrue(row(list, "蓝牙耳机").findViewById(R.id.iv_item_crowdfunding_list_single_image).getHeight() > 0);

        // The period cell passes its period id 501 and relation id 71 as extras, taken from the
        // first category's running period in the test data.
        click(row(list, "蓝牙耳机"));
        Intent period = next(list);
        assertEquals(PeriodInfoActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("501", period.getStringExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID));
        assertEquals("71", period.getStringExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_RELATIONID));

        click(list.findViewById(R.id.crowd_funding_list_search));
        assertEquals(CrowdSearchActivity.class.getName(), next(list).getComponent().getClassName());

        // the list ("清单") screen
        click(list.findViewById(R.id.crowd_funding_list_shopping));
        Intent cart = next(list);
        assertEquals(CrowdfundingShoppingCartListActivity.class.getName(), cart.getComponent().getClassName());
        // The cart screen is started from the recorded intent to check its own title text.
        assertTrue(texts(Screens.start(cart)).contains("清单"));

        // Its picture buttons show a picture; back leaves the list.
        for (int id : new int[] {R.id.crowd_funding_list_search, R.id.crowd_funding_list_shopping, R.id.crowd_funding_list_back}) {
            // A non-null drawable on each of the three buttons shows its image resource was set.
            assertNotNull(((ImageView) list.findViewById(id)).getDrawable());
        }
        // Back finishes the list instead of starting another screen.
        click(list.findViewById(R.id.crowd_funding_list_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void switchingCategoryLoadsItsPeriods() {
        CrowdfundingListActivity list = openList();
        TabLayout tabs = list.findViewById(R.id.tablayout_crowdfunding_tab);
        // 电饭煲 belongs to the second category and 蓝牙耳机 to the first, so seeing only the former
        // shows the list was replaced, not appended to.
        tabs.getTabAt(1).select();
        // The wait's result is not asserted here; the assertion below reports the text if it timed
        // out.
        waitFor(() -> texts(list).contains("电饭煲"));
        String seen = texts(list);
        assertTrue(seen, seen.contains("电饭煲"));
        assertFalse(seen, seen.contains("蓝牙耳机"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // 12 running periods in the first category: two pages of 10
        List<Map<String, Object>> periods = state.table("crowdPeriods");
        // Eleven copies of the first period, ids 600 to 610, plus the original make 12 running
        // periods: a first page of 10 and a second page of 2.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> p = new LinkedHashMap<>(periods.get(0));
            p.put("periodId", String.valueOf(600 + i));
            periods.add(p);
        }
        CrowdfundingListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.listview_common_list);
        // before counts what the first load produced; the swipe must raise it.
        int before = rv.getAdapter().getItemCount();
        // a finger scrolls to the end of the list: the next page is asked for
        swipeUntil(rv, () -> rv.getAdapter().getItemCount() > before);
        // Exactly two more cells, the 12 - 10 left over for the second page.
        assertEquals(before + 2, rv.getAdapter().getItemCount());
        // With both pages in, scrolling to the last item must show 已全部加载 instead of asking for
        // more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Screens.settle(300);
        assertTrue(texts(list), texts(list).contains("已全部加载"));
    }

    @Test
    public void aPageLeftWhileItsFirstLoadIsOnTheWayStaysClosed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        CrowdfundingListFragment page = CrowdfundingListFragment.newInstance(
                new Gson().fromJson("{\"categoryId\":\"1\",\"categoryName\":\"数码\"}", CrowdfundingCategory.class), "1001");
        // commitNow attaches the page synchronously, so its first load can be sent when the looper
        // idles next.
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the first load is sent
        // Removed synchronously while the first answer is still outstanding.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        Screens.settle(1500); // its answer would have filled views that are gone
        // A null view shows the late answer did not bring the page's views back, and reaching this
        // line shows it threw nothing.
        assertNull(page.getView());
    }

    @Test
    public void categoryPagesListTheirOwnPeriods() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        ArrayList<CrowdfundingListFragment> pages = new ArrayList<>();
        for (String json : new String[] {"{\"categoryId\":\"1\",\"categoryName\":\"数码\"}",
                "{\"categoryId\":\"2\",\"categoryName\":\"生活\"}"}) {
            pages.add(CrowdfundingListFragment.newInstance(new Gson().fromJson(json, CrowdfundingCategory.class), "1001"));
        }
        // The adapter gets the same page list; the title of page 1 comes from the second
        // category's name.
        CrowdfundingListPagerAdapter adapter = new CrowdfundingListPagerAdapter(host.getSupportFragmentManager());
        adapter.setFragments(pages);
        pager.setAdapter(adapter);
        assertEquals("生活", adapter.getPageTitle(1));
        // ViewPager creates the page next to the current one, so the second page loads too; its
        // product appearing means both loads finished.
        assertTrue(texts(host), waitFor(() -> texts(host).contains("电饭煲")));
        // Each page's text is read separately, so a list shared between the pages would put both
        // product names in one of them.
        String first = textsOf(pages.get(0).getView());
        String second = textsOf(pages.get(1).getView());
        assertTrue(first, first.contains("蓝牙耳机") && !first.contains("电饭煲"));
        assertTrue(second, second.contains("电饭煲") && !second.contains("蓝牙耳机"));
    }
}
