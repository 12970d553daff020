/*
 * Lists one page of exchange coupons for an entity, decoded as ArrayList<LiuLianCoupon>.
 * withEntityId sets this class's only parameter, and buildParams adds it and the current page to
 * the inherited map. ExchangesTypeToken supplies the generic type used for decoding.
 */
package com.telderex.mall.net.exchange;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ExchangesRequest extends PagedRequest<ArrayList<LiuLianCoupon>> {
    private String entityId;

    public ExchangesRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ExchangesRequest withEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        params.put("entityId", "" + entityId);
        // The inherited page is read at build time, so the value it holds when buildParams runs is
        // the page requested.
        params.put("toPage", "" + page);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/exchange/exchanges.html";
    }

    @Override
    public String getCacheKey() {
        return "exchanges";
    }

    @Override
    public Type getResultType() {
        // A class literal cannot express ArrayList<LiuLianCoupon>, so a TypeToken subclass
        // supplies the full type.
        return new ExchangesTypeToken(this).getType();
    }
}
