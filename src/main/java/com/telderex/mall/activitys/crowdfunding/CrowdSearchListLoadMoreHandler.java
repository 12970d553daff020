/*
 * Requests the next search-list page when the list hits its end. It passes pageNumber, keyword and
 * pendingKeyword with an empty fourth argument, and false to load.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class CrowdSearchListLoadMoreHandler implements LoadMoreListener {

    final CrowdSearchListActivity activity;

    CrowdSearchListLoadMoreHandler(CrowdSearchListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.listPresenter.withSearchParams(activity.pageNumber, activity.keyword,activity.pendingKeyword,"").load(false);
    }
}
