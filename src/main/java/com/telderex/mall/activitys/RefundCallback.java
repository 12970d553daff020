/*
 * Refund request bound to the confirm-refund screen. It shows a progress dialog whenever the
 * cancel check runs. On error it shows the server's info as a failure message. On success it
 * stores the returned trade info on the activity and calls getScrollListener.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.order.RefundRequest;
import com.yang.util.DialogUtils;

class RefundCallback extends RefundRequest {
    final ConfirmRefundActivity activity;
    RefundCallback(ConfirmRefundActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, "正在退款");
        // Progress is shown before the parent decides, so it appears even when the request is then
        // cancelled.
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, "退款失败", error.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(LiuLianTradeInfo data) {
        DialogUtils.showMessage(activity, "退款成功", true);
        // The trade info is stored first, so getScrollListener on the next line already sees the
        // refunded data.
        activity.tradeInfo = data;
        activity.getScrollListener();
        return false;
    }
}
