/*
 * Passes the response of the share request made by SharePresenter.submitImages, data or error, to
 * the presenter's callback with this request as the source.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.Share;
import com.telderex.mall.request.crowdfunding.ShareFlauntOrderRequest;

class ShareCallback extends ShareFlauntOrderRequest {
    final SharePresenter owner;
    ShareCallback(SharePresenter owner,ErrorHandler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        owner.callback.onError(this,e);
        return false;
    }

    @Override
    protected boolean handleData(Share data) {
        owner.callback.onData(this,data);
        return false;
    }
}
