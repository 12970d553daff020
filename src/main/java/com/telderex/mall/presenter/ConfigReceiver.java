/*
 * Broadcast receiver holding its UserConfigPresenter, which registers it for score-change
 * broadcasts in onCreate and unregisters it in onDestroy.
 */
package com.telderex.mall.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConfigReceiver extends BroadcastReceiver {
    final UserConfigPresenter owner;

    ConfigReceiver(UserConfigPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 收到广播时不做处理
    }
}
