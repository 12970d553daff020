/*
 * Push-id bind request for UserInfoManager whose handlers ignore the outcome: success and failure
 * both return false and touch no callback or stored state.
 */
package com.telderex.mall.auth;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.bindpush.BindPushIdRequest;
import com.telderex.mall.domain.BaseNetError;

class PushBindHandler extends BindPushIdRequest {

    final UserInfoManager manager;

    PushBindHandler(UserInfoManager manager, ErrorHandler handlerCallback) {
        super(handlerCallback);
        this.manager = manager;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {

        return false;
    }

    @Override
    protected boolean handleData(String result) {
        return false;
    }
}
