/*
 * Runs on the UI thread for OrderPollTimerTask and calls stopLocation on the task's activity.
 */
package com.telderex.mall.vipservice;

class OrderPollRunnable implements Runnable {
    final OrderPollTimerTask timerTask;

    OrderPollRunnable(OrderPollTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.stopLocation();
    }
}
