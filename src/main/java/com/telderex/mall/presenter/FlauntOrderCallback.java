/*
 * Delivers each page of flaunt orders, or a failure, to FlauntOrderPresenter's view, and does
 * nothing while that view is null.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.FlauntOrder;
import com.telderex.mall.request.crowdfunding.FlauntOrderListRequest;

import java.util.ArrayList;

/**
 * 加载晒单
 */
class FlauntOrderCallback extends FlauntOrderListRequest {
    final FlauntOrderPresenter owner;
    FlauntOrderCallback(FlauntOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        if(owner.view != null){
            owner.view.onError(this, e);
            // On the last page the view also gets onCancel, after the error or data call.
            if(isLastPage()){
                owner.view.onCancel(this);
            }
        }
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<FlauntOrder> data) {
        if(owner.view != null){
            owner.view.onData(this, data);
            if(isLastPage()){
                owner.view.onCancel(this);
            }
        }
        return false;
    }
}
