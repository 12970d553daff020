/*
 * Requests member mall information as ArrayList<NewEntity>, adding no parameters of its own.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class MallMemberInfoRequest extends PagedRequest<ArrayList<NewEntity>> {
    public MallMemberInfoRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/mall/getMemberMallInfo.html";
    }

    @Override
    public String getCacheKey() {
        // Differs from the "entityMemberList" key of MemberCardListRequest, which returns the same
        // element type, so the two results keep separate keys.
        return "entityList";
    }

    @Override
    public Type getResultType() {
        return new NewEntityListTypeToken(this).getType();
    }
}
