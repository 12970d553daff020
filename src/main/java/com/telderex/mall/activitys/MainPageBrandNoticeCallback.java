/*
 * Binds the brand notice list returned for MainPageActivity into its header widget, then lets the
 * base request decide the return value.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.BrandNoticeListRequest;

import java.util.ArrayList;

/*package*/ class MainPageBrandNoticeCallback extends BrandNoticeListRequest {
    final MainPageActivity activity;

    /*package*/ MainPageBrandNoticeCallback(MainPageActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        // Only forwards, so error handling is left entirely to the base request.
        return super.handleError(netError);
    }

    @Override
    protected boolean handleData(ArrayList<BrandNotice> data) {
        // An empty list is passed on as null, so the header gets the same value for a null result
        // and an empty one.
        if (data != null && data.size() > 0) {
            activity.headerWidget.bindNotices(data);
        } else {
            activity.headerWidget.bindNotices((ArrayList<BrandNotice>) null);
        }
        return super.handleData(data);
    }
}
