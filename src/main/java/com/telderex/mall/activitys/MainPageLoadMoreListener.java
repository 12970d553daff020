/*
 * When the list reaches its end, loads more for the current entity through mainPresenter; passing
 * false sets it apart from the pull refresh, which passes true.
 */
package com.telderex.mall.activitys;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

/*package*/ class MainPageLoadMoreListener implements LoadMoreListener {
    final MainPageActivity activity;

    /*package*/ MainPageLoadMoreListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.mainPresenter.setEntityId(activity.entityId).load(false);
    }
}
