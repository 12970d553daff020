/*
 * Reacts to each scan-results broadcast by counting a retry and calling tryConnect again for the
 * current target. Once the target is gone or its count passes 3, it reports an error, unregisters
 * and clears the target.
 */
package com.telderex.mall.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScanResultReceiver extends BroadcastReceiver {

    final WifiConnector helper;

    ScanResultReceiver(WifiConnector helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != helper.targetWifi &&  helper.targetWifi.retryCount <= 3) {
            helper.targetWifi.retryCount++;
            helper.tryConnect(helper.targetWifi);
        } else {
            if (null != helper.callback)
                helper.callback.onError("没搜索到可用的Wi-Fi信号");
            helper.unregisterReceivers();
            helper.targetWifi = null;
        }
    }
}
