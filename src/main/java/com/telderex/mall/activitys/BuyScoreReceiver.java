/*
 * Reloads data on every broadcast it receives: onReceive resets the owning activity's recharge
 * request to that activity's entity id as a string plus false, then refreshes it.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后重新请求数据
 */
class BuyScoreReceiver extends BroadcastReceiver {

    final BuyScoreActivity activity;

    BuyScoreReceiver(BuyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.rechargePresenter.setParams(activity.entityId + "", false).refresh();
    }
}
