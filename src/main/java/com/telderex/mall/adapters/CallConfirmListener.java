/*
 * Handles both buttons of the call confirmation dialog built in CustomServiceAdapter. The positive
 * button dials the stored number through the adapter's activity. Any other button passes that
 * activity to DialogUtils.dismissDialog.
 */
package com.telderex.mall.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallConfirmListener implements DialogInterface.OnClickListener {
    final CustomServiceAdapter adapter;
    final String mobile;

    CallConfirmListener(CustomServiceAdapter adapter, String mobile) {
        this.adapter = adapter;
        this.mobile = mobile;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ACTION_CALL dials without a further system prompt; a failure to start it, such as a
            // SecurityException, is caught here and only printed.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                adapter.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.dismissDialog(adapter.activity);
        }
    }
}
