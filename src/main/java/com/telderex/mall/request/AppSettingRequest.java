/*
 * Fetches the app setting as a raw String: the result type is String.class, getCacheKey returns
 * null instead of a key, and no parameters are added beyond the parent's.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;

public abstract class AppSettingRequest extends PagedRequest<String> {
    public AppSettingRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/setting/getAppSetting.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return String.class;
    }
}
