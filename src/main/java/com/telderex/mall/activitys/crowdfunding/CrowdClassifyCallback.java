/*
 * Fills the category list of the crowdfunding classify screen from the request result; errors are
 * ignored and leave the list as it was.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.adapters.CrowdClassifyAdapter;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingClassifyInfo;
import com.telderex.mall.request.crowdfunding.CrowdfundingClassifyRequest;

import java.util.ArrayList;

class CrowdClassifyCallback extends CrowdfundingClassifyRequest {
	final CrowdClassifyActivity activity;

	CrowdClassifyCallback(CrowdClassifyActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	protected boolean handleError(BaseNetError error) {
		return false;
	}

	@Override
	protected boolean handleData(ArrayList<CrowdfundingClassifyInfo> data) {
		// A new adapter and a fresh list are built on every success, so a repeated response
		// replaces the shown categories instead of appending to them.
		activity.adapter = new CrowdClassifyAdapter(activity);
		activity.classifies = new ArrayList<>();
		activity.classifies.addAll(data);
		activity.adapter.setItems(activity.classifies);
		activity.crowdFundingClassifyListview.setAdapter(activity.adapter);
		return false;
	}
}
