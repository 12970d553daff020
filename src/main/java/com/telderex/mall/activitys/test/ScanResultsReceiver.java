/*
 * WifiTestActivity registers this receiver for finished Wi-Fi scans. On each broadcast it shows a
 * short toast, reads the latest results from the activity's wifiManager and pushes them into the
 * activity's adapter, which redraws the list.
 */
package com.telderex.mall.activitys.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.widget.Toast;

import java.util.ArrayList;

class ScanResultsReceiver extends BroadcastReceiver {
    final WifiTestActivity activity;

    ScanResultsReceiver(WifiTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(activity.getApplicationContext(), "扫描结束", Toast.LENGTH_SHORT).show();

        activity.adapter.setScanResults((ArrayList<ScanResult>) activity.wifiManager.getScanResults());
    }
}
