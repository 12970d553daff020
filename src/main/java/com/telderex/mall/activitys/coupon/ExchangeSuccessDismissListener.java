/*
 * Attached to the success message shown by CouponExchangeCallback. Dismissing that message in any
 * way closes the detail screen through the callback's activity reference.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;

class ExchangeSuccessDismissListener implements DialogInterface.OnDismissListener {

    final CouponExchangeCallback exchangeCallback;

    ExchangeSuccessDismissListener(CouponExchangeCallback couponExchangeCallback) {
        this.exchangeCallback = couponExchangeCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        exchangeCallback.activity.finish();
    }
}
