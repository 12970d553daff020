/*
 * Loads the next history page when the list reaches its end, calling loadMoreTask with the entity
 * id as a string and load(false), where PullRefreshHandler passes true.
 */
package com.telderex.mall.book.activitys;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class LoadMoreHandler implements LoadMoreListener {

    BookHistoryActivity activity;

    LoadMoreHandler(BookHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.loadMoreTask.setEntityId(""+activity.entityId).load(false);
    }

}
