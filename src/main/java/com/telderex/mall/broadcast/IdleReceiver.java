/*
 * Accepts any broadcast and ignores it, because onReceive has an empty body.
 */
package com.telderex.mall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 空广播接收者
 */
public class IdleReceiver extends BroadcastReceiver {

    public IdleReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
