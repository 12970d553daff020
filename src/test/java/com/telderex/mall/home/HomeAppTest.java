/*
 * A shared base for the home-area tests. Before each test it pauses frame callbacks and clears the
 * login and the server's member and envelope tables. After each test it ends every screen that
 * start created. Its static helpers move the main looper and Robolectric's clock together in 16 ms
 * steps, running at most 200 due tasks per step, so repeating animations and self-posting scroll
 * checks make progress instead of spinning. start and followNext build screens through
 * Robolectric, record their controllers in one shared list and settle them. The text helpers then
 * read what those screens show.
 */
package com.telderex.mall.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.preferences.PreferenceHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.MallServer;

/** Base of the home area's tests (a tall screen, so that the long home lists are laid out whole): the seed state, and frames that only follow the test's clock. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class HomeAppTest extends AppTest {

    @Before
    public void framesFollowTheClock() {
        // Locating, notice flipper and ptr animations repeat for ever; with frames tied to the
        // clock, Robolectric's idle() stops at each frame instead of running them all at once.
        ShadowChoreographer.setPaused(true);
        // The app's preference singleton outlives a test: start logged out, and with no member
        // cards or gained envelopes on the server.
        PreferenceHelper.getInstance().remove("KEY_STORAGE_LOGIN_TOKEN");
        // The cached user is cleared alongside the stored token, so the singleton starts each test
        // logged out.
        UserInfoManager.getInstance().clearUserInfo();
        // The server state object is the lock every test takes while changing its tables.
        synchronized (MallServer.state()) {
            MallServer.state().table("members").clear();
            MallServer.state().table("redEnvelopeGains").clear();
        }
    }

    /**
     * This is static, so it is shared by every test instance, and endScreens empties it after each
     * test.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /**
     * Ends the screens the test started, as leaving them would: their receivers (score changes
     * reload every live home page) and requests must not reach into the next test.
     */
    @After
    public void endScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : started) {
            try {
                // Pause, stop and destroy run in the same order a real close goes through.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the app itself
            }
        }
        started.clear();
    }

    /** The named field of the object (screens keep their popups in package-private fields). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class. A field declared in a
            // superclass is not found and ends in an AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Like Screens.settle, but moves the clock itself in frame steps and runs a bounded number of
     * due tasks at each step: the pull-to-refresh frame's scroll checker re-posts itself until its
     * scroller (which reads the clock) ends, which Robolectric's idleFor never lets happen.
     */
    static void settle(long millis) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Each pass moves the shadow clock 16 ms and sleeps 5 ms of real time, until the clock
        // read here passes end. If that clock follows the steps, 1500 ms takes 94 passes (1500 /
        // 16, rounded up).
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Running at most 200 tasks per step stops a task that re-posts itself at once from
            // keeping the looper busy for ever.
            for (int i = 0; i < 200 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            try {
                // The short real sleep gives other threads real time to run and post back to the
                // main looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops settling early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Moves the clock 2.4 s on in frame steps, so that any pull-to-refresh scroll of an earlier
     * screen ends before Robolectric's own idle() (which would spin on it) runs again.
     */
    static void drain() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // 150 × 16 ms = 2400 ms. Unlike settle it never sleeps, so it counts clock steps rather
        // than time passed.
        for (int step = 0; step < 150; step++) {
            for (int i = 0; i < 200 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    /** Starts the screen as Screens.start does, then settles it with {@link #settle}. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        // Drains first, so animations left by the previous screen have ended before setup's own
        // idle runs.
        drain();
        try {
            // Only intents with an explicit component work here. The class is loaded by the name
            // the intent carries, so the cast to T is unchecked.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the create, start, postCreate, resume and visible steps in order.
            org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            // The controller is recorded before settling, so endScreens still ends the screen if
            // settling throws.
            started.add(controller);
            settle(1500);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The next screen the given one started, started for real, or null. */
    static Activity followNext(Activity from) {
        // getNextStartedActivity removes the intent it returns, so two calls follow two different
        // starts.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Lets the screen run until it shows the text (at most about 10 s), and returns its texts. */
    static List<String> waitFor(Activity activity, String text) {
        // 50 rounds of 200 ms give the roughly 10 s bound. The texts are read again after the loop
        // whether or not the text appeared, so callers must assert on them.
        for (int i = 0; i < 50 && !Screens.visibleTexts(activity).contains(text); i++) {
            settle(200);
        }
        return Screens.visibleTexts(activity);
    }

    /** The texts of the latest dialog shown, empty if none. */
    static List<String> dialogTexts() {
        return Screens.dialogTexts();
    }


    /** The first visible view under root showing exactly this text. */
    static View viewWithText(View root, String text) {
        // The text is trimmed before the exact compare.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first, with children in index order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
