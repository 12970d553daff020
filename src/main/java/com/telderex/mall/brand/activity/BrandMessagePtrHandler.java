/*
 * Pull-to-refresh for the message screen. A pull reloads appraises for the entity id as a string,
 * with -1L as the second argument and load(true). Pulling is allowed when the frame's own content
 * view is at its top.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BrandMessagePtrHandler implements PtrHandler {
	final BrandMessageActivity activity;

	BrandMessagePtrHandler(BrandMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.appraiseLoader.withParams(activity.entityId + "", -1L).load(true);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
