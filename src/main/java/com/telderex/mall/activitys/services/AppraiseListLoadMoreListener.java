/*
 * Requests the next page of appraisals when the list footer asks for more, after ending any
 * pull-to-refresh that is still showing.
 */
package com.telderex.mall.activitys.services;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class AppraiseListLoadMoreListener implements LoadMoreListener {

    final AppraiseListActivity activity;

    AppraiseListLoadMoreListener(AppraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView loadMoreListView) {
        activity.refreshLayout.refreshComplete();
        // load(false) is the paging load, unlike the refresh handler's load(true); concatenating
        // with "" turns entityId into a string.
        activity.appraiseListPresenter.withParams("" + activity.entityId, activity.activityId).load(false);
    }
}
