/*
 * Connects the pull-to-refresh frame to PreferentialListActivity. A pull reloads through
 * listPresenter with load(true) for the activity's entity id as a string. Load-more uses
 * load(false) instead.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ListRefreshHandler implements PtrHandler {
	final PreferentialListActivity activity;
	
	ListRefreshHandler(PreferentialListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.listPresenter.setEntityId(activity.entityId + "").load(true);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// The activity's list view is checked in place of the content view passed in, so pulling
		// starts only when that list can be pulled down.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listviewVipServices, header);
	}

}
