/*
 * Fills the shop list screen from the brand shop request. Success hands the list to the adapter
 * and hides the loading view. An error shows state 1 with its message only when the adapter holds
 * no shops, and otherwise keeps the old list. Both outcomes end the refresh.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.BrandShopListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandShop;

import java.util.ArrayList;

class BrandShopListCallback extends BrandShopListRequest {
    final BrandShopListActivity activity;

    BrandShopListCallback(BrandShopListActivity consumer, ErrorHandler handler) {
    	super(handler);
        this.activity = consumer;
    }

    @Override
    public boolean handleData(ArrayList<BrandShop> data) {
        activity.shopAdapter.setShops(data);
        activity.showLoading(false, 0, null);
        activity.refreshLayout.refreshComplete();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
    	activity.refreshLayout.refreshComplete();
        if (activity.shopAdapter.getShops() == null) {
            activity.showLoading(true, 1, error.getInfo());
        } else {
            activity.showLoading(false, 0, null);
        }
        return false;
    }
}
