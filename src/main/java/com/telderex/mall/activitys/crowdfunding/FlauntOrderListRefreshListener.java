/*
 * Pull-to-refresh handler for FlauntOrderListActivity: a pull reloads through the presenter with
 * the activity's list type, product id and true, where load-more passes false. A pull is allowed
 * only when the common list view can be pulled down.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class FlauntOrderListRefreshListener implements PtrHandler {
    final FlauntOrderListActivity activity;

    FlauntOrderListRefreshListener(FlauntOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // start refresh
        activity.presenter.load(activity.listType, activity.productId, true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mListviewCommonList, header);
    }
}
