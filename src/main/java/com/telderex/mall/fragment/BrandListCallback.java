/*
 * Adapts the brand member list request to BrandSelectFragment. A list result goes to the
 * fragment's onSuccess, and an error passes only its info text to onFailure. The fragment uses
 * this request when its select-brand flag is true.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.BrandMemberListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;

import java.util.ArrayList;

class BrandListCallback extends BrandMemberListRequest {
    final BrandSelectFragment host;

    BrandListCallback(BrandSelectFragment host, ErrorHandler handler) {
        super(handler);
        this.host = host;
    }

    @Override protected boolean handleError(BaseNetError error) {
        host.onFailure(error.getInfo());
        return true;
    }

    @Override public boolean shouldCancel() {
        return false;
    }

    @Override protected boolean handleData(ArrayList<NewEntity> data) {
        host.onSuccess(data);
        return true;
    }
}
