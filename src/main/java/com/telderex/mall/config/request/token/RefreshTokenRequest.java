/*
 * Builds the request that trades a refresh token for a new LoginToken. A caller sets the token and
 * the callback through setRefreshToken before the request is sent. buildParams then adds the token
 * to the parameters the base class builds, and the reply is parsed as LoginToken. The callback is
 * only stored here, in a protected field, for subclasses to call.
 */
package com.telderex.mall.config.request.token;

import com.telderex.mall.auth2.BaseResultCallback;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.LoginToken;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 用 refresh_token 换取新的 access_token。data 即 {access_token, refresh_token, token_type, expires_in}。
 */
public abstract class RefreshTokenRequest extends PagedRequest<LoginToken> {

    protected BaseResultCallback<LoginToken, String> callback;
    private String refreshToken;

    public RefreshTokenRequest(ErrorHandler errorChecker) {
        // The refresh needs only the client token, which the base class checks for.
        super(true);
        this.errorChecker = errorChecker;
    }

    /**
     * Returns this so the call can be chained. Both values are stored as given, null included.
     */
    public RefreshTokenRequest setRefreshToken(String refreshToken, BaseResultCallback<LoginToken, String> callback) {
        this.refreshToken = refreshToken;
        this.callback = callback;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiUrls.TOKEN_REFRESH_URL;
    }

    @Override
    public Type getResultType() {
        return LoginToken.class;
    }

    @Override
    public HashMap<String, String> buildParams() {
        // Starts from the base parameters so that whatever the base class adds is kept.
        HashMap<String, String> params = super.buildParams();
        // Concatenating with an empty string makes a null token the four letters null instead of
        // throwing. A request sent before setRefreshToken therefore carries that text.
        params.put("refresh_token", "" + refreshToken);
        return params;
    }
}
