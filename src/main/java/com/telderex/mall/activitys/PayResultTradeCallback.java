/*
 * Handles the trade info request for PayResultActivity. An error shows its message in the loading
 * view and then calls getScrollListener. Data first goes through the base handler, then the
 * loading view is hidden, the trade is stored as tradeInfo and getLooper is called.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;

class PayResultTradeCallback extends TradeInfoRequest {
    final PayResultActivity activity;

    PayResultTradeCallback(PayResultActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = act;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.showLoading(true, 1, error.getInfo());
        activity.getScrollListener();
        return false;
    }

    @Override
    public boolean handleData(LiuLianTradeInfo data) {
        super.handleData(data);
        activity.showLoading(false, 0, null);
        activity.tradeInfo = data;
        activity.getLooper();
        return true;
    }
}
