/*
 * Hands a callback to a new PollingRunnable thread, which ticks it about every ten seconds; the
 * callback is held only through a weak reference.
 */
package com.telderex.mall.activitys.test;

import java.lang.ref.WeakReference;

public class PeriodicNotifier {

    WeakReference<TimerCallback> callbackRef;

    public interface TimerCallback {
        public void onTick();
    }

    public void start(TimerCallback callback) {
        callbackRef = new WeakReference<TimerCallback>(callback);
        // Each call replaces callbackRef and starts another thread, and every running thread reads
        // callbackRef on each tick, so all of them then tick the latest callback.
        new Thread(new PollingRunnable(this)).start();
    }
}
