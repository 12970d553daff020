/*
 * Connects the member card list's pull-to-refresh frame to the activity. A pull starts the
 * presenter's refresh, and the default check decides whether the content view can be pulled down.
 */
package com.telderex.mall.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MemberCardListRefreshHandler implements PtrHandler {
    final MemberCardListActivity activity;

    MemberCardListRefreshHandler(MemberCardListActivity act) {
        activity = act;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        activity.presenter.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, view, view2);
    }
}
