/*
 * Forwards the entity list request's outcome to the brand fragment, passing the error text to
 * onFailure or the list to onSuccess and logging its size; both handlers return true and
 * shouldCancel always returns false.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.redenvelope.EntityListRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class NewsNetCallback extends EntityListRequest{
    final SelectBrandFragment fragment;

    NewsNetCallback(SelectBrandFragment fragment,ErrorHandler handler){
        super(handler);
        this.fragment = fragment;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        fragment.onFailure(error.getInfo());
        return true;
    }

    @Override
    protected boolean handleData(ArrayList<NewEntity> data) {
        fragment.onSuccess(data);
        LogUtil.debug("onSuccess", "" + data.size());
        return true;
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }
}
