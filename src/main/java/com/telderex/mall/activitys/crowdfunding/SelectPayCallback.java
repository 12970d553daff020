/*
 * Handles the pay request sent from the pay selection screen. It shows a loading dialog at the
 * cancel check and reports errors in a message dialog. On success it passes the order data and the
 * request's pay type to the activity to start paying.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.crowdfunding.GrabTreasuresPayRequest;
import com.yang.util.DialogUtils;

class SelectPayCallback extends GrabTreasuresPayRequest {
	final SelectPayActivity activity;

	SelectPayCallback(SelectPayActivity activity, ErrorHandler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	public boolean shouldCancel() {
		DialogUtils.showLoading(activity, null);
		return super.shouldCancel();
	}

	@Override
	protected boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity, error.getInfo(), true);
		return false;
	}

	@Override
	protected boolean handleData(PayOrderInfo data) {
		DialogUtils.dismissLoading(activity);
		// The result of startPay becomes this handler's return value.
		return activity.startPay(data, super.type);
	}


}
