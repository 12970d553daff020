/*
 * Receives the WeChat payment result broadcast. Codes -1 and -2 show a failure dialog, and so does
 * a missing extra, which is read as -1. Any other code opens the pay result screen for request
 * code 9, passing that code, pay type 0, the stored order's id and the entity id.
 */
package com.telderex.mall.brand.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.PayResultActivity;
import com.yang.util.DialogUtils;

class BrandManualPayResultReceiver extends BroadcastReceiver {
	
	final BrandManualPayActivity activity;
	
	BrandManualPayResultReceiver(BrandManualPayActivity activity){
		this.activity = activity;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		//收到微信支付结果
		int payResult = intent.getIntExtra("PAY_RESULT_PAYRESULT",-1);
		if(payResult==-1||payResult==-2){
			//支付异常
			DialogUtils.showMessage(activity, "支付失败",true);
		}else{
			Intent intent2 = new Intent(activity.getApplicationContext(),
					PayResultActivity.class);
			intent2.putExtra("PAY_RESULT_PAYRESULT", intent.getIntExtra("PAY_RESULT_PAYRESULT",-1));
			intent2.putExtra("PAY_RESULT_PAYTYPE", 0);
			intent2.putExtra("PAY_RESULT_TRADEID", activity.payOrderInfo.getOrder_id());
			intent2.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
			activity.startActivityForResult(intent2, 9);
		}
	}

}
