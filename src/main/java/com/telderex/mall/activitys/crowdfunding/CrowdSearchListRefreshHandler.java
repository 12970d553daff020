/*
 * Lets the pull-to-refresh frame reload the search list with pageNumber, keyword and
 * pendingKeyword, calling load with true.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdSearchListRefreshHandler implements PtrHandler {
    final CrowdSearchListActivity activity;

    CrowdSearchListRefreshHandler(CrowdSearchListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.listPresenter.withSearchParams(activity.pageNumber, activity.keyword,activity.pendingKeyword,"").load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The activity's list view is checked in place of the content argument, so a pull is
        // allowed only when that list can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.crowdFundingClassifysubListview, header);
    }
}
