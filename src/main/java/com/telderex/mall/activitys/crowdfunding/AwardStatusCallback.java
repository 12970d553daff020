/*
 * Handles the step request from the award status screen. The cancel check shows a loading dialog,
 * and errors appear in a message dialog. On success the dialog is dismissed and a confirmation
 * toast shown. The period then stores the base class's step, and a broadcast lets other screens
 * pick up the won-crowdfunding change.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.widget.Toast;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.crowdfunding.CrowdfundingStepRequest;
import com.yang.util.DialogUtils;

class AwardStatusCallback extends CrowdfundingStepRequest {
	final AwardStatusActivity activity;

	AwardStatusCallback(AwardStatusActivity activity, ErrorHandler handler) {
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
	protected boolean handleData(String requestStr) {
		DialogUtils.dismissLoading(activity);
		Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
		activity.period.setOrderStep(super.step);
		activity.getLooper();
		LocalBroadcastHelper.getInstance().sendWonCrowdfundingChange();
		return false;
	}
}
