/*
 * Loads the trade detail for ConfirmRefundActivity and reports progress through the activity's
 * showLoading. It shows the loading state before the request, and on failure the error state with
 * the server message plus a toast. On success it hides the loading state, stores the trade in
 * tradeInfo and calls getScrollListener.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.order.PreTradeDetailRequest;

class RefundQueryTask extends PreTradeDetailRequest {
    final ConfirmRefundActivity activity;
    RefundQueryTask(ConfirmRefundActivity confirmRefundActivity,
                    ErrorHandler errorHandler) {
        super(errorHandler);
        activity = confirmRefundActivity;
    }

    @Override
    public boolean shouldCancel() {
        activity.showLoading(true, 0, null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.showLoading(true, 1, error.getInfo());
        Toast.makeText(activity.getApplicationContext(), "查询订单失败", Toast.LENGTH_SHORT).show();
        return false;
    }


    @Override
    protected boolean handleData(LiuLianTradeInfo tradeInfo) {
        activity.showLoading(false, 0, null);
        // Storing tradeInfo here is what lets RefundResultReceiver match later broadcasts to this
        // order.
        activity.tradeInfo = tradeInfo;
        activity.getScrollListener();
        return false;
    }
}
