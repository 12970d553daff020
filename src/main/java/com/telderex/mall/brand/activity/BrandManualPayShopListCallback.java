/*
 * Loads the brand's shops for manual pay, showing a progress indicator in place of the shop button
 * while the request runs. A non-empty list is cached in shopsByBrand under the brand id, and its
 * first shop becomes the selected one. With nearbyOnly set, the shop popup then opens. An empty
 * list or an error shows a toast and resets the button to its prompt.
 */
package com.telderex.mall.brand.activity;

import android.view.View;
import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.BrandShopListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandShop;

import java.util.ArrayList;

class BrandManualPayShopListCallback extends BrandShopListRequest {
    final BrandManualPayActivity activity;

    BrandManualPayShopListCallback(BrandManualPayActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }
    
    @Override
    public boolean onStart() {
    	activity.shopSelectProgress.setVisibility(View.VISIBLE);
    	activity.shopSelectButton.setVisibility(View.INVISIBLE);
    	return false;
    }
    
    @Override
    public boolean handleData(ArrayList<BrandShop> data) {
    	activity.shopSelectProgress.setVisibility(View.INVISIBLE);
    	activity.shopSelectButton.setVisibility(View.VISIBLE);
    	if(data!=null&&data.size()>0){
    		activity.shopsByBrand.put(activity.brand.getId()+"", data);
    		// Preselecting the first shop lets the pay click listener, which requires a shop, go
    		// ahead without the popup being opened.
    		activity.shop = data.get(0);
    		activity.getScrollListener();
			if(this.nearbyOnly){
				//直接弹窗
				activity.showShopPopup();
			}
    	}else{
    		Toast.makeText(activity, "门店列表为空", Toast.LENGTH_SHORT).show();
        	activity.shopSelectButton.setText("请选择门店");
    	}
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
    	activity.shopSelectProgress.setVisibility(View.INVISIBLE);
    	activity.shopSelectButton.setVisibility(View.VISIBLE);
		Toast.makeText(activity, error.getInfo(), Toast.LENGTH_SHORT).show();
    	activity.shopSelectButton.setText("请选择门店");
    	return false;
    }
}
