/*
 * Loads product details for PreferentialDetailActivity. The loading view is shown as the request
 * starts. The result is stored on the activity's productIntroduce field before getScrollListener
 * is called. On failure the loading view stays in mode 1 with the error text.
 */
package com.telderex.mall.activitys.preferential;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.ProductIntroduce;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ProductIntroduceRequest;

class PreferentialDetailCallback extends ProductIntroduceRequest {
	final PreferentialDetailActivity activity;
	
	PreferentialDetailCallback(PreferentialDetailActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}

	@Override
	public boolean shouldCancel() {
		activity.showLoading(true, 0, null);
		return false;
	}

	@Override
	public boolean handleData(ProductIntroduce productIntroduce) {
		activity.showLoading(false, 0, null);
		
		activity.productIntroduce = productIntroduce;
		activity.getScrollListener();
		
		return false;
	}

	@Override
	public boolean handleError(BaseNetError error) {
		activity.showLoading(true, 1, error.getInfo());
		return false;
	}
	
	
}
