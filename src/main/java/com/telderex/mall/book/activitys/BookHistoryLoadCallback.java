/*
 * Handles the result of a paged booking-history load by writing straight into
 * BookHistoryActivity's shared requests list, adapter, empty-message text, refresh layout and list
 * view. A first-page result replaces the list and a later page adds to it, so one list serves both
 * refresh and load-more.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BookRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.book.BookRequestListRequest;

import java.util.ArrayList;

class BookHistoryLoadCallback extends BookRequestListRequest {

    BookHistoryActivity activity;

    BookHistoryLoadCallback(BookHistoryActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean handleData(ArrayList<BookRequest> data) {
        // page 1 or below is a fresh load, so the old rows are dropped before the new ones are
        // added.
        if(page <= 1) {
            activity.requests.clear();
        }

        if(data != null && data.size() > 0) {
            activity.requests.addAll(data);
        }
        activity.adapter.setItems(activity.requests);
        activity.emptyMessageText.setText(null);
        activity.refreshLayout.refreshComplete();
        // isLastPage() from the base request tells the list view whether more pages can still be
        // loaded.
        activity.listView.setLoadAll(isLastPage());
        activity.showLoading(false, 1, null);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // A failed first page clears stale rows so the error text does not sit beside old data; a
        // failed later page keeps what was already loaded.
        if(page <= 1) {
            activity.requests.clear();
            activity.adapter.setItems(activity.requests);
        }
        activity.emptyMessageText.setText(error.getInfo());
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        return true;
    }
}
