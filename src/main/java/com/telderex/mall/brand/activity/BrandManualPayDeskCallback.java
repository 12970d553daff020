/*
 * Receives the desk popup's result through the generic ResultCallback. Success casts the object to
 * a Desk, and failure casts it to a String desk id.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.Desk;

/**
 * Stores the desk picked in the desk popup and closes the popup.
 *
 */
class BrandManualPayDeskCallback implements ResultCallback {

    final BrandManualPayActivity mActivity;
    BrandManualPayDeskCallback(BrandManualPayActivity activity){
        this.mActivity = activity;
    }

	@Override
	public boolean onFailure(Object deskId) {
		return handleDeskId((String)deskId);
	}

	@Override
	public boolean onSuccess(Object desk) {
		return selectDesk((Desk)desk);
	}

    public boolean selectDesk(Desk desk){
    	mActivity.desk = desk;
		// Setting popupWindow to null after dismissing it means later checks see no popup open.
		if(mActivity.popupWindow!=null&&mActivity.popupWindow.isShowing()){
			mActivity.popupWindow.dismiss();
			mActivity.popupWindow = null;
		}
		
    	mActivity.getScrollListener();
        return false;
    }

    /**
     * A failure result is ignored and returns false, the same value a selected desk returns.
     */
    public boolean handleDeskId(String deskId){
    	
        return false;
    }
}
