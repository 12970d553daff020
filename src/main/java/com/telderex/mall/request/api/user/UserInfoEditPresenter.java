/*
 * Supplies just the update endpoint and the error handler. It adds no params of its own, so every
 * field sent comes from PagedRequest or a subclass.
 */
package com.telderex.mall.request.api.user;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

/**
 * 保存用户资料。要修改的字段（nickName、sex、birthday、invoice、portrait）由子类在 params 建好之后
 * （shouldCancel 中）放入，只发送放入的字段。
 */
public abstract class UserInfoEditPresenter extends PagedRequest<String> {

    public UserInfoEditPresenter(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/user/update.html";
    }
}
