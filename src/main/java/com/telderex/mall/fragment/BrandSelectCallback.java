/*
 * Adapts the member info request to BrandSelectFragment, which uses it when the select-brand flag
 * is false. Data goes to onSuccess and its size is then logged, with a null list logged as 0. An
 * error passes only its info text to onFailure.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.MallMemberInfoRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class BrandSelectCallback extends MallMemberInfoRequest {
    final BrandSelectFragment host;

    BrandSelectCallback(BrandSelectFragment host, ErrorHandler handler) {
        super(handler);
        this.host = host;
    }

    @Override protected boolean handleError(final BaseNetError error) {
        host.onFailure(error.getInfo());
        return true;
    }

    @Override public boolean shouldCancel() {
        return false;
    }

    @Override protected boolean handleData(ArrayList<NewEntity> data) {
        host.onSuccess(data);
        // Runs after onSuccess.
        LogUtil.debug("onSuccess", "" + (data == null ? 0 : data.size()));
        return true;
    }
}
