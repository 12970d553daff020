/*
 * Submits a booking for VIPSelectActivity. A progress dialog appears when the request starts, and
 * on failure the server's error info is shown in a message. On success the progress dialog closes,
 * a short toast appears and WaittingGrabActivity opens.
 */
package com.telderex.mall.vipservice;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.BookingOrdersRequest;
import com.yang.util.DialogUtils;

class VipOrderSubmitCallback extends BookingOrdersRequest {
    final VIPSelectActivity activity;

    VipOrderSubmitCallback(VIPSelectActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // The progress dialog is shown on every call to shouldCancel, and the base class's answer
        // is returned unchanged.
        DialogUtils.showProgress(activity, "\u6b63\u5728\u4e0b\u5355");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(String stringDataType) {
        DialogUtils.dismissProgress(activity);
        Toast.makeText(activity.getApplicationContext(), "\u4e0b\u5355\u6210\u529f", Toast.LENGTH_SHORT).show();
        // This intent carries no extras. VIPSelectActivity is not finished here, so it stays below
        // WaittingGrabActivity in the back stack.
        Intent intent = new Intent(activity.getApplicationContext(), WaittingGrabActivity.class);
        activity.startActivity(intent);
        return false;
    }
}
