/*
 * A timer task whose ticks move to the UI thread through runOnUiThread, where OrderPollRunnable
 * calls the activity's stopLocation.
 */
package com.telderex.mall.vipservice;

import java.util.TimerTask;

class OrderPollTimerTask extends TimerTask {
    final WaittingGrabActivity activity;

    OrderPollTimerTask(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new OrderPollRunnable(this));
    }
}
