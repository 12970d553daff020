/*
 * Reports the user-config request to UserConfigPresenter's view: success data, errors, and an
 * onSuccess call whenever the base class is asked whether to cancel. Every call is skipped while
 * the view is null.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.config.api.user.UserConfigRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.UserConfigList;

/**
 * 加载用户配置
 */
class UserConfigCallback extends UserConfigRequest {
    final UserConfigPresenter owner;
    UserConfigCallback(UserConfigPresenter owner,ErrorHandler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public boolean shouldCancel() {
        // onSuccess is sent before the base-class check, whatever that check decides.
        if(owner.view != null) owner.view.onSuccess(this);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        if(owner.view != null) owner.view.onError(this,e);
        return false;
    }

    @Override
    protected boolean handleData(UserConfigList data) {
        if(owner.view != null) owner.view.onData(this,data);
        return false;
    }
}
