/*
 * Runs on the UI thread for OrderStatusReceiver and calls stopLocation on the receiver's activity.
 */
package com.telderex.mall.vipservice;

class OrderStatusRefreshRunnable implements Runnable {
    final OrderStatusReceiver receiver;

    OrderStatusRefreshRunnable(OrderStatusReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.stopLocation();
    }
}
