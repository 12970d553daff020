/*
 * Finishes the payment activity as soon as the dialog carrying this listener is dismissed, whether
 * by a button, back press or code.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;

class FinishOnDismissListener implements android.content.DialogInterface.OnDismissListener{
    final BuyDiscountcouponPayActivity activity;

    FinishOnDismissListener(BuyDiscountcouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
