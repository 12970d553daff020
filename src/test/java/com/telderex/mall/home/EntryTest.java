package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AllEntityActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.LocatingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLocationManager;

public class EntryTest extends AppTest {

    @Before
    public void framesFollowTheClock() {
        // The locating screen's animations repeat for ever: frames only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void locatingFindsTheNearestMall() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = Shadows.shadowOf(lm);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity locating = Screens.start(new Intent(app, LocatingActivity.class));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(120.100);
        fix.setLatitude(30.291);
        fix.setTime(System.currentTimeMillis());
        slm.simulateLocation(fix);
        Screens.settle(1500);
        Activity home = Screens.followNext(locating);
        assertTrue(home instanceof EntityMainPageActivity);
        assertTrue(Screens.visibleTexts(home).toString(), Screens.visibleTexts(home).contains("西城广场"));
    }
}
