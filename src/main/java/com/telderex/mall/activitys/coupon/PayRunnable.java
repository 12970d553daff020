/*
 * Background task for the Alipay path. It Base64-decodes the order's ali_pay field into the order
 * string and calls the blocking PayTask.pay with its loading indicator shown. It then posts the
 * raw result to the main looper as an AlipayResultRunnable, because handling the result touches
 * views and starts activities.
 */
package com.telderex.mall.activitys.coupon;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.domain.PayOrderInfo;

class PayRunnable implements Runnable {

    final CouponPayCallback payCallback;
    final PayOrderInfo orderInfo;

    PayRunnable(CouponPayCallback callback1, PayOrderInfo payorder) {
        this.payCallback = callback1;
        this.orderInfo = payorder;
    }

    @Override
    public void run() {
        byte[] aliPayByte = Base64.decode(orderInfo.getAli_pay(), 0);
        String alipayInfo = new String(aliPayByte);
        String result = new PayTask(payCallback.activity).pay(alipayInfo, true);
        new Handler(payCallback.activity.getMainLooper()).post(new AlipayResultRunnable(this, result));
    }
}
