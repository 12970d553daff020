/*
 * Describes the request for the signed-in user's profile. The base PagedRequest takes the
 * endpoint, the cache key and the reply type from the overrides. withCallback stores the callback
 * for subclasses and returns this for chaining.
 */
package com.telderex.mall.config.request.user;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;

/**
 * 获取当前登录用户的资料，data.user 解析为 LiuLianUserInfo。
 */
public abstract class UserInfoRequest extends PagedRequest<LiuLianUserInfo> {

    protected ResultCallback<LiuLianUserInfo, String> callback;

    public UserInfoRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public UserInfoRequest withCallback(ResultCallback<LiuLianUserInfo, String> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiUrls.GET_USER_URL;
    }

    @Override
    public String getCacheKey() {
        // A fixed key, so every instance of this request uses the same cache entry.
        return "user";
    }

    @Override
    public Type getResultType() {
        return LiuLianUserInfo.class;
    }
}
