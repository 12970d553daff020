/*
 * Connects the pull-to-refresh frame to the booking-history list. A pull is allowed only when the
 * list view is scrolled to its top. Starting a refresh reloads through loadMoreTask with
 * load(true).
 */
package com.telderex.mall.book.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    BookHistoryActivity activity;

    PullRefreshHandler(BookHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The loaded-all flag is reset first, so load-more works again after an earlier load
        // reached the last page; BookHistoryLoadCallback sets it again from isLastPage().
        activity.listView.setLoadAll(false);
        activity.loadMoreTask.setEntityId(""+activity.entityId).load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }

}
