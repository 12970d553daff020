/*
 * Receives the result of a paged appraisal-list request and writes it into the owning
 * AppraiseListActivity: its held list, adapter, empty-message text, refresh header and load-more
 * footer. On success, the first page replaces the held list and later pages append to it. On
 * failure, only a first-page error empties the list, so a failed later page keeps the rows already
 * shown.
 */
package com.telderex.mall.activitys.services;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Appraise;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.net.evaluate.EvaluateListRequest;

import java.util.ArrayList;

class AppraiseListCallback extends EvaluateListRequest {

    final AppraiseListActivity activity;

    AppraiseListCallback(AppraiseListActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public boolean handleData(ArrayList<Appraise> appraises_) {

        // A page of 1 or lower is a fresh load, so earlier rows are dropped before the new ones
        // are added.
        if (page <= 1) {
            activity.appraises.clear();
        }

        if (appraises_ != null && appraises_.size() > 0) {
            activity.appraises.addAll(appraises_);
        }
        activity.adapter.setData(activity.appraises);
        activity.emptyMessage.setText(null);
        activity.refreshLayout.refreshComplete();
        // isLastPage() decides whether the footer stops offering more pages.
        activity.listView.setLoadAll(isLastPage());
        activity.showLoading(false, 1, null);

        return true;
    }

    @Override
    public boolean handleError(BaseNetError netError) {

        if (page <= 1) {
            activity.appraises.clear();
            activity.adapter.setData(activity.appraises);
        }

        activity.emptyMessage.setText(netError.getInfo());
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());

        return true;
    }
}
