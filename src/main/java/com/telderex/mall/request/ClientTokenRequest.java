/*
 * Asks for a client token as a String; it takes no ErrorHandler and passes false to the parent
 * constructor.
 */
package com.telderex.mall.request;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.CommonParams;

public abstract class ClientTokenRequest extends PagedRequest<String> {

    protected ResultCallback token;

    public ClientTokenRequest() {
        super(false);
    }

    public ClientTokenRequest setToken(ResultCallback token) {
        this.token = token;
        return this;
    }

    @Override
    public String getUrl() {
        // The endpoint is read from the CommonParams singleton on every call, so a change to the
        // check URL there takes effect on the next request.
        return CommonParams.getInstance().getCheckUrl();
    }

    @Override
    public String getCacheKey() {
        return "client_token";
    }
}
