/*
 * Handles the brand-notice list response for an EntityDetailPresenter and passes the notices to
 * its view; the presenter's product and shop detail callbacks and its onResume start this request
 * with an entity id.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.api.brand.BrandNoticeListRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandNotice;

import java.util.ArrayList;

/**
 * 品牌公告
 */

class BrandNoticeCallback extends BrandNoticeListRequest {
    final EntityDetailPresenter owner;

    BrandNoticeCallback(EntityDetailPresenter owner, ErrorHandler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        return super.handleError(e);
    }

    @Override
    protected boolean handleData(ArrayList<BrandNotice> data) {

        // Null and empty lists both reach the view as null, so the view has one case for no
        // notices.
        if (data != null && data.size() > 0) {
            owner.view.onBrandNotices(data);
        } else {
            owner.view.onBrandNotices(null);
        }
        return super.handleData(data);
    }
}
