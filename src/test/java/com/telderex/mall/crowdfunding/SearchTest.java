/*
 * Tests searching periods by hot word or by typed term, and browsing them by class, including
 * paging of the result list. moreCookers copies period 502 eleven times, so both the second class
 * and the term match twelve periods and the list needs a second page. Result counts are read
 * through the header-view wrapper so the footer row is not counted. A last test checks that one
 * send action from the keyboard starts exactly one search.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.crowdfunding.CrowdClassifyActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdClassifyListActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdSearchActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdSearchListActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends CrowdTestBase {

    /** Eleven more rice cookers of the second class: twelve matches, two pages. */
    private void moreCookers() {
        // Each copy keeps 502's product and class, and only the period id changes: 600 for i = 0
        // up to 610 for i = 10.
        for (int i = 0; i < 11; i++) {
            java.util.Map<String, Object> p = new java.util.LinkedHashMap<>(state.find("crowdPeriods", "periodId", "502"));
            p.put("periodId", String.valueOf(600 + i));
            state.table("crowdPeriods").add(p);
        }
    }

    /** The periods the list holds (its footer row not counted). */
    private static int rows(Activity a) {
        android.widget.ListView list = a.findViewById(R.id.crowd_funding_classifysub_listview);
        // The list's own adapter wraps the period adapter to add the footer, so its count would
        // include that row.
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void hotWordAndTypedSearchListMatchingPeriods() {
        moreCookers();
        CrowdSearchActivity search = start(CrowdSearchActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(search), waitFor(() -> texts(search).contains("电饭煲")));

        click(textView(search, "耳机"));
        // The hot word's result list holds the earphone period and no rice cooker.
        Activity found = follow(search, CrowdSearchListActivity.class, "蓝牙耳机");
        assertFalse(texts(found), texts(found).contains("电饭煲"));
        click(row(found, "蓝牙耳机"));
        assertEquals("501", next(found).getStringExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID));

        EditText box = search.findViewById(R.id.crowd_funding_search_edit);
        box.setText("饭煲");
        // The send action runs the search for the typed text, and the settle lets the started
        // result screen come up.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle(500);
        Activity cookers = follow(search, CrowdSearchListActivity.class, "电饭煲");
        // scrolled to the end, page 2 comes after page 1
        swipeUntil(cookers.findViewById(R.id.crowd_funding_classifysub_listview), () -> texts(cookers).contains("搜索结果:饭煲 (12)"));
        assertTrue(texts(cookers), texts(cookers).contains("搜索结果:饭煲 (12)"));
        // the term is kept among the recent searches
        CrowdSearchActivity again = start(CrowdSearchActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(again), texts(again).contains("饭煲"));
        // The picture buttons of both screens show a picture; the bin clears the recent searches.
        for (int id : new int[] {R.id.crowd_funding_search_back, R.id.crowd_funding_search_shopping, R.id.crowd_funding_latelysearch_delete}) {
            assertNotNull(((ImageView) again.findViewById(id)).getDrawable());
        }
        for (int id : new int[] {R.id.crowd_funding_classify_sub_back, R.id.crowd_funding_classify_sub_shopping}) {
            assertNotNull(((ImageView) cookers.findViewById(id)).getDrawable());
        }
        // After the bin is clicked, only the visible texts are checked for the term.
        click(again.findViewById(R.id.crowd_funding_latelysearch_delete));
        assertFalse(texts(again), Screens.visibleTexts(again).contains("饭煲"));
    }

    @Test
    public void classifyListsPeriodsOfTheChosenClass() {
        moreCookers();
        CrowdClassifyActivity classify = start(CrowdClassifyActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        assertTrue(texts(classify), waitFor(() -> texts(classify).contains("生活")));
        click(row(classify, "生活"));
        Intent next = next(classify);
        assertEquals(CrowdClassifyListActivity.class.getName(), next.getComponent().getClassName());
        // The chosen class is passed as classifyId 2, the class of the copied cookers.
        assertEquals("2", next.getStringExtra("classifyId"));
        Activity list = Screens.start(next);
        assertTrue(texts(list), waitFor(() -> texts(list).contains("电饭煲")));
        assertFalse(texts(list), texts(list).contains("蓝牙耳机"));
        // scrolled to the end, page 2 comes after page 1
        swipeUntil(list.findViewById(R.id.crowd_funding_classifysub_listview), () -> rows(list) > 10);
        assertEquals(12, rows(list));
        // Its cart button shows a picture, and its own back button leaves it.
        assertNotNull(((ImageView) list.findViewById(R.id.crowd_funding_classify_sub_shopping)).getDrawable());
        click(list.findViewById(R.id.crowd_funding_classify_sub_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void oneSendFromTheKeyboardOpensOneSearch() {
        ActivityController<CrowdSearchActivity> c = Robolectric.buildActivity(CrowdSearchActivity.class,
                new Intent(app, CrowdSearchActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001")).setup();
        // The window has the focus, as on a device while the keyboard types into it.
        c.windowFocusChanged(true);
        EditText box = c.get().findViewById(R.id.crowd_funding_search_edit);
        box.requestFocus();
        box.setText("饭煲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle(500);
        // The first started intent carries the term as SearchName, and a second call to next
        // returns null, so the send started only one search screen.
        assertEquals("饭煲", next(c.get()).getStringExtra("SearchName"));
        assertNull(next(c.get()));
    }
}
