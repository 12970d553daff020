package com.telderex.mall.activitys;

import java.util.TimerTask;

/**
 * Moves the splash screen on once, then cancels itself.
 */
class SplashDelayTask extends TimerTask {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Timer tasks run on a background thread, so navigation moves to the UI thread.
        activity.runOnUiThread(new SplashNavigateRunnable(this));
        // Cancelling stops a repeating schedule from navigating again.
        this.cancel();
    }
}
