/*
 * Request callbacks for creating a payment order on BuyScoreActivity: shouldCancel shows a loading
 * dialog before the request, handleData hides it and starts payment with the returned order and
 * the request's payType, and handleError shows the error text in a dialog.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PayOrderRequest;
import com.yang.util.DialogUtils;

class BuyScoreOrderTask extends PayOrderRequest{

    final BuyScoreActivity activity;

    BuyScoreOrderTask(BuyScoreActivity buyScoreActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = buyScoreActivity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showLoading(activity, null);
        return false;
    }

    @Override
    public boolean handleData(PayOrderInfo unused) {
        DialogUtils.dismissLoading(activity);
        activity.startPay(unused, payType);
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessageDialog(activity, error.getInfo(), true);
        return false;
    }
}
