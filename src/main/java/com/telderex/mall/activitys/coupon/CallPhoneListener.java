/*
 * Handles both buttons of a call-confirmation dialog on the coupon detail screen. The positive
 * button (which is -1, DialogInterface.BUTTON_POSITIVE) starts a direct ACTION_CALL to the stored
 * number, and any other button only dismisses the progress dialog.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallPhoneListener implements DialogInterface.OnClickListener {

    final String phoneNumber;
    final CouponDetailActivity activity;

    CallPhoneListener(CouponDetailActivity exchangeDetailActivity, String phoneNumber) {
        this.activity = exchangeDetailActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
            activity.startActivity(intent);
        } else {
            DialogUtils.dismissProgress(activity);
        }
    }

}
