/*
 * Handles the step request sent from the award status screen for this kind of prize. A loading
 * dialog appears when the base class runs its cancel check, and errors are shown in a message
 * dialog. On success both address buttons are hidden, the period takes the new order step, and a
 * local broadcast tells other screens that the won-crowdfunding data changed.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.crowdfunding.CrowdfundingStepRequest;
import com.yang.util.DialogUtils;
import com.yang.util.LogUtil;

class AwardFictitiousCallback extends CrowdfundingStepRequest {
	final AwardFictitiousStatusActivity activity;

	AwardFictitiousCallback(AwardFictitiousStatusActivity activity, ErrorHandler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	public boolean shouldCancel() {
		// Shows the loading dialog before the base class check runs; handleData dismisses it on
		// success.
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
		LogUtil.logWithTag("awardstatus", "onSuccess--" + requestStr);
		activity.mTvCrwodfundingAwardstatusConfirmaddressBtn.setVisibility(View.GONE);
		activity.mTvCrwodfundingAwardstatusModifyaddressBtn.setVisibility(View.GONE);
		DialogUtils.dismissLoading(activity);
		// step is a field of the request base class.
		activity.period.setOrderStep(step);
		activity.getLooper();
		LocalBroadcastHelper.getInstance().sendWonCrowdfundingChange();
		return false;
	}
}
