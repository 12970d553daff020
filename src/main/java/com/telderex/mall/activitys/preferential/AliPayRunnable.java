/*
 * Runs the Alipay SDK payment off the main thread. The order's ali_pay field is Base64-decoded
 * into the order string, and PayTask.pay waits for the user to finish. The result is then posted
 * to the main looper as an AliPayResultRunnable, since the UI can only be touched there.
 */
package com.telderex.mall.activitys.preferential;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.domain.PayOrderInfo;

class AliPayRunnable implements Runnable {
	final PreferentialPayCallback callback;
	final PayOrderInfo payOrderInfo;
	
	AliPayRunnable(PreferentialPayCallback callback, PayOrderInfo payOrderInfo) {
		this.callback = callback;
		this.payOrderInfo = payOrderInfo;
	}
	
	@Override
	public void run() {
		final String aliPayForamt = new String(Base64.decode(payOrderInfo.getAli_pay().toString(), Base64.DEFAULT));
    	
		PayTask aliPay = new PayTask(callback.activity);
    	
		final String result = aliPay.pay(aliPayForamt, true);
    	
		new Handler(callback.activity.getMainLooper()).post(new AliPayResultRunnable(this, result));
	}
	
}
