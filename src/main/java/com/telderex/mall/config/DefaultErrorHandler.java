/*
 * Maps server result codes to token actions: 2010 and 2008 log the user out, and 2005 clears the
 * client token. Both methods use the same switch, one on a parsed result and one on an error
 * object.
 */
package com.telderex.mall.config;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.NetError;

final class DefaultErrorHandler implements ErrorHandler {

    @Override
    public <T> boolean checkJsonRetDo(JsonRetDo<T> o) {
        // Null input or any other code returns false, so the caller goes on with its own handling;
        // true means the code was consumed here.
        boolean finished = false;
        if (o != null) {
            switch (o.getCode()) {
                case 2010:// access token过期
                case 2008:// access token过期
                    finished = true;
                    TokenManager.getInstance().logout((ResultCallback) null);
                    break;
                case 2005:// client 无权限
                    finished = true;
                    TokenManager.getInstance().clearClientToken();
                    break;
                default:
                    break;
            }
        }
        return (finished);
    }

    @Override
    public <E extends NetError> boolean handleError(E e) {
        // Same code table as checkJsonRetDo; changing one without the other makes the two paths
        // disagree.
        boolean finished = false;
        if (e != null) {
            switch (e.getCode()) {
                case 2010:// access token过期
                case 2008:// access token过期
                    finished = true;
                    TokenManager.getInstance().logout((ResultCallback) null);
                    break;
                case 2005:// client 无权限
                    finished = true;
                    TokenManager.getInstance().clearClientToken();
                    break;
                default:
                    break;
            }
        }
        return (finished);
    }

}
