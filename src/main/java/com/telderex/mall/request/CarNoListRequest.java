/*
 * Requests a page of the user's car number records as ArrayList<CarNo>. withEntityId stores the
 * entity, buildParams adds it and the page number, and CarNoListTypeToken supplies the generic
 * type for Gson.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.CarNo;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class CarNoListRequest extends PagedRequest<ArrayList<CarNo>> {
    private String entityId;

    public CarNoListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public CarNoListRequest withEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // A null entityId is sent as the text "null" because of the "" concatenation.
        params.put("entityId", "" + entityId);
        // The inherited page counter is sent as toPage, e.g. page 2 becomes "2".
        params.put("toPage", "" + page);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/user/CarNoList.html";
    }

    @Override
    public String getCacheKey() {
        return "carNoList";
    }

    @Override
    public Type getResultType() {
        return (new CarNoListTypeToken(this).getType());
    }
}
