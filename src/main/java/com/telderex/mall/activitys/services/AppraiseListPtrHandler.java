/*
 * Ties pull-to-refresh on the appraisal list to a reload from the start. A pull is allowed only
 * when the list can no longer scroll up, and starting one re-enables paging before loading.
 */
package com.telderex.mall.activitys.services;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class AppraiseListPtrHandler implements PtrHandler {

    final AppraiseListActivity activity;

    AppraiseListPtrHandler(AppraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // Clears the all-loaded flag so the footer can page again once the list restarts from the
        // first page.
        activity.listView.setLoadAll(false);
        activity.appraiseListPresenter.withParams("" + activity.entityId, activity.activityId).load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        // Tests activity.listView rather than the content view that is passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, activity.listView, header);
    }
}
