/*
 * For each broadcast it receives, takes the PushMessage stored as the serializable extra "msg" and
 * passes it, with the receiving context, to PushIntentHelper.showPushNotification.
 */
package com.telderex.mall.activitys.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.PushMessage;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        PushMessage msg = (PushMessage) intent.getSerializableExtra("msg");
        PushIntentHelper.showPushNotification(context, msg);
    }
}
