/*
 * Requests one exchange coupon for an entity, decoded as a single LiuLianCoupon. withParams stores
 * the entity and exchange ids, and buildParams sends them with the inherited page number as
 * toPage. Its cache key "exchange" is the same one MyExchangeRequest returns.
 */
package com.telderex.mall.net.exchange;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ExchangeRequest extends PagedRequest<LiuLianCoupon> {
    private String entityId, exchangeId;

    public ExchangeRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ExchangeRequest withParams(String entityId, String exchangeId) {
        this.entityId = entityId;
        this.exchangeId = exchangeId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        // Concatenation turns unset ids into the text "null".
        params.put("entityId", "" + entityId);
        params.put("toPage", "" + page);
        params.put("exchangeId", "" + exchangeId);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/exchange/exchange.html";
    }

    @Override
    public String getCacheKey() {
        return "exchange";
    }

    @Override
    public Type getResultType() {
        return LiuLianCoupon.class;
    }
}
