/*
 * Pull-to-refresh handler for past results. A pull reloads through the presenter with load(true),
 * and a pull is allowed only when the result list itself can be pulled down.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ResultPastRefreshHandler implements PtrHandler {
	final ResultPastActivity activity;

	ResultPastRefreshHandler(ResultPastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.resultPresenter.setParams(activity.pageIndex, activity.relationId).load(true);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Checks the activity's list instead of the content view the frame passes in.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listviewResultPast, header);
	}
}
