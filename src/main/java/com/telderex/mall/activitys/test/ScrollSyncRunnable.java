package com.telderex.mall.activitys.test;

import android.os.Handler;

class ScrollSyncRunnable implements Runnable {
    Handler handler;
    final TestCardBagActivity activity;

    ScrollSyncRunnable(TestCardBagActivity powerTestActivity) {
        this.activity = powerTestActivity;
        // Posting to the main looper lets the updater touch views, which is only allowed from the
        // UI thread.
        handler = new Handler(powerTestActivity.getMainLooper());
    }

    @Override
    public void run() {
        // The loop has no exit and keeps running after the activity is gone; an interrupt is only
        // logged, so it does not stop it either.
        while (true) {

            handler.post(new ScrollPositionUpdater(this));

            try {
                // 16 ms between posts comes to about 60 updates per second.
                Thread.sleep(16); // 60fps
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
