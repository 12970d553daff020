/*
 * Loads a trade for TradeInfoActivity and drives its loading view: the loading state before the
 * request, the error state with the server message on failure, and on success the hidden state,
 * the trade stored in tradeInfo, a call to getLooper and the base handler's return value.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.TradeInfoRequest;

class TradeInfoLoadTask extends TradeInfoRequest{

    final TradeInfoActivity activity;

    TradeInfoLoadTask(TradeInfoActivity tradeInfoActivity, ErrorHandler errorHandler){
        super(errorHandler);
        activity = tradeInfoActivity;
    }

    @Override
    public boolean shouldCancel() {
        activity.showLoading(true, 0, null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.showLoading(true, 1, error.getInfo());
        return false;
    }

    @Override
    public boolean handleData(LiuLianTradeInfo unused) {
        activity.showLoading(false, 0, null);
        activity.tradeInfo = unused;
        activity.getLooper();
        return super.handleData(unused);
    }
}
