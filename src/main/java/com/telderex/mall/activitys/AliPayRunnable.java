/*
 * Runs the Alipay payment on a worker thread. It decodes the Base64 order string from the placed
 * order and passes it to PayTask, then posts the result to the main looper for
 * AliPayResultRunnable.
 */
package com.telderex.mall.activitys;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.domain.PayOrderInfo;

class AliPayRunnable implements Runnable {
    final SelectPayOrderInfoCallback owner;
    final PayOrderInfo info;

    AliPayRunnable(SelectPayOrderInfoCallback callback, PayOrderInfo data) {
        owner = callback;
        info = data;
    }

    @Override
    public void run() {
        String params = new String(Base64.decode(info.getAli_pay().toString(), Base64.DEFAULT));

        PayTask pay = new PayTask(owner.activity);
        String result = pay.pay(params, true);

        // A Handler on the main looper is needed because this runs on the thread started by
        // SelectPayOrderInfoCallback, not on the UI thread.
        Handler handler = new Handler(owner.activity.getMainLooper());
        handler.post(new AliPayResultRunnable(this, result));
    }
}
