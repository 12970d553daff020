/*
 * A broadcast receiver for WaittingGrabActivity that ignores the intent's contents. For any
 * broadcast it posts OrderStatusRefreshRunnable to the UI thread, which calls the activity's
 * stopLocation.
 */
package com.telderex.mall.vipservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderStatusReceiver extends BroadcastReceiver {
    final WaittingGrabActivity activity;

    OrderStatusReceiver(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.runOnUiThread(new OrderStatusRefreshRunnable(this));
    }
}
