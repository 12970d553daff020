/*
 * Runs the submit-booking request for BookActivity. It shows a non-cancelable wait dialog before
 * sending. On success it closes the dialog, opens BookHistoryActivity, finishes the booking screen
 * and broadcasts a booking-list change. On error it shows a message dialog with the server's error
 * info.
 */
package com.telderex.mall.book.activitys;

import android.content.Intent;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.book.AddBookRequest;
import com.yang.util.DialogUtils;

class BookSuccessCallback extends AddBookRequest {

    BookActivity activity;

    BookSuccessCallback(BookActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // The dialog cannot be cancelled by the user and stays up until handleData dismisses it.
        DialogUtils.showProgressDialog(activity, "请稍后").setCancelable(false);
        return false;
    }

    @Override
    public boolean handleData(String data) {
        DialogUtils.dismissDialog(activity);
        Intent intent = new Intent(activity, BookHistoryActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // The broadcast is sent after the screen switch, once the booking has been accepted.
        LocalBroadcastHelper.getInstance().sendBookListChange();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, "预定失败",  error.getInfo(), true);
        return false;
    }

}
