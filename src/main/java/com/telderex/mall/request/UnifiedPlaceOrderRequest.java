/*
 * Places a unified payment order and decodes the reply as PayOrderInfo. setPayParams stores the
 * entity, order, ticket, score and payment type in one call. buildParams then sends all five as
 * text with the parent's parameters.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class UnifiedPlaceOrderRequest extends PagedRequest<PayOrderInfo>{

    private String entityId;
    private String orderId;
    private String ticket;
    private int score;
    protected int type;

    /**
     * Values for type; buildParams sends them as digits, e.g. TYPE_SCORE as "2".
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CASH = 1;
    public static final int TYPE_SCORE = 2;


    public UnifiedPlaceOrderRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public UnifiedPlaceOrderRequest setPayParams(String entityId,String orderId,String ticket,int score,int type) {
        this.entityId = entityId;
        this.orderId = orderId;
        this.ticket = ticket;
        this.score = score;
        this.type = type;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        params.put("entityId",""+entityId);
        params.put("orderId",""+orderId);
        params.put("ticket",""+ticket);
        // Every key is always sent: unset strings go out as "null", and an unset score or type as
        // "0".
        params.put("score",""+score);
        params.put("type",""+type);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/order/trade/unifiedplace.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return PayOrderInfo.class;
    }
}
