/*
 * Describes the request for the user's config list. The base PagedRequest takes the endpoint from
 * getUrl and the type to parse the reply into from getResultType. The error handler passed in is
 * kept on the base class's errorChecker field.
 */
package com.telderex.mall.config.api.user;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.UserConfigList;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;

/**
 * 获取“我的”页面的用户配置：data 整体即 {configlist, memberlist, user, telderexCoin, scoreRecharge}。
 */
public abstract class UserConfigRequest extends PagedRequest<UserConfigList> {

    public UserConfigRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return ApiUrls.USER_CONFIG_LIST_URL;
    }

    @Override
    public Type getResultType() {
        // A plain Class works as the Type here because UserConfigList is not generic.
        return UserConfigList.class;
    }
}
