/*
 * Sends a purchase of an exchange item for an entity with a quantity, expecting a String reply.
 */
package com.telderex.mall.net.exchange;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

public abstract class BuyExchangeRequest extends PagedRequest<String> {
    protected String entityId, exchangeId;
    /**
     * Defaults to one until withParams sets another value.
     */
    protected int count = 1;

    public BuyExchangeRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/exchange/buyExchange.html";
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        params.put("entityId", "" + entityId);
        params.put("count", "" + count);
        // exchangeId is stored as-is, without concatenation. An unset id therefore becomes a null
        // value, unlike the other keys, which become the text "null".
        params.put("exchangeId", exchangeId);

        return params;
    }

    /**
     * Sets all three values at once and returns this so the call can be chained before
     * buildParams.
     */
    public BuyExchangeRequest withParams(String entityId, String exchangeId, int count) {
        this.entityId = entityId;
        this.exchangeId = exchangeId;
        this.count = count;
        return this;
    }
}
