/*
 * Handles the user-info response for UserInfoManager. A user with an id is cached and passed to
 * the callback. A network error, or a user without an id, goes to onFailure. The callback is
 * cleared after the first reply, so it is told at most once.
 */
package com.telderex.mall.auth;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.config.request.user.UserInfoRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianUserInfo;

/** A handler to process the fetch userinfo.*/
class UserInfoHandler extends UserInfoRequest {

    final UserInfoManager manager;

    UserInfoHandler(UserInfoManager manager, ErrorHandler handlerCallback) {
        super(handlerCallback);
        this.manager = manager;
    }

    @Override
    protected boolean handleError(BaseNetError baseNetError) {
        if(callback != null){
            // The failure message here is the error's info string; the no-id case below sends an
            // empty string instead.
            callback.onFailure(baseNetError.getInfo());
            callback = null;
        }
        return false;
    }

    @Override
    protected boolean handleData(LiuLianUserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId()==null) {
            if(callback != null){callback.onFailure("");
                callback = null;}
            return false;
        }

        // Saved before the callback runs, so getUserInfo already returns this user inside
        // onSuccess.
        manager.saveUserInfo(userInfo);

        if (callback != null) {callback.onSuccess(userInfo);
            callback = null;}

        return false;
    }

}
