/*
 * Exercises the gesture lock end to end by drawing patterns with synthetic touch events on the
 * lock screen. The manager and the splash start PatternLockActivity for a result. openLock starts
 * that intent for real and remembers it in started, and handBack returns the lock's result to its
 * starter. Each openLock must therefore be followed by handBack before the next lock opens.
 * hasPattern reads the saved pattern for the seed user to check what was stored or kept.
 */
package com.telderex.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.CrowdfundingGuideActivity;
import com.telderex.mall.activitys.PatternPwdManagerActivity;
import com.telderex.mall.activitys.SettingActivity;
import com.telderex.mallapp.R;
import com.yang.util.patternlock.PatternLockActivity;
import com.yang.util.patternlock.PatternLockUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The gesture lock, managed from the settings: set (drawn twice), change, turn off, and verify; a
 * wrong pattern is refused. The splash asks a user who has one for it.
 */
public class PatternLockTest extends MineAppTest {

    /**
     * Both shapes have at least 4 cells and differ, so one serves as the right pattern and the
     * other as a wrong one. L runs down the left column, then along the bottom row; Z takes the
     * top row, the center, then the bottom row.
     */
    private static final int[] L_SHAPE = {0, 3, 6, 7, 8};
    private static final int[] Z_SHAPE = {0, 1, 2, 4, 6, 7, 8};

    /** Draws the pattern (cells 0..8, row by row) on the lock screen's pattern view with a finger. */
    private static void draw(Activity lock, int... cells) {
        View view = lock.findViewById(R.id.pattern_lock);
        // A cell is a third of the view's width and height once the padding is taken off.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells are numbered row by row, so column is cell % 3 and row is cell / 3, and the
            // finger goes to the cell's center. Cell 7, for example, gives column 1, row 2: x =
            // left padding + 1.5w, y = top padding + 2.5h.
            float x = view.getPaddingLeft() + (cells[i] % 3 + 0.5f) * w;
            float y = view.getPaddingTop() + (cells[i] / 3 + 0.5f) * h;
            // The first point is a DOWN and the rest are MOVEs 20 ms apart, all one gesture
            // sharing the same down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            // UP comes 10 ms after the last point at the same place, so a one-cell pattern is a
            // DOWN followed by an UP.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        Screens.settle(100);
    }

    private static String tips(Activity lock) {
        return ((TextView) lock.findViewById(R.id.tv_pattern_tips)).getText().toString();
    }

    /**
     * Shared by openLock and handBack; it holds only the most recent lock start.
     */
    private ShadowActivity.IntentForResult started;

    /** The lock screen the given screen started for a result, started for real. */
    private Activity openLock(Activity from) {
        started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        // Drops the same start from the list of all started activities, so a later nextScreen or
        // getNextStartedActivity does not return the lock again.
        Shadows.shadowOf(from).getNextStartedActivity(); // the same start, in the list of all starts
        assertEquals(PatternLockActivity.class.getName(), started.intent.getComponent().getClassName());
        return Screens.start(started.intent);
    }

    /** Hands the finished lock screen's result back to the screen that started it. */
    private void handBack(Activity from, Activity lock) {
        assertTrue(lock.isFinishing());
        ShadowActivity lockShadow = Shadows.shadowOf(lock);
        // receiveResult calls the starter's onActivityResult with the request code of the
        // remembered intent.
        Shadows.shadowOf(from).receiveResult(started.intent, lockShadow.getResultCode(), lockShadow.getResultIntent());
    }

    private boolean hasPattern() {
        return PatternLockUtils.hasPattern(app, user.userId);
    }

    /** The manager, as the settings screen's 手势密码 row opens it. */
    private PatternPwdManagerActivity openManager() {
        SettingActivity setting = Screens.start(new Intent(app, SettingActivity.class));
        setting.findViewById(R.id.rl_setting_pattern).performClick();
        return (PatternPwdManagerActivity) Screens.followNext(setting);
    }

    private PatternPwdManagerActivity managerWithPattern() {
        PatternPwdManagerActivity manager = openManager();
        // Turning the toggle on starts the lock screen; drawing L twice sets the pattern and
        // confirms it.
        manager.findViewById(R.id.tb_patternmanager_toggle).performClick();
        Activity lock = openLock(manager);
        draw(lock, L_SHAPE);
        draw(lock, L_SHAPE);
        handBack(manager, lock);
        return manager;
    }

    @Test
    public void setTheGestureLockByDrawingItTwice() {
        PatternPwdManagerActivity manager = openManager();
        ToggleButton toggle = manager.findViewById(R.id.tb_patternmanager_toggle);
        assertFalse(toggle.isChecked());
        assertEquals(View.INVISIBLE, manager.findViewById(R.id.rl_patternmanager_modifypwd).getVisibility());

        toggle.performClick();
        Activity lock = openLock(manager);
        assertEquals("请绘制手势密码", tips(lock));
        draw(lock, 0, 1, 2);
        // Three cells are below the minimum, so the screen asks for a new drawing and keeps
        // waiting.
        assertEquals("至少连接4个点，请重新绘制", tips(lock));
        draw(lock, L_SHAPE);
        assertEquals("请再次绘制手势密码", tips(lock));
        draw(lock, Z_SHAPE);
        assertEquals("与上次绘制不一致，请重新绘制", tips(lock));
        // After a mismatch nothing is saved yet, but the first drawing is kept: one more L
        // completes the setting, which handBack's finishing check confirms.
        assertFalse(hasPattern());
        draw(lock, L_SHAPE);
        handBack(manager, lock);
        assertTrue(hasPattern());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(toggle.isChecked());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.rl_patternmanager_modifypwd).getVisibility());
        assertTrue(Screens.visibleTexts(manager).containsAll(List.of("手势密码", "已开启", "修改手势密码")));
    }

    @Test
    public void changeTheGestureLockAfterTheOldOneAndTurnItOff() {
        PatternPwdManagerActivity manager = managerWithPattern();
        manager.findViewById(R.id.rl_patternmanager_modifypwd).performClick();
        Activity lock = openLock(manager);
        assertEquals("请绘制原手势密码", tips(lock));
        draw(lock, Z_SHAPE);
        // A wrong old pattern leaves 4 attempts, so 5 are allowed in all.
        assertEquals("手势密码错误，剩余次数：4", tips(lock));
        draw(lock, L_SHAPE);
        // With the old L accepted, the two Z drawings set and confirm the new pattern.
        draw(lock, Z_SHAPE);
        draw(lock, Z_SHAPE);
        handBack(manager, lock);
        assertEquals("重设密码－成功", ShadowToast.getTextOfLatestToast());

        // The new pattern is the one now verified.
        PatternLockUtils.startVerifyPattern(manager, 3, user.userId);
        lock = openLock(manager);
        draw(lock, Z_SHAPE);
        handBack(manager, lock);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());

        ((ToggleButton) manager.findViewById(R.id.tb_patternmanager_toggle)).performClick();
        // The toggle click just before clears the pattern at once, with no lock screen to pass.
        assertFalse(hasPattern());
        PatternPwdManagerActivity reopened = Screens.start(new Intent(app, PatternPwdManagerActivity.class));
        assertFalse(((ToggleButton) reopened.findViewById(R.id.tb_patternmanager_toggle)).isChecked());
    }

    @Test
    public void aWrongPatternIsRefusedUntilTheAttemptsRunOut() {
        PatternPwdManagerActivity manager = managerWithPattern();
        PatternLockUtils.startVerifyPattern(manager, 3, user.userId);
        Activity lock = openLock(manager);
        // Attempts left count down 4, 3, 2, 1 after the first four wrong drawings, and the lock
        // stays open throughout.
        for (int left = 4; left >= 1; left--) {
            draw(lock, Z_SHAPE);
            assertEquals("手势密码错误，剩余次数：" + left, tips(lock));
            assertFalse(lock.isFinishing());
        }
        draw(lock, Z_SHAPE);
        handBack(manager, lock);
        assertEquals("验证－重试次数过多", ShadowToast.getTextOfLatestToast());
        // Running out ends the verification but keeps the saved pattern.
        assertTrue(hasPattern());
    }

    /** The app as the launcher starts it. */
    private Activity launch() {
        // getLaunchIntentForPackage gives the intent the launcher uses, which is how the splash is
        // reached.
        return Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void theSplashAsksForTheGestureLockAndFiveWrongOnesCloseTheApp() {
        managerWithPattern();
        Activity splash = launch();
        Activity lock = openLock(splash);
        assertEquals("请绘制手势密码", tips(lock));
        for (int n = 0; n < 5; n++) {
            draw(lock, Z_SHAPE);
        }
        handBack(splash, lock);
        // Five wrong drawings close the splash, and it starts nothing further. openLock already
        // took the lock start off the list, so this null shows no other screen was started.
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        splash = launch();
        lock = openLock(splash);
        draw(lock, L_SHAPE);
        handBack(splash, lock);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // A right pattern lets the splash go on to the crowdfunding guide screen.
        assertEquals(CrowdfundingGuideActivity.class.getName(), nextScreen(splash));
    }
}
