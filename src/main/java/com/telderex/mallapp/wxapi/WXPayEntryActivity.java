/*
 * Receives WeChat payment results and relays them inside the app as a local broadcast. Both
 * onCreate and onNewIntent pass the incoming intent to the WeChat API, which calls back onResp.
 * For a pay response, onResp broadcasts the error code, and then the activity closes itself.
 */
package com.telderex.mallapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.telderex.mallapp.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.LogUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private TextView resultView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_wxpayresult);
        
        resultView = (TextView) findViewById(R.id.tv_wxpay_ret);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // This must run after api is created, because a delivered response reaches onResp, which
        // finishes the activity.
        api.handleIntent(getIntent(), this);
        
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent() current when this activity instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.log(TAG, "onPayFinish, errCode = " + resp.errCode);
		
		// 5: pay response from WeChat
		if (resp.getType() == 5) {
			Intent intent = new Intent("WXPayResultBroadIntentAction");
	        intent.putExtra("PAY_RESULT_PAYTYPE", 0);
	        // Receivers registered for the action above read WeChat's errCode from this extra.
	        intent.putExtra("PAY_RESULT_PAYRESULT", resp.errCode);
			if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent)) {
			}
		}
		// Finishing runs for every response type, not only for payments.
		finish();
	}
}
