/*
 * Detail request for one service order, tied to the ServiceDetailActivity that created it. Either
 * outcome ends the pull-to-refresh animation, and a non-null order replaces the activity's order,
 * refills the service adapter and rebinds the views.
 */
package com.telderex.mall.vipservice;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.ServiceOrderDetailRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianServiceOrder;

class OrderDetailCallback extends ServiceOrderDetailRequest {
    final ServiceDetailActivity activity;

    OrderDetailCallback(ServiceDetailActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = act;
    }

    @Override
	protected boolean handleError(BaseNetError err) {
		activity.refreshLayout.refreshComplete();
		return false;
	}

	@Override
	protected boolean handleData(LiuLianServiceOrder data) {
		// The refresh animation stops before the null check, so an empty response still ends it.
		activity.refreshLayout.refreshComplete();
		if (data != null) {
			// The order has to be assigned before bindOrder, which draws every view from
			// activity.order.
			activity.order = data;
			
			activity.serviceAdapter.setServices(activity.order.getServiceList());
			
			activity.bindOrder();
		}
		return false;
	}
}
