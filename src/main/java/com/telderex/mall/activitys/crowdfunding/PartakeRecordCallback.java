/*
 * Applies one page of participation records to the activity's list. A page of 1 or lower replaces
 * the rows and later pages append to them. Both success and error end the pull-to-refresh
 * animation and tell the list whether every page has loaded.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.PartakeRecordRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class PartakeRecordCallback extends PartakeRecordRequest {
	final AllPartakeRecordActivity activity;

	PartakeRecordCallback(AllPartakeRecordActivity activity) {
		super();
		this.activity = activity;
	}

	protected boolean handleError(BaseNetError error) {
		LogUtil.log("onFailed" + error.getInfo());
		activity.mIdCommonEmptydataMsgId.setText(error.getInfo());
		// An error on the first page clears the old rows so the empty view shows the error text;
		// an error on a later page keeps the rows already loaded.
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
		activity.mIdCommonEmptydataMsgId.setText(null);
		activity.rotateHeaderListViewFrame.refreshComplete();
		activity.listviewResultPast.setLoadAll(isLastPage());
		return false;
	}
}
