/*
 * Holds shared setup for the VIP tests and checks the VIP home of a mall. freshStart returns the
 * server to its seed and logs in the seed user, and screen builds an intent for mall 1001. The
 * home shows its functions, opens a function's web page and the activity list, and leaves on back.
 * A mall without VIP service shows a notice instead. An introduction image set on the server
 * replaces the service list, and tapping it opens the guide.
 */
package com.telderex.mall.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.services.ActivityListActivity;
import com.telderex.mall.activitys.services.VipServicesActivity_new;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.vipservice.VipGuideActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.MallServer;

public class VipHomeTest extends AppTest {

    /** The server back to its seed; the app fetches a client token afresh; the seed user logged in. */
    static void freshStart() {
        // The order matters: the reset drops issued tokens, so the client token is cleared for the
        // app to fetch one the reset server knows, and only then does the login run.
        MallServer.state().reset();
        TokenManager.getInstance().clearClientToken();
        Screens.login("13800000000");
    }

    /**
     * Every VIP screen here reads the mall from INTENT_KEY_CURRENT_ENTITY_ID; 1001 is the seeded
     * mall with VIP service.
     */
    static Intent screen(android.content.Context app, Class<?> cls) {
        Intent i = new Intent(app, cls);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        return i;
    }

    @Test
    public void vipHomeShowsTheFunctionsAndOpensTheActivities() {
        freshStart();
        VipServicesActivity_new home = Screens.start(screen(app, VipServicesActivity_new.class));
        Screens.settle(1000);
        List<String> texts = Screens.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("特色服务", "团队风采")));

        // A function with a page opens it.
        View first = home.findViewById(R.id.id_view_mall_func_item);
        first.performClick();
        Intent web = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEBURL_WEBACTIVITY_EXTRA").startsWith("https://www.mall.example/vip/services.html"));

        // The service banner of type "activity" opens the member activities.
        ListView list = home.findViewById(R.id.listview_vip_services);
        // The first position after the header rows is the first service banner, the one of type
        // activity.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityListActivity.class.getName(), next.getComponent().getClassName());

        // The back button shows a picture and leaves the VIP home.
        assertNotNull(((ImageView) home.findViewById(R.id.ibtn_mall_mainpage_back)).getDrawable());
        home.findViewById(R.id.ibtn_mall_mainpage_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aMallWithoutVipServiceSaysSo() {
        freshStart();
        Intent i = new Intent(app, VipServicesActivity_new.class);
        // Mall 1002 has no VIP settings, so the home shows the notice and no service section.
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1002");
        Activity home = Screens.start(i);
        Screens.settle(1000);
        List<String> texts = Screens.visibleTexts(home);
        assertFalse(texts.contains("特色服务"));
        assertTrue(texts.toString(), texts.contains("该商场暂未开通VIP服务"));
    }

    /** The introduction takes the place of the service list; a tap on it opens the guide. */
    @Test
    public void anIntroductionImageTakesThePlaceOfTheServiceList() {
        freshStart();
        // With vipIntroduce set on mall 1001's settings, the list holds no service item past the
        // headers, and clicking there starts nothing.
        MallServer.state().find("vipSettings", "entityId", 1001).put("vipIntroduce", "https://img.mall.example/vip/intro.jpg");
        VipServicesActivity_new home = Screens.start(screen(app, VipServicesActivity_new.class));
        Screens.settle(1000);
        ListView list = home.findViewById(R.id.listview_vip_services);
        assertEquals(null, list.getItemAtPosition(list.getHeaderViewsCount()));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.iv_vip_services_vipintroduct).performClick();
        // followNext starts the activity the home launched and returns it.
        Activity guide = Screens.followNext(home);
        assertEquals(VipGuideActivity.class, guide.getClass());
        assertTrue(Screens.visibleTexts(guide).contains("VIP服务"));
        // The guide shows the vip_introduce drawable resource, checked through the resource id it
        // was created from.
        assertEquals(R.drawable.vip_introduce, Shadows.shadowOf(((ImageView) guide.findViewById(R.id.iv_vip_guide_image))
                .getDrawable()).getCreatedFromResId());
    }
}
