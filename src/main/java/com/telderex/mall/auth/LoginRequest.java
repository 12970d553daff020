/*
 * Client-token request bound to LoginManager. When it ends, it tells every queued callback the
 * outcome, either the failure text or the token string. It then empties the queue and clears the
 * manager's requesting flag, so the next call starts a new request.
 */
package com.telderex.mall.auth;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.request.ClientTokenRequest;
import com.telderex.mall.domain.BaseNetError;

class LoginRequest extends ClientTokenRequest {

    final LoginManager manager;

    LoginRequest(LoginManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected boolean handleError(BaseNetError baseNetError) {
        while(!manager.pendingCallbacks.isEmpty()) {
            ResultCallback<String, String> callback = manager.pendingCallbacks.pop();
            if(callback != null) callback.onFailure(baseNetError.toString());
        }
        manager.requesting = false;
        return false;
    }

    @Override
    protected boolean handleData(String result) {

        // Saved through TokenManager before any callback runs.
        TokenManager.getInstance().saveClientToken(result);

        while(!manager.pendingCallbacks.isEmpty()) {
            ResultCallback<String, String> callback = manager.pendingCallbacks.pop();
            if(callback != null) callback.onSuccess(result);
        }
        // Reset only after the queue is empty. A callback that asks for a client token inside
        // onSuccess is pushed while requesting is still true, so the same loop pops it and gives
        // it this result.
        manager.requesting = false;
        return false;
    }
}
