/*
 * Handles one page of order history for ServiceListActivity. It merges the page into the
 * activity's order list, toggles the empty view, updates the adapter and the paging state, and
 * ends the pull-to-refresh. A failure only ends the refresh and sets the load-all flag.
 */
package com.telderex.mall.vipservice;

import android.view.View;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.OrderHistoryRequest;

import java.util.ArrayList;

class ServiceListLoadCallback extends OrderHistoryRequest {
    final ServiceListActivity activity;

    ServiceListLoadCallback(ServiceListActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.listView.setLoadAll(isLastPage());
        activity.refreshLayout.refreshComplete();
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<LiuLianServiceOrder> orders) {
        // A page of 1 or lower is a fresh load, so the old orders are dropped; any later page
        // appends. Example: after a refresh sets page 1, the reply replaces the list, and the next
        // request uses page 2.
        if (activity.page <= 1) {
            activity.orders.clear();
        }
        // A null page adds nothing, but the empty view and the paging state are still updated.
        if (orders != null) {
            activity.orders.addAll(orders);
        }
        if (activity.orders.size() <= 0)
            activity.emptyView.setVisibility(View.VISIBLE);
        else
            activity.emptyView.setVisibility(View.INVISIBLE);

        // page is the request's own field, so the activity's next load asks for the page after the
        // one just answered.
        activity.page = page + 1;
        activity.orderAdapter.setOrders(activity.orders);
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        return false;
    }
}
