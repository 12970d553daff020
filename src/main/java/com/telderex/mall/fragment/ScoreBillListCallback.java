/*
 * Request for ScoreBillFragment's bills that writes results directly into the fragment. Page 1
 * replaces the bills and later pages append. Both data and errors end the refresh, set load-more
 * from isLastPage, and pick the loading state by whether any bills are held.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.scores.ScoreBillRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.ScoreBill;

import java.util.ArrayList;

class ScoreBillListCallback extends ScoreBillRequest {
    final ScoreBillFragment host;

    ScoreBillListCallback(ScoreBillFragment host, ErrorHandler errorHandler) {
        super(errorHandler);
        this.host = host;
    }

    @Override public boolean shouldCancel() {
        // Before the base class decides whether to cancel, loading code 0 is shown if no bills are
        // held.
        if (host.bills == null || host.bills.size() <= 0) {
            host.loadingHelper.setState(host.loadingId, true, 0, null);
        }
        return super.shouldCancel();
    }

    @Override protected boolean handleError(BaseNetError error) {
        host.listView.setLoadAll(isLastPage());
        host.ptrFrame.refreshComplete();
        if (host.bills == null || host.bills.size() <= 0) {
            host.loadingHelper.setState(host.loadingId, true, 1, null);
        }
        return false;
    }

    @Override protected boolean handleData(ArrayList<ScoreBill> data) {
        // Page 1 with 20 bills gives 20, then page 2 with 5 gives 25; a refresh back to page 1
        // starts again from empty.
        if (page <= 1) host.bills.clear();

        if (data != null && data.size() > 0) {
            host.bills.addAll(data);
        }

        // No bills left after the update shows code 3.
        if (host.bills != null && host.bills.size() > 0) {
            host.loadingHelper.setState(host.loadingId, false, 0, null);
        } else {
            host.loadingHelper.setState(host.loadingId, true, 3, null);
        }

        host.adapter.setScoreBills(host.bills);
        host.listView.setLoadAll(isLastPage());
        host.ptrFrame.refreshComplete();
        return false;
    }
}
