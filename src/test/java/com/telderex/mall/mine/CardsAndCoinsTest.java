/*
 * Checks the member card list and the coin bill against the stub server's seed for the logged-in
 * user. Card clicks are followed through the started intents, whose target page depends on the
 * card. The bill test adds records to the server, then pages through them by scrolling the list to
 * its end and signalling idle to the LoadMoreListView.
 */
package com.telderex.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.MainPageActivity;
import com.telderex.mall.activitys.MemberCardListActivity;
import com.telderex.mall.activitys.MyLiulianBillActivity;
import com.telderex.mall.brand.activity.BrandMainPageActivity;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import stubserver.MallServer;

/** Member cards (to the mall or brand page) and the durian-coin bill. */
public class CardsAndCoinsTest extends MineAppTest {

    @Test
    public void memberCardsListTheUsersCardsAndOpenTheirPages() {
        MemberCardListActivity cards = Screens.start(new Intent(app, MemberCardListActivity.class));
        List<String> texts = Screens.visibleTexts(cards);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的卡包", "卡数：2", "东湖购物中心", "150", "青木咖啡", "80")));

        ListView list = cards.findViewById(R.id.listview_membercard_list);
        // performItemClick takes the row view, its position and its id; here position and id are
        // both the row index.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent mall = Shadows.shadowOf(cards).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("1001", mall.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        // The second card leads to a brand page, not a mall page, and carries its own entity id
        // 2001.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent brand = Shadows.shadowOf(cards).getNextStartedActivity();
        assertEquals(BrandMainPageActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("2001", brand.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
    }

    @Test
    public void aUserWithNoCardsSeesNone() {
        // The members table is emptied under the state's monitor; logIn resets the seed before
        // each test, so the change does not outlive this test.
        synchronized (MallServer.state()) {
            MallServer.state().table("members").clear();
        }
        MemberCardListActivity cards = Screens.start(new Intent(app, MemberCardListActivity.class));
        assertTrue(Screens.visibleTexts(cards).contains("卡数：0"));
    }

    @Test
    public void coinBillShowsTheBalanceAndTheChangesPageByPage() {
        List<Map<String, Object>> records = MallServer.state().table("coinRecords");
        synchronized (MallServer.state()) {
            for (int i = 1; i <= 10; i++) {
                // Each added record scores 1 and is timed 1000 ms before the previous one, so i=1
                // is the newest of the ten and i=10 the oldest.
                records.add(Map.of("userId", user.userId, "name", "签到奖励", "type", "奖励",
                        "createTime", 1765000000000L - i * 1000, "score", 1));
            }
        }
        MyLiulianBillActivity bill = Screens.start(new Intent(app, MyLiulianBillActivity.class));
        // The balance stays "80": adding records does not change the total the screen shows.
        assertEquals("80", ((TextView) bill.findViewById(R.id.tv_my_liulianbill_total)).getText().toString());
        ListView list = bill.findViewById(R.id.listview_my_liulianbill);
        // Header and footer views are subtracted because the adapter a ListView returns counts
        // them; 10 real rows make the first page.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        List<String> texts = Screens.visibleTexts(bill);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的榴莲币", "青木咖啡 兑换", "-30", "+100")));

        // A scroll that comes to rest at the end loads the second page.
        for (int i = 0; i < 10; i++) {
            // Ten scrolls of a full list height move well past the rows. The idle notice that
            // loads the next page is then sent by hand.
            list.scrollListBy(list.getHeight());
        }
        Screens.settle(300);
        ((LoadMoreListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle(1500);
        // The second page brings the list to 12 rows, the ten added records plus two more.
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
