/*
 * Applies one page of past draw results to the activity's list. A page of 1 or lower replaces the
 * rows and later pages append to them. Every response ends the refresh animation and updates
 * whether all pages are loaded.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.PastAnnounceTypeRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class ResultPastCallback extends PastAnnounceTypeRequest {
	final ResultPastActivity activity;

	ResultPastCallback(ResultPastActivity activity) {
		super();
		this.activity = activity;
	}

	protected boolean handleError(BaseNetError error) {
		LogUtil.log("onFailed" + error.getInfo());
		activity.mIdCommonEmptydataMsgId.setText(error.getInfo());
		// Only a first-page error clears the list, so the empty view shows the error text; a
		// failed later page keeps the rows already shown.
		if (page <= 1) {
			activity.periods.clear();
			activity.adapter.setItems(activity.periods);
		}
		activity.rotateHeaderListViewFrame.refreshComplete();
		activity.listviewResultPast.setLoadAll(isLastPage());
		return false;
	}

	protected boolean handleData(ArrayList<CrowdfundingPeriod> data) {
		LogUtil.log("onSuccess" + data);
		if (page <= 1) {
			activity.periods.clear();
		}
		if (data != null && data.size() > 0) {
			activity.periods.addAll(data);
		}
		activity.adapter.setItems(activity.periods);
		// Clearing the message keeps an earlier error from showing on the empty view.
		activity.mIdCommonEmptydataMsgId.setText(null);
		activity.rotateHeaderListViewFrame.refreshComplete();
		activity.listviewResultPast.setLoadAll(isLastPage());
		return false;
	}
}
