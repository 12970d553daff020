/*
 * On each broadcast, clears the activity's right-hand text if the broadcast's activity id matches
 * its own, then refreshes the list in every case.
 */
package com.telderex.mall.activitys.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AppraiseListRefreshReceiver extends BroadcastReceiver {

    final AppraiseListActivity activity;

    AppraiseListRefreshReceiver(AppraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id defaults to -1, which matches only when the activity's own id is also -1.
        long activityIdFromBroadcast = intent.getLongExtra(
                "INTENT_EXTRA_KEY_APPRAISE_activityID", -1);
        if (activityIdFromBroadcast == activity.activityId) {
            activity.setRightText(null);
        }

        activity.refreshLayout.autoRefresh();
    }
}
