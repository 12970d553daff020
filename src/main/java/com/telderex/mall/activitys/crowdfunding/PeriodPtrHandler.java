/*
 * Pull-to-refresh handler for the period screen. A pull reloads the period through the activity's
 * loader, and the library's default check decides whether the content may be pulled down.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PeriodPtrHandler implements PtrHandler {
	final PeriodInfoActivity activity;

	PeriodPtrHandler(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.periodLoader.refresh();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
