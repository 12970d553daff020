/*
 * Pull-to-refresh handler for CrowdfundingListActivity: a pull calls the presenter's loadPeriods
 * with true, where load-more passes false. A pull is allowed only when the common list view can be
 * pulled down.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdfundingListRefreshListener implements PtrHandler {
    final CrowdfundingListActivity activity;

    CrowdfundingListRefreshListener(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.loadPeriods(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mListviewCommonList, header);
    }
}
