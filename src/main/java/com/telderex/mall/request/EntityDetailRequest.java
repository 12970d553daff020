/*
 * Fetches the detail of one entity as an EntityDetail, sending entityId with the parent's
 * parameters. It does not override getUrl, so a subclass such as MallIndexDetailRequest names the
 * endpoint.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class EntityDetailRequest extends PagedRequest<EntityDetail> {
    protected String entityId;

    public EntityDetailRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return EntityDetail.class;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // A null entityId stays null in the map, since no "" concatenation is applied.
        params.put("entityId", entityId);
        return params;
    }

    public EntityDetailRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }
}
