/*
 * Runs on a worker thread. It Base64-decodes the server's Alipay order string and hands it to the
 * Alipay SDK to pay. It then posts the returned result string to the main thread through a Handler
 * on the activity's main looper.
 */
package com.telderex.mall.brand.activity;

import android.os.Handler;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telderex.mall.domain.PayOrderInfo;

class BrandManualPayAlipayTask implements Runnable {
	
	final BrandManualPayAlipayCallback callback;
	final PayOrderInfo info;

	BrandManualPayAlipayTask(BrandManualPayAlipayCallback callback,PayOrderInfo data) {
		this.callback = callback;
		this.info = data;
	}

	@Override
	public void run() {
		String alipayMessage = new String(Base64.decode(info.getAli_pay(), Base64.DEFAULT));
		// 构造PayTask 对象
		PayTask alipay = new PayTask(callback.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(alipayMessage, true);
		Handler mHandler = new Handler(callback.activity.getMainLooper());
		mHandler.post(new PayResultRunnable(this,result));// 必须要用主线程的Handler
	}
}
