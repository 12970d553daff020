/*
 * Applies the brand main page detail request to the activity, through its detail, refreshFrame and
 * listView fields. The first page replaces the stored detail and opens its activity URL when that
 * URL is not empty. Later pages append their exchanges to the stored detail. Both paths end the
 * pull-to-refresh and tell the list whether the last page is reached. A failure shows a cancel or
 * retry dialog, but only while no detail has been loaded.
 */
package com.telderex.mall.brand.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.BrandIndexDetailRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.util.WebLauncher;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

class BrandMainPageLoadCallback extends BrandIndexDetailRequest {
    final BrandMainPageActivity activity;

    BrandMainPageLoadCallback(BrandMainPageActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
    	activity.refreshFrame.refreshComplete();
    	activity.listView.setLoadAll(this.isLastPage());
    	// Once a detail is shown, a failed later load is dropped quietly so the existing content
    	// stays usable; a null error also shows nothing.
    	if(null==error||activity.detail!=null){
    		return false;
    	}
    	AlertDialog dialog = new AlertDialog.Builder(activity).create();
    	DialogInterface.OnClickListener listener = new BrandMainPageRetryDialogListener(this);
    	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",listener);
    	dialog.setButton(DialogInterface.BUTTON_POSITIVE, "重试",listener);
    	dialog.setTitle("加载失败");
    	dialog.setMessage(error.getInfo());
    	dialog.setCancelable(false);
		DialogUtils.showDialog(activity,dialog);
        return false;
    }

    @Override
    protected boolean handleData(EntityDetail data) {
    	// Any page number of 1 or less counts as a fresh load and replaces the detail, while page
    	// 2 and up take the append branch.
    	if(page<=1){
        	activity.detail = data;
        	if(!StringUtils.isEmpty(activity.detail.getActivityUrl())){
        		WebLauncher.openUrl(activity, activity.detail.getActivityUrl(),true,new BrandMainPageEntityParams(this));
        	}
        }else{
        	//append the data
        	if(activity.detail.getExchanges()==null){
        		activity.detail.setExchanges(data.getExchanges());
        	}else if(data.getExchanges()!=null){
        		activity.detail.getExchanges().addAll(data.getExchanges());
        	}
        }
    	activity.getScrollListener();
    	activity.refreshFrame.refreshComplete();
    	activity.listView.setLoadAll(this.isLastPage());
        return false;
    }
}
