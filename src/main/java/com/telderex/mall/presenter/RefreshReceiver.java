/*
 * Reloads the detail in EntityDetailPresenter with refresh on, using the id and mode saved by its
 * last loadDetail call, whenever a registered broadcast arrives.
 */
package com.telderex.mall.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final EntityDetailPresenter owner;

    RefreshReceiver(EntityDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.loadDetail(owner.currentId,owner.mode,true);
    }
}
