/*
 * Receives the shop popup's result through the generic ResultCallback. Success casts the object to
 * a BrandShop, and failure casts it to an Integer shop id and is ignored.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.BrandShop;

/**
 * Stores the shop picked in the shop popup and closes the popup.
 *
 */
class BrandManualPayShopCallback implements ResultCallback {

    final BrandManualPayActivity mActivity;
    BrandManualPayShopCallback(BrandManualPayActivity activity){
        this.mActivity = activity;
    }

	@Override
	public boolean onFailure(Object shopId) {
		return handleShopId((Integer)shopId);
	}

	@Override
	public boolean onSuccess(Object data) {
		return selectShop((BrandShop)data);
	}

    public boolean selectShop(BrandShop shop){
    	// A null shop leaves both the current shop and the popup untouched, yet true is still
    	// returned.
    	if(shop!=null){
    		mActivity.shop = shop;
    		mActivity.getScrollListener();
    		if(mActivity.popupWindow!=null&&mActivity.popupWindow.isShowing()){
    			
    			mActivity.popupWindow.dismiss();
    			mActivity.popupWindow = null;
    		}
    	}
        return true;
    }

    public boolean handleShopId(Integer shopId){
    	
        return false;
    }
}
