/*
 * Lists the desk groups of one shop, decoded as ArrayList<DeskGroup>. setShopDeskParams stores the
 * shop, the entity and the available flag. buildParams sends the shop and entity with the parent's
 * parameters.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.DeskGroup;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ShopDeskListRequest extends PagedRequest<ArrayList<DeskGroup>> {

    protected String shopId;
    protected String entityId;
    protected boolean onlyAvailable;

    public ShopDeskListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ShopDeskListRequest setShopDeskParams(String shopId, String entityId, boolean available) {
        this.entityId = entityId;
        this.shopId = shopId;
        this.onlyAvailable = available;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/shop/getShopDesk.html";
    }

    @Override
    public String getCacheKey() {
        return "desks";
    }

    @Override
    public Type getResultType() {
        return (new ShopDeskListTypeToken(this).getType());
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // The two ids are handled differently: a null entityId is sent as "null", while a null
        // shopId stays a null value in the map.
        params.put("entityId", "" + entityId);
        params.put("shopId", shopId);
        return params;
    }
}
