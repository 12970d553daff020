/*
 * Drives the app's cold start: the manifest's launcher intent must open SplashActivity, and where
 * the splash goes next depends on the "config" preferences. With the first-run flag unset it goes
 * to the crowdfunding guide, which then stores the flag as false. With the flag already false and
 * no mall chosen, it goes to locating. One test checks that the move waits for the main thread
 * rather than happening when the timer fires.
 */
package com.telderex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.CrowdfundingGuideActivity;
import com.telderex.mall.activitys.LocatingActivity;
import com.telderex.mall.activitys.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class StartTest extends AppTest {

    /**
     * Shared by two tests; it fails early if the manifest has no launcher, so later steps never
     * work with a null intent.
     */
    private Activity launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", main);
        Activity splash = Screens.start(main);
        assertTrue(splash instanceof SplashActivity);
        return splash;
    }

    @Test
    public void firstRunGoesFromSplashToTheCrowdfundingGuide() {
        assertTrue(app instanceof MyApplication);
        Activity splash = launch();
        // getNextStartedActivity takes the recorded intent off the queue, so a second call would
        // return the following one or null.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(CrowdfundingGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = Screens.start(next);
        assertTrue(Screens.visibleTexts(guide).size() > 0);
        // The guide clears the first-run flag as soon as it opens.
        assertEquals(false, app.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("isCrowdfundingFirstStart", true));
    }

    @Test
    public void theSplashMovesOnFromTheMainThread() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The one-second timer fires while the main thread is busy: nothing moves until it runs.
        Thread.sleep(1500);
        // peek leaves the recorded intent in place, so the check after settling can still take it;
        // null here shows the timer alone started nothing.
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Only after settling does the guide intent appear and the splash finish.
        Screens.settle(100);
        assertEquals(CrowdfundingGuideActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithNoMallChosenGoesToLocating() {
        // commit writes synchronously, so the false flag is stored before the splash starts and
        // reads it.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isCrowdfundingFirstStart", false).commit();
        Activity splash = launch();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LocatingActivity.class.getName(), next.getComponent().getClassName());
    }
}
