/*
 * Inherits the entityId parameter and EntityDetail result of EntityDetailRequest and only supplies
 * the mall index detail endpoint.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;

public abstract class MallIndexDetailRequest extends EntityDetailRequest {
    public MallIndexDetailRequest(ErrorHandler errorChecker) {
        super(errorChecker);
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/mall/mallIndexDetail.html";
    }
}
