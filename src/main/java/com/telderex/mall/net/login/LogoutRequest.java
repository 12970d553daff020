/*
 * Calls the logout endpoint with only the parameters the superclass builds, expecting a String
 * reply.
 */
package com.telderex.mall.net.login;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

public abstract class LogoutRequest extends PagedRequest<String> {
    /**
     * Held for subclasses and set through withSession. It is not sent as a request parameter.
     */
    protected ResultCallback session;

    public LogoutRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/login/logout.html";
    }

    public LogoutRequest withSession(ResultCallback session) {
        this.session = session;
        return this;
    }
}
