/*
 * Receives broadcasts and takes no action on them, since onReceive is empty and keeps no state.
 */
package com.telderex.mall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 空广播接收者
 */
public class NoOpReceiver extends BroadcastReceiver {

    public NoOpReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
