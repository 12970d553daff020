/*
 * Runs the cancel-booking request from BookHistoryActivity. It shows a non-cancelable progress
 * dialog first. On success it dismisses the dialog, marks the booking status 0 locally, redraws
 * the list, shows a short toast and broadcasts a list change. Errors show a message dialog.
 */
package com.telderex.mall.book.activitys;

import android.widget.Toast;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.book.CancelBookRequest;
import com.yang.util.DialogUtils;

class CancelBookCallback extends CancelBookRequest {

    BookHistoryActivity activity;

    CancelBookCallback(BookHistoryActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgressDialog(activity, "正在取消").setCancelable(false);
        return false;
    }

    @Override
    public boolean handleData(String data) {
        DialogUtils.dismissDialog(activity);
        // The status is changed on the bookRequest object in place, and notifyDataSetChanged
        // redraws the rows without a reload. The row changes only if the adapter holds this same
        // object.
        bookRequest.setStatus(0);

        activity.adapter.notifyDataSetChanged();
        Toast.makeText(activity.getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();

        LocalBroadcastHelper.getInstance().sendBookListChange();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // Concatenating with an empty string turns a null info into the text "null" instead of
        // passing null.
        DialogUtils.showMessageDialog(activity, "" + error.getInfo(), true);
        return false;
    }
}
