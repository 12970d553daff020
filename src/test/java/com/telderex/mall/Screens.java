/*
 * Drives activities under Robolectric without a device. start builds an activity from an explicit
 * intent, records its controller in the static started list and settles. settle and await move the
 * paused main looper forward in 100 ms steps and also sleep in real time, so replies made on other
 * threads can reach the main thread. followNext, tap, swipeUp and the text collectors work on
 * screens started this way. Nothing but finishAll empties started, so the list grows across tests
 * until that is called.
 */
package com.telderex.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.LoginToken;

import stubserver.MallServer;
import stubserver.MallState;

/**
 * Test helper doing the host's part: starts a screen the way the system does, lets the main looper
 * and the network run until the screen settles, and follows the screens it starts.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Static, so it outlives a single test. It also keeps controllers whose screens have already
     * finished themselves.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends the screens a test started, so their timers and receivers end with the test. */
    static void finishAll() {
        for (ActivityController<?> controller : started) {
            try {
                // Skips screens that are already destroyed, so their lifecycle is not driven a
                // second time.
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // a screen that cannot end cleanly is left as it is
            }
        }
        // Cleared even when some screens failed to end, so the next run of finishAll starts from
        // nothing.
        started.clear();
    }

    /** Starts the stand-in server (once per JVM). */
    public static void startServer() {
        MallServer.start();
    }

    /**
     * Logs the seed user with this phone in, as a finished phone login leaves the app: the server
     * holds a live session, the app stores its tokens and the user.
     */
    public static MallState.Session login(String phone) {
        MallState state = MallServer.state();
        // Reuses the server user with this phone if there is one and otherwise adds one, so any
        // phone can log in.
        MallState.User user = state.userByPhone(phone) != null ? state.userByPhone(phone) : state.addUser(phone);
        MallState.Session session = state.login(user);
        LoginToken token = new LoginToken();
        token.access_token = session.accessToken;
        token.refresh_token = session.refreshToken;
        token.token_type = "bearer";
        token.expires_in = session.expiresAt;
        TokenManager.getInstance().saveLoginToken(token);
        // Moves the server-side user into the app's user type by writing it to JSON with Gson and
        // parsing that with the app's own factory.
        UserInfoManager.getInstance().saveUserInfo(
                LiuLianUserInfo.createFromJson(new com.google.gson.Gson().toJson(user)));
        return session;
    }

    public static <T extends Activity> T start(Intent intent) {
        // The class comes from the intent's component, so the intent must be explicit; one without
        // a component fails with a NullPointerException here.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible in one call, as a launch
        // would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        // Gives the new screen 1.5 s of real time for its first requests to come back before the
        // caller inspects it.
        settle(1500);
        return controller.get();
    }

    /** Runs the main looper, with the clock and real time moving, for about the given time. */
    public static void settle(long millis) {
        // The deadline is wall-clock time, not looper time. Each pass moves the looper 100 ms but
        // takes at least 20 ms of real time, so settle(1500) can move the looper clock by up to
        // about 7.5 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs every task due within the next 100 ms of looper time and moves the clock
            // forward by that much.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real pause lets other threads finish their work and post results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns early, so the caller can still see the
                // interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds; returns it. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is tested before each 100 ms settle, so one that already holds costs no
        // time. The ten-second limit is real time.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(100);
        }
        // Checked once more, so a condition that became true during the last settle is still
        // reported as true.
        return condition.getAsBoolean();
    }

    /** The next screen the given one started, started for real, or null. */
    public static Activity followNext(Activity from) {
        // Takes the next queued intent off the shadow. A second call returns the one after it, or
        // null when the queue is empty.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** A finger down and up at this point of the view. */
    public static void tap(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Coordinates are relative to the view because the events go straight to it. The up event
        // comes 50 ms after the down event.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger moving up the list from near its bottom to near its top. */
    public static void swipeUp(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // From 90% to 10% of the height. For an 800 px list, y goes from 720 to 80 in ten moves of
        // 64 px each, 10 ms apart.
        float from = list.getHeight() * 0.9f;
        float to = list.getHeight() * 0.1f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x,
                    from + (to - from) * i / 10, 0));
        }
        // The finger lifts at t+120, 20 ms after the last move at t+100.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The texts a person sees on the screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree. Views that are clipped or
        // scrolled out of sight still count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are blank or only whitespace are skipped, and the kept texts are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // An unknown class name is reported as an IllegalArgumentException that carries the
            // name.
            throw new IllegalArgumentException(name, e);
        }
    }
}
