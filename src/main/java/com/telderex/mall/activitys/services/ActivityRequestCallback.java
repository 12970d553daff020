/*
 * Request callback handed to the activity list adapter. It shows a loading dialog; on success it
 * shows a toast chosen by status and reloads the list through autoRefresh; on error it shows a
 * failure toast with the error's info.
 */
package com.telderex.mall.activitys.services;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.activity.ActivitySignRequest;
import com.yang.util.DialogUtils;

class ActivityRequestCallback extends ActivitySignRequest {

	final ActivityListActivity activity;

	ActivityRequestCallback(ActivityListActivity activity, ErrorHandler errorHandler) {
		super(errorHandler);
		this.activity = activity;
	}

	/**
	 * Shows the loading dialog and returns false, so it never asks for cancellation; handleData
	 * and handleError both dismiss the dialog.
	 */
	@Override
	public boolean shouldCancel() {
		DialogUtils.showLoading(activity, (String) null);
		return false;
	}

	@Override
	public boolean handleData(String response) {
		DialogUtils.dismissLoading(activity);

		// status comes from the superclass: 1 shows a sign-up success toast, 3 shows a check-in
		// success toast, and any other value shows nothing.
		if (status == 1) {//报名
			Toast.makeText(activity.getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
		}
		else if (status == 3) {
			Toast.makeText(activity.getApplicationContext(), "签到成功", Toast.LENGTH_SHORT).show();
		}

		// The list is reloaded on every success, whatever the status; an error does not reload it.
		activity.refreshLayout.autoRefresh();

		return true;

	}

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.dismissLoading(activity);
		if (status == 1) {//报名
			Toast.makeText(activity.getApplicationContext(), ("报名失败 " + error.getInfo()), Toast.LENGTH_SHORT).show();
		}
		else if (status == 3) {
			Toast.makeText(activity.getApplicationContext(), ("签到失败 " + error.getInfo()), Toast.LENGTH_SHORT).show();
		}

		return true;
	}
}
