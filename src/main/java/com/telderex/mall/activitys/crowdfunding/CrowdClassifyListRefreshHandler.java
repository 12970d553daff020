/*
 * Connects the pull-to-refresh frame to the classify list. A pull starts a load with true, using
 * the activity's subIndex, searchKeyword and classifyId.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdClassifyListRefreshHandler implements PtrHandler {

    final CrowdClassifyListActivity activity;

    CrowdClassifyListRefreshHandler(CrowdClassifyListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.withSearchParams(activity.subIndex, "", activity.searchKeyword, activity.classifyId).load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The activity's list view is checked in place of the content argument, so a pull is
        // allowed only when that list can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.crowdFundingClassifysubListview, header);
    }
}
