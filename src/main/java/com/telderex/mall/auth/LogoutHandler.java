/*
 * Logout request bound to LoginManager that replies to the session callback once and then drops
 * it.
 */
package com.telderex.mall.auth;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.login.LogoutRequest;
import com.telderex.mall.domain.BaseNetError;

class LogoutHandler extends LogoutRequest {

    final LoginManager manager;

    LogoutHandler(LoginManager manager, ErrorHandler handlerCallback) {
        super(handlerCallback);
        this.manager = manager;
    }

    @Override
    protected boolean handleError(BaseNetError baseNetError) {
        // A failed request also reaches onSuccess, with the error's info as the value, so the
        // caller gets one kind of reply.
        if(session != null){
            session.onSuccess(baseNetError.getInfo());
        }
        // Cleared so that a later response cannot reach the same caller again.
        session = null;
        return false;
    }

    @Override
    protected boolean handleData(String result) {
      if(session != null){
          session.onSuccess(result);
      }
        session = null;
        return false;
    }
}
