/*
 * Publishes an order review for ServiceDetailActivity. A progress dialog appears when the request
 * starts. On failure a dialog shows the server's error info. On success a message is shown and the
 * activity reloads its order.
 */
package com.telderex.mall.vipservice;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.AppraiseOrderRequest;
import com.yang.util.DialogUtils;

class CommentPublishCallback extends AppraiseOrderRequest {
    final ServiceDetailActivity activity;

    CommentPublishCallback(ServiceDetailActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // The progress dialog is shown on every call to shouldCancel, and the base class's answer
        // is returned unchanged.
        DialogUtils.showProgress(activity, "\u6b63\u5728\u53d1\u8868\u8bc4\u4ef7");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, "\u8bc4\u4ef7\u5931\u8d25", error.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(String stringDataType) {
        DialogUtils.showMessage(activity, "\u8bc4\u4ef7\u6210\u529f", true);
        activity.fetchOrder();
        return false;
    }
}
