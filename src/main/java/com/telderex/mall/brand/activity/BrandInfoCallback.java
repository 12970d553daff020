/*
 * Callback for a mall index detail request that drives BrandManualPayActivity's loading view:
 * shown when the request starts, switched to the error state on failure, and hidden on success,
 * when the shop and brand are copied into the activity.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandOrMallShow;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.MallIndexDetailRequest;

class BrandInfoCallback extends MallIndexDetailRequest {
    final BrandManualPayActivity activity;

    BrandInfoCallback(BrandManualPayActivity activity,ErrorHandler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        activity.showLoading(true, 0, null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        activity.showLoading(true, 1, null);
        return false;
    }

    @Override
    protected boolean handleData(BrandOrMallShow brandOrMallShow) {
        activity.showLoading(false,0,null);
        activity.shop=brandOrMallShow.getShop();
        activity.brand=brandOrMallShow.getEntity();
        // Called after both fields are set, so the scroll listener is built against the new brand.
        activity.getScrollListener();
        return false;
    }
}
