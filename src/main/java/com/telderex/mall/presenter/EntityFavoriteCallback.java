/*
 * Handles the shop-detail response for EntityDetailPresenter, used when loadDetail gets a non-zero
 * mode, and reports data or errors to the same view as the product request.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.api.brand.BrandHomeRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.EntityDetail;

/**
 * 加载店铺详情
 */
class EntityFavoriteCallback extends BrandHomeRequest {
    final EntityDetailPresenter owner;
    EntityFavoriteCallback(EntityDetailPresenter owner, ErrorHandler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        owner.view.onError(this, e);
        return false;
    }

    @Override
    protected boolean handleData(EntityDetail data) {
        // After the shop detail is delivered, brand notices are requested for this request's entity
        // id.
        owner.view.onData(this, data);
        // Uses the entity id held by this request, not the presenter's currentId.
        owner.noticeLoader.setEntityId(entityId).refresh();
        return false;
    }
}
