/*
 * Receives a broadcast pay result for PreferentialPayActivity. Like AliPayResultRunnable, it shows
 * a failure message for codes -1 and -2. Otherwise it opens PayResultActivity with pay type 0, the
 * code the pay callback uses for its WeChat branch, then finishes the activity.
 */
package com.telderex.mall.activitys.preferential;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.PayResultActivity;
import com.yang.util.DialogUtils;

class PayResultReceiver extends BroadcastReceiver {
	final PreferentialPayActivity activity;
	
	PayResultReceiver(PreferentialPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra defaults to -1 and is treated as a failure.
		int payResult = intent.getIntExtra("PAY_RESULT_PAYRESULT", -1);
		
		if(payResult == -1 || payResult == -2) {
			DialogUtils.showMessage(activity, "支付失败", true);
			return;
		}
		
		Intent result = new Intent(activity.getApplicationContext(), PayResultActivity.class);
		result.putExtra("PAY_RESULT_PAYRESULT", intent.getIntExtra("PAY_RESULT_PAYRESULT", -1));
		result.putExtra("PAY_RESULT_PAYTYPE", 0);
		// payOrderInfo is set by PreferentialPayCallback when it sends the WeChat request. The
		// order id is turned into a string here.
		result.putExtra("PAY_RESULT_TRADEID", activity.payOrderInfo.getOrder_id() + "");
		result.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
		activity.startActivity(result);
		
		activity.finish();
	}
}
