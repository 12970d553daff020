/*
 * Holds the waiting request only weakly, so a pending login does not keep it alive. Both outcomes
 * return false once the request has been collected, and otherwise hand the work back to the
 * request.
 */
package com.telderex.mall.request;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.BaseNetError;

import java.lang.ref.WeakReference;

/**
 * Waits for the client token that a request lacked: once login has stored it, the request is
 * loaded again on its current page; if login fails, the request gets the error.
 */
class ReloadCallback implements ResultCallback<String, String> {

    final WeakReference<PagedRequest> owner;

    ReloadCallback(PagedRequest owner) {
        this.owner = new WeakReference<PagedRequest>(owner);
    }

    @Override
    public boolean onSuccess(String result) {
        PagedRequest request = owner.get();
        if (request == null) {
            return false;
        }
        // The params are built again, so the new client_token is sent.
        request.load(false);
        return true;
    }

    @Override
    public boolean onFailure(String err) {
        PagedRequest request = owner.get();
        if (request == null) {
            return false;
        }
        // The login failure text travels as a BaseNetError with code -1, and the request's own
        // handleError decides the return value.
        return request.handleError(new BaseNetError(-1, err));
    }
}
