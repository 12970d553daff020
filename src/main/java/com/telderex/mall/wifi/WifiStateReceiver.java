/*
 * Listens for Wi-Fi state changes and, once the radio reports enabled, resumes a pending
 * connection attempt through tryConnect.
 */
package com.telderex.mall.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver{

    final WifiConnector helper;
    WifiStateReceiver(WifiConnector helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,-1);
        int prevState = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE,-1);

        // Other states are ignored. retryCount is only checked here, not incremented, so only
        // ScanResultReceiver moves it toward the limit of 3.
        if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
            if (null != helper.targetWifi && helper.targetWifi.retryCount <= 3) {
                helper.tryConnect(helper.targetWifi);
            }else {
                helper.targetWifi = null;
            }
        }
    }
}
