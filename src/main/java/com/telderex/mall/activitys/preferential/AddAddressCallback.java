/*
 * Handles the address-save request for AddAddressActivity. A progress dialog is shown when the
 * request starts. A saved Address is returned to the caller as RESULT_OK data and the activity
 * finishes. An error's info text is shown in a message dialog, and the screen stays open.
 */
package com.telderex.mall.activitys.preferential;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.yang.util.DialogUtils;

class AddAddressCallback extends AddressSaveRequest {
	final AddAddressActivity activity;
	
	AddAddressCallback(AddAddressActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}

	@Override
	public boolean shouldCancel() {
		DialogUtils.showProgressDialog(activity, "请稍后");
		return false;
	}

	@Override
	public boolean handleData(Address address) {
		DialogUtils.dismissDialog(activity);
		
		Intent result = new Intent();
		// SelectAddressActivity.onActivityResult reads the Address back under this same extra key,
		// so the two strings must match.
		result.putExtra("INTENT_EXTRA_KEY_ADDRESS", address);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
		
		return true;
	}

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity, error.getInfo(), true);
		
		return false;
	}
}
