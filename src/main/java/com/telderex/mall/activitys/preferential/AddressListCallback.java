/*
 * Loads the address list for SelectAddressActivity. The loading view is shown when the request
 * starts, and the results replace the adapter's addresses. The empty-data view is toggled by
 * whether any address came back. A failure keeps the loading view up in its mode 1 with the error
 * text.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;

import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.AddressListRequest;

import java.util.ArrayList;

class AddressListCallback extends AddressListRequest {
	final SelectAddressActivity activity;
	
	AddressListCallback(SelectAddressActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}
	
	@Override
	public boolean shouldCancel() {
		activity.showLoading(true, 0, "正在加载地址列表");
		return false;
	}
	
	@Override
	public boolean handleData(ArrayList<Address> addressList) {
		activity.showLoading(false, 0, "正在加载地址列表");
		
		activity.addressAdapter.setAddresses(addressList);
		
		// A null list and an empty list both count as no data and show the empty view.
		if(addressList != null && addressList.size() > 0) {
			activity.mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
		} else {
			activity.mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
		}
		
		return false;
	}
	
	@Override
	public boolean handleError(BaseNetError error) {
		activity.showLoading(true, 1, error.getInfo());
		
		return false;
	}
}
