/*
 * Closes the coupon detail screen when the dialog it is attached to is dismissed, whether by a
 * button, the back key or code.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;

class CouponDetailDismissListener implements DialogInterface.OnDismissListener {
    final CouponDetailActivity activity;

    CouponDetailDismissListener(CouponDetailActivity exchangeDetailActivity) {
        this.activity = exchangeDetailActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
