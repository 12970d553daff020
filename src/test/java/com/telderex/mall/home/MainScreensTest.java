/*
 * Covers the older mall home, MainPageActivity, and the NewMainActivity shell with its side menu
 * and tabs. The older home is checked for the detail it lists, for the screens its 切换 and 我的
 * buttons open, and for finishing during create when its intent names no entity. The shell's QR
 * code entry leads to the login while logged out. After a login and two seeded memberships on the
 * stub server, the tabs list only the joined mall and, on the brand tab, the joined brand. The
 * base class clears the members table before each test, so these rows do not outlive it.
 */
package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AllEntityActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.MainPageActivity;
import com.telderex.mall.activitys.MineActivity;
import com.telderex.mall.activitys.MyQrCodeActivity;
import com.telderex.mall.activitys.NewMainActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.MallServer;
import stubserver.Reply;

public class MainScreensTest extends HomeAppTest {

    @Test
    public void theOlderMallHomeListsItsDetail() {
        // The id and type go in under the same keys the newer home reads.
        Activity page = start(new Intent(app, MainPageActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001")
                .putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0));
        List<String> texts = waitFor(page, "青木咖啡10元代金券");
        // This waits for the coupon title from the stub server before the other texts are read.
        assertTrue(texts.toString(), texts.contains("青木咖啡10元代金券"));
        assertTrue(texts.toString(), texts.contains("东湖购物中心"));
        // The running grab-treasure periods and the coupons' face value.
        assertTrue(texts.toString(), texts.contains("蓝牙耳机") && texts.contains("¥10.00"));

        // 切换 and 我的 open the entity list and the user's page.
        page.findViewById(R.id.fl_mainpage_change).performClick();
        assertEquals(AllEntityActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.fl_mainpage_mine).performClick();
        assertEquals(MineActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderMallHomeWithoutAnEntityClosesCleanly() {
        // Only create is run, because the screen is expected to finish itself there when the
        // intent has no entity id.
        org.robolectric.android.controller.ActivityController<MainPageActivity> page = org.robolectric.Robolectric
                .buildActivity(MainPageActivity.class, new Intent(app, MainPageActivity.class)).create();
        assertTrue(page.get().isFinishing());
        // Destroyed by hand, because this screen was not started through start and endScreens does
        // not know it.
        page.destroy();
    }

    @Test
    public void theSideMenuNeedsALoginAndTheTabsListTheJoinedMallsAndBrands() {
        Activity main = start(new Intent(app, NewMainActivity.class));
        // Logged out, the QR code entry opens the login.
        main.findViewById(R.id.rl_slidemenu_myqrcode).performClick();
        assertEquals(LoginByPhone.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000000");
        synchronized (MallServer.state()) {
            // Each row ties user 10001 to one entity, 1001 for the mall and 2001 for the brand.
            MallServer.state().table("members").add(Reply.data("userId", "10001", "entityId", "1001", "level", 1L, "score", 30L));
            MallServer.state().table("members").add(Reply.data("userId", "10001", "entityId", "2001", "level", 1L, "score", 5L));
        }
        // A fresh shell is started, so it reads the login and the memberships seeded above.
        main = start(new Intent(app, NewMainActivity.class));
        main.findViewById(R.id.rl_slidemenu_myqrcode).performClick();
        // Once logged in, the same entry opens the QR code screen instead.
        assertEquals(MyQrCodeActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<String> texts = waitFor(main, "东湖购物中心");
        assertTrue(texts.toString(), texts.contains("东湖购物中心"));
        // The other mall has no membership row, so it must not be listed.
        assertTrue(texts.toString(), !texts.contains("西城广场"));
        // Switching to the brand tab is expected to list the joined brand.
        main.findViewById(R.id.rabtn_shop_videoshow_brand).performClick();
        texts = waitFor(main, "青木咖啡");
        assertTrue(texts.toString(), texts.contains("青木咖啡"));
    }
}
