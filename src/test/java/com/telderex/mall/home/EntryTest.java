/*
 * Drives the app's entry path under Robolectric. The locating screen gets a simulated network fix
 * from the shadow location service, finishes, and hands over to the home page of the nearest mall.
 * When there is no fix, or no mall is found, it hands over to the entity list instead. Each test
 * first resets the app's locating singleton by reflection, because it keeps its last fix across
 * tests. Tests that locate join the leftover timeout threads at the end. Screens are started
 * through the base class's start and followNext, which step the clock and main looper together.
 */
package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AllEntityActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.LocatingActivity;
import com.telderex.mall.activitys.SplashActivity;
import com.telderex.mall.cache.EntityCache;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.widget.TestLayout;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;

public class EntryTest extends HomeAppTest {

    /** The app's locating singleton outlives a test: forget the fix an earlier test gave it. */
    private ShadowLocationManager freshLocation() throws Exception {
        // This is the app's own LocationManager, not the platform one, and its private fields are
        // reached by name. Renaming them there makes this reset throw NoSuchFieldException.
        Object manager = com.telderex.mall.util.location.LocationManager.getInstance();
        for (String name : new String[] {"located", "lastLocation"}) {
            Field f = manager.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // located is a primitive boolean, so it must get a boxed false, because setting null
            // on it would throw. lastLocation is an object field and gets null.
            f.set(manager, name.equals("located") ? (Object) false : null);
        }
        // Each test sets the providers' enabled state on this shadow itself before it locates.
        return Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Each locate leaves a thread that locates anew after 5 s unless a fix came; it would reach into
     * the next test, where the singleton has forgotten the fix, so it ends here.
     */
    private static void endLocateTimeouts() throws InterruptedException {
        // Threads are matched by name only. join has no timeout, so the test waits out each such
        // thread's whole delay.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("LocationManager".equals(t.getName())) {
                t.join();
            }
        }
    }

    /** The locating screen, started and given a network fix at this point. */
    private Activity locateAt(ShadowLocationManager slm, double longitude, double latitude) {
        // start has already settled 1.5 s here, so the screen has registered for updates before
        // the fix below is pushed.
        Activity locating = start(new Intent(app, LocatingActivity.class));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to the listeners the locating screen registered with the shadow service.
        slm.simulateLocation(fix);
        // Gives the screen 1.5 s of stepped clock to look up the nearest mall on the stub server
        // and start the next screen.
        settle(1500);
        return locating;
    }

    @Test
    public void locatingFindsTheNearestMall() throws Exception {
        ShadowLocationManager slm = freshLocation();
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The test expects these coordinates to be nearest to the mall named in the last
        // assertion.
        Activity locating = locateAt(slm, 120.100, 30.291);
        // Finishing shows the screen handed over rather than waiting for more fixes.
        assertTrue(locating.isFinishing());
        Activity home = followNext(locating);
        assertTrue(home instanceof EntityMainPageActivity);
        assertTrue(Screens.visibleTexts(home).contains("西城广场"));
    }

    @Test
    public void locatingAgainAfterMovingFindsTheNewNearestMall() throws Exception {
        ShadowLocationManager slm = freshLocation();
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Each row holds a longitude, a latitude and the mall expected nearest there. The second
        // point lies near the other mall, so the second lookup must use the new fix and not the
        // first.
        for (String[] at : new String[][] {{"120.100", "30.291", "西城广场"}, {"120.155", "30.274", "东湖购物中心"}}) {
            Activity home = followNext(locateAt(slm, Double.parseDouble(at[0]), Double.parseDouble(at[1])));
            assertTrue(at[2], Screens.visibleTexts(home).contains(at[2]));
        }
        // Both locates may leave a timeout thread, and all are joined before the next test resets
        // the singleton.
        endLocateTimeouts();
    }

    @Test
    public void locatingWhereDecimalsTakeACommaFindsTheNearestMall() throws Exception {
        ShadowLocationManager slm = freshLocation();
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        java.util.Locale locale = java.util.Locale.getDefault();
        // The German locale writes decimals with a comma, for example 120,155. The test expects
        // the lookup to find the mall even when the default locale formats numbers that way.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertTrue(Screens.visibleTexts(followNext(locateAt(slm, 120.155, 30.274))).contains("东湖购物中心"));
        } finally {
            // This is restored in finally, so a failed assertion does not leave the JVM-wide
            // default locale changed for later tests.
            java.util.Locale.setDefault(locale);
        }
        endLocateTimeouts();
    }

    @Test
    public void aRefusedLookupAlsoLeadsToTheList() throws Exception {
        ShadowLocationManager slm = freshLocation();
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // This is the stub server's live list, changed in place. The copy keeps its entries so
        // they can be put back.
        java.util.List<java.util.Map<String, Object>> entities = stubserver.MallServer.state().entities();
        java.util.List<java.util.Map<String, Object>> saved = new java.util.ArrayList<>(entities);
        try {
            // The state object is the lock, and it is held while the shared list changes.
            synchronized (stubserver.MallServer.state()) {
                // Removes every entity whose type is 0, so the lookup near this point has nothing
                // of that type to return.
                entities.removeIf(e -> ((Number) e.get("type")).intValue() == 0);
            }
            Activity locating = locateAt(slm, 120.1, 30.3);
            // The expected toast asks the person to choose the location by hand. The next start
            // must be the entity list.
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("定位失败，请手动选择您所在的位置"));
            assertEquals(AllEntityActivity.class.getName(),
                    Shadows.shadowOf(locating).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // clear then addAll puts the saved entries back in their old order, whatever the test
            // removed.
            synchronized (stubserver.MallServer.state()) {
                entities.clear();
                entities.addAll(saved);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withNoFixThePersonChoosesAMallAndTheNextStartOpensIt() throws Exception {
        ShadowLocationManager slm = freshLocation();
        // With both providers off there is no way to get a fix, so the locating screen is expected
        // to go straight to the list.
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity locating = start(new Intent(app, LocatingActivity.class));
        Intent next = Shadows.shadowOf(locating).peekNextStartedActivity();
        assertEquals(AllEntityActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(next.getBooleanExtra(AllEntityActivity.EXTRA_NEED_BACK, true));

        Activity all = followNext(locating);
        // Opened with no way back: the back button is hidden and back does nothing.
        assertEquals(View.INVISIBLE, all.findViewById(R.id.ibtn_all_entity_back).getVisibility());
        all.onBackPressed();
        assertFalse(all.isFinishing());
        // The list names the malls and the brand alike.
        assertTrue(Screens.visibleTexts(all).containsAll(java.util.Arrays.asList("东湖购物中心", "西城广场", "青木咖啡")));
        // The cards are drawn: a point of the first one is not the page's background.
        ImageView card = rowOf(all, 0).findViewById(R.id.iv_item_brand_brandselect);
        // Waits up to 25 × 200 ms = 5 s of stepped clock for the card's image to be set, and stops
        // early once a drawable is there.
        for (int i = 0; i < 25 && card.getDrawable() == null; i++) {
            settle(200);
        }
        View screen = all.getWindow().getDecorView();
        // Native graphics mode makes drawing produce real pixels, so the decor view can be
        // rendered into this bitmap.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // The top-right pixel stands for the page background. The point 8 px inside the card's
        // top-left corner must differ from it.
        assertNotEquals(shot.getPixel(screen.getWidth() - 1, 0), shot.getPixel(at[0] + 8, at[1] + 8));

        // A finger on the strip of each card that the cards below leave showing opens that card,
        // though the list sits below the back button.
        String[] ids = {"1001", "1002", "2001", "2002"};
        // getNextStartedActivity consumes the intent, so each check sees only the start made by
        // its own tap.
        for (int i = 3; i >= 0; i--) {
            tapCard(all, i);
            assertEquals(ids[i], Shadows.shadowOf(all).getNextStartedActivity().getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        }
        // Position 1 holds entity 1002, and this time the started home is followed for real.
        tapCard(all, 1);
        Activity home = followNext(all);
        assertTrue(home instanceof EntityMainPageActivity);
        assertTrue(Screens.visibleTexts(home).contains("西城广场"));
        // Choosing a card also stores it as the current entity in the cache, and the splash check
        // below relies on that.
        NewEntity saved = EntityCache.getInstance().loadCurrentEntity();
        assertEquals("1002", saved.getId());

        // The next start goes from the splash straight to the chosen mall.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isCrowdfundingFirstStart", false).commit();
        // With the first-start flag cleared just above, the splash is expected to skip that path
        // and open the saved mall after its delay.
        Activity splash = start(new Intent(app, SplashActivity.class));
        // This adds 1.5 s of stepped clock on top of start's own settle, so the splash delay can
        // run out.
        settle(1500);
        Intent again = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(EntityMainPageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1002", ((NewEntity) again.getSerializableExtra("INTENT_KEY_CURRENT_ENTITY")).getId());
    }

    /** A finger down and up on the middle of the showing strip of the card at this position. */
    private static void tapCard(Activity activity, int position) {
        TestLayout card = (TestLayout) rowOf(activity, position);
        // The y is a point contentHeight/2 above the card's bottom edge, in the parent's
        // coordinates. For example, top 300, measuredHeight 200 and contentHeight 80 give y = 300
        // + 200 − 40 = 460.
        float y = card.getTop() + card.measuredHeight - card.contentHeight / 2f;
        // The tap goes to the list, the card's parent, at x 100. The list's own touch handling
        // then has to pick the card from that point.
        Screens.tap((View) card.getParent(), 100, y);
        settle(300);
    }

    /** The list row showing the entity at this position. */
    static View rowOf(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listview_brand_selectbrand_list);
        // Rows carry their adapter position as an Integer tag, so only rows currently laid out can
        // be found, whatever their child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Integer.valueOf(position).equals(row.getTag())) {
                return row;
            }
        }
        // Fails with the number of laid-out rows when no row has this position.
        throw new AssertionError("no row " + position + " among " + list.getChildCount());
    }
}
