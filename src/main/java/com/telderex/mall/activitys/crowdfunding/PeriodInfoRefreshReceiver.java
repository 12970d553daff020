/*
 * When its broadcast arrives, calls autoRefresh on the period info screen's header frame, which
 * starts a refresh without the user pulling the list.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PeriodInfoRefreshReceiver extends BroadcastReceiver {
    final PeriodInfoActivity activity;

    PeriodInfoRefreshReceiver(PeriodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.mRotateHeaderListViewFrame.autoRefresh();
    }
}
