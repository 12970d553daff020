/*
 * Loops on its own thread: it sleeps ten seconds, then calls onTick on the notifier's callback,
 * unless that callback has been garbage-collected.
 */
package com.telderex.mall.activitys.test;

 class PollingRunnable implements Runnable {
    final PeriodicNotifier timer;

    PollingRunnable(PeriodicNotifier timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        while (true) {

            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A null from get() means the callback was collected; that tick is skipped, but the
            // loop goes on.
            PeriodicNotifier.TimerCallback callback = timer.callbackRef.get();
            if (callback != null) {
                callback.onTick();
            }
        }
    }
}
