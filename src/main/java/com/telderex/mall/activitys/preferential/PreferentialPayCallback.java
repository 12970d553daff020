/*
 * Handles the buy-product request for PreferentialPayActivity and starts the payment that payType
 * selects. Type 0 sends a WeChat PayReq built from the returned order and keeps the order on the
 * activity. Type 1 hands the order to AliPayRunnable on a new thread. Type 2 needs no payment and
 * opens PayResultActivity at once as a success.
 */
package com.telderex.mall.activitys.preferential;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.groupbuy.BuyProductRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

class PreferentialPayCallback extends BuyProductRequest {
	final PreferentialPayActivity activity;
	
	PreferentialPayCallback(PreferentialPayActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}

	@Override
	public boolean shouldCancel() {
		DialogUtils.showProgressDialog(activity, null);
		return false;
	}

	@Override
	public boolean handleData(PayOrderInfo payOrderInfo) {
		DialogUtils.dismissDialog(activity);
		
		// payType comes from the request base class. A value outside 0 to 2 only dismisses the
		// progress dialog.
		if(payType == 0) {
			// The block runs once. Without WeChat installed, a toast is shown and the method
			// returns true instead of the usual false.
			do {
				if(!activity.wxApi.isWXAppInstalled()) {
					Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
					return true;
				}
				
				// A null order sends nothing and leaves activity.payOrderInfo unchanged.
				if(payOrderInfo != null) {
					activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
					
					PayReq req = new PayReq();
					req.appId = payOrderInfo.getAppid();
					req.partnerId = payOrderInfo.getPartnerid();
					req.prepayId = payOrderInfo.getPrepayid();
					req.nonceStr = payOrderInfo.getNoncestr();
					req.timeStamp = payOrderInfo.getTimestamp();
					req.packageValue = payOrderInfo.getPackageX();
					req.sign = payOrderInfo.getSign();
					
					activity.wxApi.sendReq(req);
					// Kept so PayResultReceiver can put this order's id into the result screen.
					activity.payOrderInfo = payOrderInfo;
				}
			} while(false);
		} else if(payType == 1) {
			AliPayRunnable aliPayRunnable = new AliPayRunnable(this, payOrderInfo);
			// PayTask.pay waits for the user, so it runs on its own thread. AliPayRunnable posts
			// the outcome back to the main looper.
			new Thread(aliPayRunnable).start();
		} else if(payType == 2){ //无需支付过程，直接跳转结果页
			Intent result = new Intent(activity.getApplicationContext(), PayResultActivity.class);
			// Result code 0 is the same success code AliPayResultRunnable gives for status 9000.
			result.putExtra("PAY_RESULT_PAYRESULT", 0);
			result.putExtra("PAY_RESULT_PAYTYPE", 2);
			result.putExtra("PAY_RESULT_TRADEID", payOrderInfo.getOrder_id());
			result.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
			activity.startActivity(result);
			activity.finish();
		}
		
		return false;
	}

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity, error.getInfo(), true);
		return false;
	}
}
