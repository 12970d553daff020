/*
 * Handles the WeChat order request for manual payment. A progress dialog shows while the request
 * runs. On success the app is registered with the WeChat API and a PayReq built from the returned
 * order fields is sent. An error shows a message dialog.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.pay.ManualWxPayRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

class BrandManualPayWxCallback extends ManualWxPayRequest {
    final BrandManualPayActivity activity;

    BrandManualPayWxCallback(BrandManualPayActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
    	DialogUtils.showProgress(activity, "正在获取微信支付订单");
    	return super.onStart();
    }

    @Override
    public boolean handleData(PayOrderInfo data) {
    	DialogUtils.dismissDialog(activity);
    	// 将该app注册到微信
    	final String APP_ID = "YOUR_WECHAT_APP_ID";
    	activity.wxApi.registerApp(APP_ID);
    	// Each PayReq field is copied unchanged from the server's order, because WeChat checks the
    	// fields against sign.
    	PayReq req = new PayReq();
    	req.appId = data.getAppid();
    	req.partnerId = data.getPartnerid();
    	req.prepayId = data.getPrepayid();
    	req.nonceStr = data.getNoncestr();
    	req.timeStamp = data.getTimestamp();
    	req.packageValue = data.getPackageX();
    	req.sign = data.getSign();
    	// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
    	 activity.wxApi.sendReq(req);
    	 //关联支付订单
			activity.payOrderInfo = data;
        return true;
    }

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity,error.getInfo(),true);
        return true;
	}
}
