/*
 * Places a group-buy order for an exchange at a shop and decodes the reply as PayOrderInfo.
 * withParams sets all five values, and buildParams copies them onto the inherited map. entityId is
 * sent only when it is positive. The null cache key means no cache entry is named for the order.
 */
package com.telderex.mall.net.groupbuy;

import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class BuyGroupExchangeRequest extends PagedRequest<PayOrderInfo> {
    private long entityId;
    private String shopId, exchangeId;
    /**
     * Being protected, this field lets subclasses read the order type. It is sent as a decimal
     * string.
     */
    protected int type;
    private int count;

    public BuyGroupExchangeRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public BuyGroupExchangeRequest withParams(
                                             long entityId,
                                             String shopId,
                                             String exchangeId,
                                             int count,
                                             int type) {
        this.entityId = entityId;
        this.shopId = shopId;
        this.exchangeId = exchangeId;
        this.count = count;
        this.type = type;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        params.put("exchangeId", exchangeId);
        params.put("shopId", shopId);
        // The %d format here uses the default locale, unlike the plain concatenation used for the
        // other numbers.
        params.put("count", String.format("%d", count));
        // Only send a positive entity id; otherwise drop any default one
        if (entityId > 0) {
            params.put("entityId", "" + entityId);
        }
        else {
            // With entityId 0 or -5, the final map has no entityId key, even if super.buildParams
            // had put one there.
            params.remove("entityId");
        }

        params.put("type", "" + type);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/groupbuy/buyGroupExchange.html";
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
