/*
 * Requests a page of the user's trades, decoded as a list of LiuLianTradeInfo through
 * TradeListTypeToken. withTypeAndTrade sets the entity filter and the waiting-pay switch that
 * buildParams later reads.
 */
package com.telderex.mall.request.api.trade;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的帐单（交易记录）分页列表，可只查待支付的交易。
 */
public abstract class TradeListRequest extends PagedRequest<ArrayList<LiuLianTradeInfo>> {

    protected String entityId;
    protected boolean waitingPay;

    public TradeListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public TradeListRequest withTypeAndTrade(String entityId, boolean waitingPay) {
        this.entityId = entityId;
        this.waitingPay = waitingPay;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/order/trade/mylist.html";
    }

    @Override
    public String getCacheKey() {
        // The key is the same for every entityId and waitingPay setting, so all variants of this
        // list share one cache entry.
        return "orderlist";
    }

    @Override
    public Type getResultType() {
        return (new TradeListTypeToken(this).getType());
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // A null entityId is left out of the form, so trades of every entity are listed.
        params.put("entityId", entityId);
        // Only the waiting status is ever sent; with waitingPay false no status key is added at
        // all.
        if (waitingPay) {
            params.put("status", "" + LiuLianTradeInfo.TRADE_STATUS_WAITTING);
        }
        return params;
    }
}
