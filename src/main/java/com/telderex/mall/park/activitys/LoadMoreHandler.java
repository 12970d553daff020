/*
 * On a load-more gesture, stops any running pull-to-refresh animation and asks carListPresenter
 * for the activity's entity with load(false), where pull refresh and the post-bind reload pass
 * true.
 */
package com.telderex.mall.park.activitys;

import com.yang.view.LoadMoreListener;
import com.yang.view.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListener {
    final ParkManagerActivity activity;

    LoadMoreHandler(ParkManagerActivity a) {
        activity = a;
    }

    @Override
    public void onLoadMore(LoadMoreListView loadMoreListView) {
        activity.mRotateHeaderListViewFrame.refreshComplete();
        activity.carListPresenter.withEntityId(activity.entityId + "").load(false);
    }
}
