/*
 * Pull-to-refresh for the shop list, where a pull calls the activity's getLooper. Once the
 * activity holds a non-null shops value, pulling is refused. Before that, shopListView must be at
 * its top.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class BrandShopListPtrHandler implements PtrHandler {
    final BrandShopListActivity activity;

    BrandShopListPtrHandler(BrandShopListActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        activity.getLooper();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.shops != null ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.shopListView, header);
    }
}
