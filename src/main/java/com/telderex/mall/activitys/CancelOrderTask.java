/*
 * Drives cancelling a trade from TradeInfoActivity: a progress dialog is shown before the request,
 * a failure shows a dialog with the server's message, and success runs the base handling, hides
 * the dialog, shows a toast and closes the activity.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.order.CancelTradeRequest;
import com.yang.util.DialogUtils;

class CancelOrderTask extends CancelTradeRequest {

    final TradeInfoActivity activity;

    CancelOrderTask(TradeInfoActivity tradeInfoActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = tradeInfoActivity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showLoading(activity, "正在取消订单");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessageDialog(activity, "取消订单失败", error.getInfo() ,true);
        return false;
    }

    @Override
    protected boolean handleData(String unused) {
        // The base handler runs first, so its handling of the result is done before the activity
        // is finished.
        super.handleData(unused);
        DialogUtils.dismissLoading(activity);
        Toast.makeText(activity.getApplicationContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
        activity.finish();
        return false;
    }
}
