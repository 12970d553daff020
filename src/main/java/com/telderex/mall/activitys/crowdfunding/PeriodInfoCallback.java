/*
 * Loads a period's details into the period screen. On the first load, loading and errors take over
 * the whole page; on later loads the content stays and errors appear only in a dialog. On success
 * it stores the period, stamps the countdown start, sets the minimum buy step, binds the views and
 * hides the loading state.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriodInfo;
import com.telderex.mall.request.crowdfunding.PeriodInfoRequest;
import com.yang.util.DialogUtils;

class PeriodInfoCallback extends PeriodInfoRequest {
	final PeriodInfoActivity activity;

	PeriodInfoCallback(PeriodInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public boolean shouldCancel() {
		if (activity.periodInfo == null) {
			// Only a screen with no data yet gets the full-page loading view; a refresh keeps the
			// old content visible.
			activity.showLoadingWithContent(true, 0, null, true);
		}
		boolean result = super.shouldCancel();

		return result;
	}

	protected boolean handleError(BaseNetError error) {
		if (activity.periodInfo == null) {
			activity.showLoadingWithContent(true, 1, error.getInfo(), true);
		} else {
			DialogUtils.showMessage(activity, error.getInfo(), true);
		}
		activity.mRotateHeaderListViewFrame.refreshComplete();
		return false;
	}

	protected boolean handleData(CrowdfundingPeriodInfo data) {
		activity.periodInfo = data;
		if (activity.periodInfo != null && activity.periodInfo.getPeriod() != null) {
			activity.startTime = System.currentTimeMillis();
			// Award time is in seconds and becomes milliseconds for the countdown; for example, 90
			// becomes 90000.
			activity.pendingSeq = activity.periodInfo.getPeriod().getAwardingTime() * 1000;
			if (activity.periodInfo.getPeriod().getProduct() != null) {
				activity.minBuyStep = activity.periodInfo.getPeriod().getProduct().getBuyCountRate();
			}
		}
		activity.mRotateHeaderListViewFrame.refreshComplete();
		activity.bindPeriodInfo();
		activity.stopLocation();
		activity.getScrollListener();
		activity.showLoadingWithContent(false, 1, null, true);
		return false;
	}
}
