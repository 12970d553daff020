/*
 * Handles the buttons of a call-confirmation dialog. The positive button starts a phone call to
 * the stored number, and any other button dismisses the dialog through DialogUtils.
 */
package com.telderex.mall.activitys.services;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallMeDialogClickListener implements DialogInterface.OnClickListener {

    final CallMeActivity activity;
    final String phoneNumber;

    CallMeDialogClickListener(CallMeActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The CALL action dials directly instead of opening the dialer, which on Android needs
            // the CALL_PHONE permission. The number is appended to the tel: scheme unchanged.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                    + phoneNumber));
            activity.startActivity(intent);
        } else {
            DialogUtils.dismissDialog(activity);
        }
    }
}
