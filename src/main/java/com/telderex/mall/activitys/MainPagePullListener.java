/*
 * Connects the main page's pull-to-refresh to mainPresenter. A pull is allowed only when the
 * content can be pulled down, and a refresh reloads the current entity with load(true).
 */
package com.telderex.mall.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/*package*/ class MainPagePullListener implements PtrHandler {
    final MainPageActivity activity;

    /*package*/ MainPagePullListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The default check lets a pull begin only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.mainPresenter.setEntityId(activity.entityId).load(true);
    }
}
