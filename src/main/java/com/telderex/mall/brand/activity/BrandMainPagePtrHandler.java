/*
 * Connects pull-to-refresh to the main page. A pull reloads the current entity through the
 * presenter with load(true). Pulling is allowed only when listView is at its top, not the content
 * view the frame passes in.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BrandMainPagePtrHandler implements PtrHandler {
	final BrandMainPageActivity activity;

	BrandMainPagePtrHandler(BrandMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.presenter.setEntityId(activity.entityId).load(true);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
	}
}
