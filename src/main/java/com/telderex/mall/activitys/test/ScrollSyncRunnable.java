package com.telderex.mall.activitys.test;

import android.os.Build;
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
        // The loop runs until the activity is destroyed (before API 17, which lacks isDestroyed,
        // until it is finishing) or the thread is interrupted.
        while (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !activity.isDestroyed() : !activity.isFinishing()) {

            handler.post(new ScrollPositionUpdater(this));

            try {
                // 16 ms between posts comes to about 60 updates per second.
                Thread.sleep(16); // 60fps
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }

    }
}
