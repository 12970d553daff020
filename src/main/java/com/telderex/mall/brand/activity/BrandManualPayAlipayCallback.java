/*
 * Handles the Alipay order request for manual payment. A non-cancelable progress dialog shows
 * while the order is fetched. The returned order is then passed to a background task that runs the
 * payment, and an error shows a message dialog.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.pay.ManualAliPayRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.yang.util.DialogUtils;

class BrandManualPayAlipayCallback extends ManualAliPayRequest {
    final BrandManualPayActivity activity;

    BrandManualPayAlipayCallback(BrandManualPayActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
    	DialogUtils.showProgress(activity, "正在获取支付宝支付订单").setCancelable(false);
    	return super.onStart();
    }

    @Override
    public boolean handleData(PayOrderInfo data) {
    	DialogUtils.dismissDialog(activity);
    	BrandManualPayAlipayTask task = new BrandManualPayAlipayTask(this, data);
    	// PayTask.pay blocks until the user finishes paying, so it runs on a new thread and not on
    	// the main thread.
    	new Thread(task).start();
        return true;
    }

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity,error.getInfo(),true);
        return true;
	}
}
