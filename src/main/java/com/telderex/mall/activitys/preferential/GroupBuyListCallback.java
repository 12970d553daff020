/*
 * Feeds pages of group-buy products into PreferentialListActivity's shared products list, which
 * the adapter then redraws. A page of one or below replaces the list, and later pages append to
 * it. Either outcome ends the pull-to-refresh and sets the load-more view's all-loaded state from
 * isLastPage.
 */
package com.telderex.mall.activitys.preferential;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.GroupBuyProductListRequest;

import java.util.ArrayList;

class GroupBuyListCallback extends GroupBuyProductListRequest {
	final PreferentialListActivity activity;
	
	GroupBuyListCallback(PreferentialListActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}
	
	@Override
	public boolean handleData(ArrayList<GroupBuyProduct> groupbuyProducts) {
		// page comes from the request base class. Clearing only on the first page keeps the
		// earlier pages when loading more.
		if(page <= 1) activity.products.clear();
		
		if(groupbuyProducts != null && groupbuyProducts.size() > 0) {
			activity.products.addAll(groupbuyProducts);
		}
		
		activity.adapter.setData(activity.products);
		activity.idCommonEmptydataMsgId.setText(null);
		activity.rotateHeaderListViewFrame.refreshComplete();
		activity.listviewVipServices.setLoadAll(isLastPage());
		activity.showLoading(false, 1, null);
		return true;
	}
	
	@Override
	public boolean handleError(BaseNetError error) {
		// On a later page the items already loaded stay, and only the error text is shown.
		if(page <= 1) {
			activity.products.clear();
			activity.adapter.setData(activity.products);
		}
		
		activity.idCommonEmptydataMsgId.setText(error.getInfo());
		activity.rotateHeaderListViewFrame.refreshComplete();
		activity.listviewVipServices.setLoadAll(isLastPage());
		return true;
	}
}
