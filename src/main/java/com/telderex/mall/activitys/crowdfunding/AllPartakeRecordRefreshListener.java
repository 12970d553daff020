/*
 * Pull-to-refresh handler for AllPartakeRecordActivity: a pull reloads through the activity's
 * presenter, passing the activity's current page index and period id with true. A pull is allowed
 * only when the past-results list view can be pulled down.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class AllPartakeRecordRefreshListener implements PtrHandler {
    final AllPartakeRecordActivity activity;

    AllPartakeRecordRefreshListener(AllPartakeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.setParams(activity.pageIndex, activity.periodIdExtra).load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listviewResultPast, header);
    }
}
