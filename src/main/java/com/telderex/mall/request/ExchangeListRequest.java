/*
 * Requests a page of exchanged coupons, ArrayList<LiuLianCoupon>, for one entity. setEntityId
 * stores the entity, buildParams adds it and the page number, and ExchangeListTypeToken provides
 * the generic type for Gson.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ExchangeListRequest extends PagedRequest<ArrayList<LiuLianCoupon>> {

    private String entityId;

    public ExchangeListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ExchangeListRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // The "" concatenation sends a null entityId as "null".
        params.put("entityId", "" + entityId);
        // Sends the inherited page, e.g. page 1 gives toPage "1".
        params.put("toPage", "" + page);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/exchange/myexchanges.html";
    }

    @Override
    public String getCacheKey() {
        return "exchanges";
    }

    @Override
    public Type getResultType() {
        return (new ExchangeListTypeToken(this).getType());
    }
}
