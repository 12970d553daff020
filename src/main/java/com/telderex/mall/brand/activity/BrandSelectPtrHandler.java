/*
 * Pull-to-refresh for brand selection. A pull makes the presenter load with true. Pulling is
 * allowed only when brandListView is at its top, not the content argument the frame passes in.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BrandSelectPtrHandler implements PtrHandler {
    final BrandSelectActivity activity;

    BrandSelectPtrHandler(BrandSelectActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
            activity.brandPresenter.load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.brandListView, header);
    }
}
