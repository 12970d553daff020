/*
 * Forwards the list view's load-more event to ServiceListActivity.loadOrders;
 * ServiceListLoadCallback advances the activity's page field after each reply.
 */
package com.telderex.mall.vipservice;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class ServiceListLoadMoreListener implements LoadMoreListener {
    final ServiceListActivity activity;

    ServiceListLoadMoreListener(ServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.loadOrders();
    }
}
