/*
 * Requests the user's member cards as ArrayList<NewEntity> with only the parent's parameters. The
 * list type comes from MemberCardListTypeToken, a separate token from the NewEntityListTypeToken
 * that MallMemberInfoRequest uses for the same type.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class MemberCardListRequest extends PagedRequest<ArrayList<NewEntity>> {
    public MemberCardListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/mine/getMyMemberCardList.html";
    }

    @Override
    public String getCacheKey() {
        return "entityMemberList";
    }

    @Override
    public Type getResultType() {
        return new MemberCardListTypeToken(this).getType();
    }
}
