/*
 * Timer task for the resend countdown. It records its start time when created and posts each tick
 * to the UI thread, where views may be touched.
 */
package com.telderex.mall.activitys;

import java.util.TimerTask;

/*package*/ class ResendCountdownTask extends TimerTask {
    final LoginByPhone activity;
    /**
     * Each tick recomputes from this time, so late ticks do not drift.
     */
    long startTime = System.currentTimeMillis();

    /*package*/ ResendCountdownTask(LoginByPhone activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownTickRunnable(this));
    }
}
