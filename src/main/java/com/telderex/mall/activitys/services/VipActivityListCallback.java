/*
 * Receives the result of a paged VIP activity-list request and writes it into
 * ActivityListActivity's held list, adapter, empty message, refresh header and load-more footer.
 * The first page replaces the list and later pages append to it.
 */
package com.telderex.mall.activitys.services;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.VipActivity;
import com.telderex.mall.request.ActivityListRequest;

import java.util.ArrayList;

class VipActivityListCallback extends ActivityListRequest {

    final ActivityListActivity activity;

    VipActivityListCallback(ActivityListActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean handleData(ArrayList<VipActivity> activities_) {
        // A page of 1 or lower is a fresh load, so old rows are dropped before the new ones are
        // added.
        if (page <= 1) {
            activity.activities.clear();
        }

        if (activities_ != null && activities_.size() > 0) {
            activity.activities.addAll(activities_);
        }
        // The adapter is re-given the whole list even when the page came back empty or null.
        activity.adapter.setData(activity.activities);
        activity.emptyMessage.setText(null);
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        activity.showLoading(false, 1, null);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError netError) {

        // A failed later page leaves the rows already loaded in place and only shows the error
        // text.
        if (page <= 1) {
            activity.activities.clear();
            activity.adapter.setData(activity.activities);
        }

        activity.emptyMessage.setText(netError.getInfo());
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());

        return true;
    }
}
