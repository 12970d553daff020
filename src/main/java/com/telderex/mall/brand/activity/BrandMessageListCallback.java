/*
 * Applies appraise list results to the message screen. Page 1 clears the held list before adding,
 * later pages append, and the adapter gets the whole list each time. The empty view shows only
 * when no appraises are held. Both outcomes end the refresh and clear isLoading so the scroll
 * listener can request again.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.appraise.AppraiseListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandAppraise;

import java.util.ArrayList;

class BrandMessageListCallback extends AppraiseListRequest {
    final BrandMessageActivity activity;
    BrandMessageListCallback(BrandMessageActivity activity,ErrorHandler handler){
    	super(handler);
    	this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error){
    	activity.refreshLayout.refreshComplete();
		activity.emptyView.setVisibility(View.INVISIBLE);
		activity.isLoading = false;
    	return false;
    }
    @Override
    protected boolean handleData(ArrayList<BrandAppraise> data) {
    	activity.refreshLayout.refreshComplete();
        if(this.page==1){
        	activity.appraises.clear();
        }
        activity.appraises.addAll(data);
        activity.messageAdapter.setData(activity.appraises);
        if(activity.appraises.size()<=0){
        	activity.emptyView.setVisibility(View.VISIBLE);
        }else{
        	activity.emptyView.setVisibility(View.INVISIBLE);
        }
        activity.isLoading = false;
        // hasMore takes the value of isLastPage(), and BrandMessageScrollListener reads it as part
        // of its load condition.
        activity.hasMore =this.isLastPage();
        return true;
    }
}
