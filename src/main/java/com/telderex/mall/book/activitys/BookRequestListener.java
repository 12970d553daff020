/*
 * Passes a received BookRequest to the activity's history task and refreshes it; the failure path
 * does nothing.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.BookRequest;

class BookRequestListener implements ResultCallback<BookRequest, String> {

    BookHistoryActivity activity;

    BookRequestListener(BookHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(BookRequest request) {
        // The task is given the new request before refresh() runs, so the refresh uses it.
        activity.historyTask.setBookRequest(request).refresh();
        return false;
    }

    @Override
    public boolean onFailure(String keyword) {
        return false;
    }

}
