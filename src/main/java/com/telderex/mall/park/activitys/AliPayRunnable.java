/*
 * Runs the blocking Alipay PayTask.pay call off the main thread. It hands the result to
 * AliPayResultRunnable through a Handler on the activity's main looper, where UI work is allowed.
 */
package com.telderex.mall.park.activitys;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.domain.PayOrderInfo;

class AliPayRunnable implements Runnable {
    final WxPayCallback callback;
    final PayOrderInfo info;

    AliPayRunnable(WxPayCallback a, PayOrderInfo i) {
        callback = a;
        info = i;
    }

    @Override
    public void run() {
        // The order's pay string arrives Base64 encoded; a null one is sent as an empty string.
        String aliPayString = info.getAli_pay() != null ? new String(Base64.decode(info.getAli_pay(), Base64.DEFAULT)) : "";
        PayTask aliPay = new PayTask(callback.activity);
        String result = aliPay.pay(aliPayString, true);
        Handler handler = new Handler(callback.activity.getMainLooper());
        handler.post(new AliPayResultRunnable(this, result));
    }
}
