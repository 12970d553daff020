/*
 * Pull-to-refresh handler for ActivityListActivity: starting a refresh clears the list's load-all
 * flag, then calls listPresenter.load(true) with the activity's entity id as a string.
 */
package com.telderex.mall.activitys.services;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ActivityListRefreshHandler implements PtrHandler {

	final ActivityListActivity activity;

	ActivityListRefreshHandler(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.listView.setLoadAll(false);
		activity.listPresenter.setEntityId(activity.entityId + "").load(true);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Tests the list view itself rather than the content argument, so a pull only starts when
		// the list cannot scroll further up.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
	}
}
