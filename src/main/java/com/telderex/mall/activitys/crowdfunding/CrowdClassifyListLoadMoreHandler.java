package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

/**
 * Fetches the next page when the list reaches its end.
 */
class CrowdClassifyListLoadMoreHandler implements LoadMoreListener {

    final CrowdClassifyListActivity activity;

    CrowdClassifyListLoadMoreHandler(CrowdClassifyListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        // classifyId is passed in both the third and fourth slots here, while refresh passes
        // searchKeyword third.
        activity.presenter.withSearchParams(activity.subIndex, "", activity.classifyId, activity.classifyId).load(false);
    }
}
