/*
 * Fetches the service setting of one entity as a ServiceSetting. setEntityId stores the id,
 * buildParams adds it, and the result type comes from ServiceSettingTypeToken.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.ServiceSetting;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ServiceSettingRequest extends PagedRequest<ServiceSetting> {

    private String entityId;

    public ServiceSettingRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ServiceSettingRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // A null entityId becomes the text "null" through the "" concatenation.
        params.put("entityId", "" + entityId);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/service/serviceSetting.html";
    }

    @Override
    public String getCacheKey() {
        return "setting";
    }

    @Override
    public Type getResultType() {
        // ServiceSetting has no generic argument here, so this type equals ServiceSetting.class.
        return (new ServiceSettingTypeToken(this).getType());
    }
}
