/*
 * Starts IbeaconScanService whenever the system reports that Bluetooth has turned on.
 */
package com.telderex.mall.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telderex.mall.ibeacon.service.IbeaconScanService;
import com.yang.util.LogUtil;

/**
 * 监听系统蓝牙打开广播，蓝牙打开时开启ibeaconService
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the extra is missing. Such intents, and every state other than
        // STATE_ON, are ignored.
        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

        if (blueState == BluetoothAdapter.STATE_ON) {
            // The service is started only on API 18 (JELLY_BEAN_MR2) and above; on older devices
            // nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                Intent ibeaconService = new Intent(context, IbeaconScanService.class);
                context.startService(ibeaconService);

                LogUtil.log("startService(ibeaconService)");
            }
        }
    }
}
