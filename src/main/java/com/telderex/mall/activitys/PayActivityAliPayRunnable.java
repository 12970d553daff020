/*
 * Takes the activity's encoded Alipay order, decodes it and runs the SDK payment on the calling
 * thread. It then posts the SDK's result string, wrapped in an AliPayResultHandler together with
 * this runnable, to the main thread.
 */
package com.telderex.mall.activitys;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the blocking Alipay payment off the main thread.
 */
class PayActivityAliPayRunnable implements Runnable {

    final PayActivityBase activity;
    final int requestCode;
    PayActivityAliPayRunnable(PayActivityBase payActivityBase, int requestCode) {
        activity = payActivityBase;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // The order string is stored Base64-encoded and is decoded before it is handed to the SDK.
        String orderString = new String(Base64.decode(activity.payOrderInfo.getAli_pay(), Base64.DEFAULT));
        PayTask payTask = new PayTask(activity);

        // 调用支付接口
        String result = payTask.pay(orderString, true);

        // The handler is built on the main looper, so the result is handled on the UI thread.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new AliPayResultHandler(this, result));
    }
}
