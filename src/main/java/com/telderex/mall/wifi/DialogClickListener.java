/*
 * Handles both buttons of the Wi-Fi prompt after dismissing it. The positive button turns Wi-Fi on
 * and leaves WifiStateReceiver to carry on the attempt. Any other button reports onCancel to the
 * stored callback and unregisters the connector's receivers.
 */
package com.telderex.mall.wifi;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final WifiConnector helper;
    final WifiConnector.WifiCallback callback;

    DialogClickListener(WifiConnector helper, WifiConnector.WifiCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            helper.wifiManager.setWifiEnabled(true);
        } else {
            callback.onCancel();
            helper.unregisterReceivers();
        }
    }
}
