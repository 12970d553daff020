/*
 * Subclasses the app settings request with handlers that ignore their input; handleError,
 * handleData and shouldCancel each return false.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.AppSettingRequest;

class ShopLoadTask extends AppSettingRequest {
    final ShopVideoShowFragment fragment;

    ShopLoadTask(ShopVideoShowFragment fragment,ErrorHandler handler){
        super(handler);
        this.fragment = fragment;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        return false;
    }
    @Override
    protected boolean handleData(String setting) {
        return false;
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }
}
