/*
 * Drives the brand selection screen's state view from the member list request. When no brands are
 * held, start shows state 0 and an error shows state 1 with its message. A success stores non-null
 * data in the activity and adapter. It then hides the state view if brands exist and shows state 3
 * otherwise.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.BrandMemberListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;

import java.util.ArrayList;

class BrandSelectLoadCallback extends BrandMemberListRequest {

    final BrandSelectActivity activity;

    BrandSelectLoadCallback(BrandSelectActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        if (activity.brands == null || activity.brands.size() <= 0){
            activity.paginationHelper.setState(activity.pagingToken, true, 0, null);
        }
        return super.onStart();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.refreshLayout.refreshComplete();
        // Brands already on screen stay visible after a failed reload, and only the refresh
        // indicator is ended.
        if((activity.brands == null || activity.brands.size() <= 0)){
            activity.paginationHelper.setState(activity.pagingToken, true, 1, error.getInfo());
        }
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<NewEntity> data){
        activity.refreshLayout.refreshComplete();
        // A null result keeps the previous brands, so the check below can still find a non-empty
        // list.
        if(null != data){
            activity.brands = data;
            activity.brandAdapter.setBrands(data);
        }
        if (null != activity.brands && activity.brands.size() > 0){
            activity.paginationHelper.setState(activity.pagingToken, false, 0, null);
        }else {
            activity.paginationHelper.setState(activity.pagingToken, true, 3, null);
        }
        return false;
    }
}
