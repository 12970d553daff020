/*
 * Loads the desk groups of the selected shop for manual pay, showing a progress indicator in place
 * of the desk button while the request runs. A non-empty result is cached in desksByShop under the
 * shop id. When the request asked only for available desks, the desk popup then opens at once. An
 * empty result or an error shows a toast and resets the button text to the select-desk prompt.
 */
package com.telderex.mall.brand.activity;

import android.view.View;
import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ShopDeskListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.DeskGroup;
import com.telderex.mallapp.R;

import java.util.ArrayList;

class BrandManualPayDeskListCallback extends ShopDeskListRequest {
    final BrandManualPayActivity activity;

    BrandManualPayDeskListCallback(BrandManualPayActivity activity, ErrorHandler errorHandler){
        super(errorHandler);
        this.activity = activity;
    }
    
    @Override
    public boolean onStart() {
    	activity.deskSelectProgress.setVisibility(View.VISIBLE);
    	activity.deskSelectButton.setVisibility(View.INVISIBLE);
    	return false;
    }
    
    @Override
    public boolean handleData(ArrayList<DeskGroup> data) {
    	activity.deskSelectProgress.setVisibility(View.INVISIBLE);
    	activity.deskSelectButton.setVisibility(View.VISIBLE);
    	if(data!=null&&data.size()>0){
    		// The cache key is the shop id as a string, so shop 7 is stored under "7". This
    		// requires activity.shop to be set when the result arrives.
    		activity.desksByShop.put(activity.shop.getShopId()+"", data);
			if(this.onlyAvailable){
				//直接弹窗
				activity.showDeskPopup();
			}
    	}else{
    		Toast.makeText(activity, "加载桌号列表失败", Toast.LENGTH_SHORT).show();
        	activity.deskSelectButton.setText(activity.getText(R.string.str_telderex_manualpay_selectdesk));
    	}
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
    	activity.deskSelectProgress.setVisibility(View.INVISIBLE);
    	activity.deskSelectButton.setVisibility(View.VISIBLE);
		// Appending an empty string turns a null info into the text "null", so the toast still
		// gets a string.
		Toast.makeText(activity, error.getInfo()+"", Toast.LENGTH_SHORT).show();
    	activity.deskSelectButton.setText(activity.getText(R.string.str_telderex_manualpay_selectdesk));
    	return false;
    }
}
