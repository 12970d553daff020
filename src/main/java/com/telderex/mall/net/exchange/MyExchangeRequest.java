/*
 * Fetches the caller's own exchanged coupon for an entity and ticket, decoded as a single
 * LiuLianCoupon. withParams sets both ids, and buildParams adds them with the inherited page as
 * toPage.
 */
package com.telderex.mall.net.exchange;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class MyExchangeRequest extends PagedRequest<LiuLianCoupon> {
    private String entityId, ticketId;

    public MyExchangeRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public MyExchangeRequest withParams(String entityId,
                                        String ticketId) {
        this.entityId = entityId;
        this.ticketId = ticketId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        params.put("entityId", "" + entityId);
        params.put("toPage", "" + page);
        // Unset ids reach the map as the text "null" through concatenation.
        params.put("ticketId", "" + ticketId);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/exchange/myexchange.html";
    }

    @Override
    public String getCacheKey() {
        // Returns the same key as ExchangeRequest, so both results share the name "exchange" in
        // whatever cache reads it.
        return "exchange";
    }

    @Override
    public Type getResultType() {
        return LiuLianCoupon.class;
    }
}
