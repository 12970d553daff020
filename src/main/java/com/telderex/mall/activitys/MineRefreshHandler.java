/*
 * Drives pull-to-refresh on the Mine screen by refreshing the activity's presenter.
 */
package com.telderex.mall.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MineRefreshHandler extends PtrDefaultHandler {
    final MineActivity activity;

    MineRefreshHandler(MineActivity act) {
        activity = act;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        activity.presenter.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the activity's list view instead of the content view the frame passes, so
        // a pull is accepted only when that list can be pulled down.
        return super.checkCanDoRefresh(frame, activity.mListviewCommonList, header);
    }
}
