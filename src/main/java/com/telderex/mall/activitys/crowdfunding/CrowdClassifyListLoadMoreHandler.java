/*
 * Loads the next page of classify results when the list reaches its end. It reuses the activity's
 * presenter with the same arguments as pull-to-refresh but passes false to load.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class CrowdClassifyListLoadMoreHandler implements LoadMoreListener {

    final CrowdClassifyListActivity activity;

    CrowdClassifyListLoadMoreHandler(CrowdClassifyListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        // searchKeyword is passed third and classifyId fourth, matching refresh.
        activity.presenter.withSearchParams(activity.subIndex, "", activity.searchKeyword, activity.classifyId).load(false);
    }
}
