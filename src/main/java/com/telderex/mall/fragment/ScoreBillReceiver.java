/*
 * Reacts to the score, coupon and cashier-trade broadcasts that the fragment registers it for, by
 * posting an automatic refresh of the bill list.
 */
package com.telderex.mall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScoreBillReceiver extends BroadcastReceiver {
    final ScoreBillListFragment fragment;

    ScoreBillReceiver(ScoreBillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is ignored before the views exist or once the fragment has no activity,
        // since there is no frame to refresh.
        if (fragment.refreshFrame == null || fragment.getActivity() == null) {
            return;
        }
        fragment.refreshFrame.post(new ScoreBillReceiverTask(this));
    }
}
