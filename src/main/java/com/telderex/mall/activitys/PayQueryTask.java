/*
 * Callbacks for the pay-result query owned by PayActivityBase: a loading dialog is shown before
 * the request, a result goes with pageType to handlePayResult, and an error shows the retry dialog
 * with the error text.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.yang.util.DialogUtils;

class PayQueryTask extends TradeInfoRequest{

    final PayActivityBase activity;

    PayQueryTask(PayActivityBase payActivityBase, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = payActivityBase;
    }

    @Override
    public boolean shouldCancel() {

        // setCancelable(false) keeps the back key from closing the dialog, so it goes away only in
        // handleData or handleError.
        DialogUtils.showLoading(activity,"正在查询支付结果").setCancelable(false);
        return false;
    }

    @Override
    public boolean handleData(LiuLianTradeInfo unused) {
        DialogUtils.dismissLoading(activity);
        activity.handlePayResult(unused, pageType);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.dismissLoading(activity);
        activity.showErrorDialog(error.getInfo());
        return false;
    }
}
