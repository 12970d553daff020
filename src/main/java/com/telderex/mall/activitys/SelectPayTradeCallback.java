/*
 * Loads the trade for SelectPayActivity. A loading view is shown as the request starts and errors
 * show their message in it. Data is stored as tradeInfo, with its used exchanges added to its
 * exchange list, before the base handler runs.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;

import java.util.ArrayList;

class SelectPayTradeCallback extends TradeInfoRequest {
    final SelectPayActivity activity;

    SelectPayTradeCallback(SelectPayActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = act;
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
    public boolean handleData(LiuLianTradeInfo data) {
        activity.showLoading(false, 0, null);
        activity.tradeInfo = data;

        // discountCoupons is rebuilt from the used exchanges on every load. For example, with 2
        // exchanges and 1 used exchange, discountCoupons holds that 1 and the exchanges grow to 3.
        if(activity.discountCoupons == null)activity.discountCoupons = new ArrayList<>();
        activity.discountCoupons.clear();
        if(activity.tradeInfo.getUsed_exchanges() != null) activity.discountCoupons.addAll(activity.tradeInfo.getUsed_exchanges());

        if(activity.tradeInfo.getExchanges() == null) activity.tradeInfo.setExchanges(new ArrayList<>());
        if(activity.discountCoupons != null) activity.tradeInfo.getExchanges().addAll(activity.discountCoupons);

        activity.getScrollListener();

        return super.handleData(data);
    }
}
