/*
 * Handles the reply to the cancel request that CancelOrderClickHandler sends. On error it asks the
 * waiting activity to show its retry dialog. On success it shows a message, and when that message
 * is dismissed CancelOrderDismissListener closes the activity.
 */
package com.telderex.mall.vipservice;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.CallOffOrderRequest;
import com.yang.util.DialogUtils;

class CancelOrderCallback extends CallOffOrderRequest {
    final CancelOrderClickHandler clickHandler;

    CancelOrderCallback(CancelOrderClickHandler clickHandler, ErrorHandler errorHandler) {
        super(errorHandler);
        this.clickHandler = clickHandler;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        // The reply's error details are not used here; the activity's own retry dialog is the only
        // response.
        clickHandler.activity.showCancelRetryDialog();
        return false;
    }

    @Override
    protected boolean handleData(String stringDataType) {
        DialogUtils.showMessage(clickHandler.activity, "\u53d6\u6d88\u6210\u529f", true).setOnDismissListener(new CancelOrderDismissListener(this));
        return false;
    }
}
