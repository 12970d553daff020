/*
 * Handles the refresh-token response. A token with an access token is merged into the stored login
 * token and passed to the callback. Errors and empty tokens go to onFailure with null. The
 * callback is cleared after each reply, so one request notifies its caller at most once.
 */
package com.telderex.mall.auth;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.config.request.token.RefreshTokenRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LoginToken;
import com.yang.util.StringUtils;

class RefreshTokenHandler extends RefreshTokenRequest {

    final LoginManager manager;

    RefreshTokenHandler(LoginManager manager, ErrorHandler handlerCallback) {
        super(handlerCallback);
        this.manager = manager;
    }

    @Override
    protected boolean handleError(BaseNetError baseNetError) {
        if(callback != null){
            callback.onFailure(null);
            callback = null;
        }
        return false;
    }

    @Override
    protected boolean handleData(LoginToken loginToken) {
        // A null token, or one without access_token, is handled like a network error, and stored
        // state is left as it was.
        if(loginToken==null || StringUtils.isEmpty(loginToken.access_token)){
            if(callback != null)callback.onFailure(null);
            callback = null;

            return false;
        }

        LoginToken loginToken2 = TokenManager.getInstance().getLoginToken();
        // Same merge as LoginManager.isSupported: a non-positive expires_in, or an empty refresh
        // token or type, keeps the stored value.
        if(loginToken2==null){
            TokenManager.getInstance().saveLoginToken(loginToken);
        }else {
            loginToken2.access_token = loginToken.access_token;
            if(loginToken.expires_in>0){
                loginToken2.expires_in = loginToken.expires_in;
            }
            if(!StringUtils.isEmpty(loginToken.refresh_token)){
                loginToken2.refresh_token = loginToken.refresh_token;
            }
            if(!StringUtils.isEmpty(loginToken.token_type)){
                loginToken2.token_type = loginToken.token_type;
            }
            TokenManager.getInstance().saveLoginToken(loginToken2);
        }

        // The callback gets the token from the response, not the merged one, so fields the
        // response left empty stay empty there.
        if(callback != null)callback.onSuccess(loginToken);
        callback = null;
        return false;
    }
}
