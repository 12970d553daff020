/*
 * Turns a raw Alipay result string into the next screen. It runs on the main thread after
 * AliPayRunnable finishes paying. The status is parsed into a pay result code. A failure shows a
 * message and keeps the pay screen. Success or pending opens PayResultActivity with pay type 1,
 * the order id and the entity id, then finishes the pay activity.
 */
package com.telderex.mall.activitys.preferential;

import android.content.Intent;
import android.text.TextUtils;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;

class AliPayResultRunnable implements Runnable {
	final AliPayRunnable payRunnable;
	final String resultStatus;
	
	AliPayResultRunnable(AliPayRunnable payRunnable, String resultStatus) {
		this.payRunnable = payRunnable;
		this.resultStatus = resultStatus;
	}
	
	@Override
	public void run() {
		AliPayResult payResult = new AliPayResult(resultStatus);
		payResult.parse();
		String resultStatus = payResult.getResultStatus();
		
		int payResultCode = -1;
		
		// Example: status 9000 gives code 0 and 8000 gives code 3. Any other status, including a
		// missing one, falls to -1 and ends in the failure message.
		if (TextUtils.equals(resultStatus, "9000")) {
			payResultCode = 0;
		} else if(TextUtils.equals(resultStatus, "8000")) {
			payResultCode = 3;
		} else {
			payResultCode = -1;
		}
		
		if(payResultCode == -1 || 
				payResultCode == -2) {
			DialogUtils.showMessage(payRunnable.callback.activity, "支付失败", true);
			return;
		}
		
		Intent result = new Intent(payRunnable.callback.activity.getApplicationContext(), PayResultActivity.class);
		result.putExtra("PAY_RESULT_PAYRESULT", payResultCode);
		result.putExtra("PAY_RESULT_PAYTYPE", 1);
		result.putExtra("PAY_RESULT_TRADEID", payRunnable.payOrderInfo.getOrder_id());
		result.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", payRunnable.callback.activity.entityId);
		payRunnable.callback.activity.startActivity(result);
		
		payRunnable.callback.activity.finish();
	}
	
}
