package com.telderex.mall.activitys;

/**
 * UI-thread half of SplashDelayTask: moves the splash screen on.
 */
class SplashNavigateRunnable implements Runnable {
    final SplashDelayTask task;

    SplashNavigateRunnable(SplashDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.navigateNext();
    }
}
