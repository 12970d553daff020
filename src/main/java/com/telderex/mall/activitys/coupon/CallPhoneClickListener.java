/*
 * Handles both buttons of the call-confirmation dialog: the positive button starts an ACTION_CALL
 * intent with a tel: URI built from the stored number, and any other button dismisses the
 * activity's dialog through DialogUtils.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallPhoneClickListener implements DialogInterface.OnClickListener{
    final MyCouponDetailActivity activity;
    final String phone;

    CallPhoneClickListener(MyCouponDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } else {
            DialogUtils.dismissDialog(activity);
        }
    }
}
