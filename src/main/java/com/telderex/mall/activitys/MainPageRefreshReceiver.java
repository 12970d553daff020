/*
 * Refreshes the main page when a registered broadcast arrives, starting the pull-to-refresh as if
 * the user had pulled; the intent is not read.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*package*/ class MainPageRefreshReceiver extends BroadcastReceiver {
    final MainPageActivity activity;

    /*package*/ MainPageRefreshReceiver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.pullRefreshLayout.autoRefresh();
    }
}
