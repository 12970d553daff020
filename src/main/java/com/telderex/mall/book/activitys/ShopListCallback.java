/*
 * Shop-list request tied to BookActivity that drives the shop selector's loading state and applies
 * the result. shouldCancel swaps the arrow for the progress spinner and returns false. handleData
 * and handleError swap them back and re-enable the shop area that onClick disabled. Both return
 * false.
 */
package com.telderex.mall.book.activitys;

import android.view.View;
import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.BrandShopListRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandShop;

import java.util.ArrayList;

class ShopListCallback extends BrandShopListRequest {
	final BookActivity activity;
	ShopListCallback(BookActivity activity, ErrorHandler errorHandler){
		super(errorHandler);
		this.activity = activity;
	}
	@Override
	public boolean shouldCancel() {
		activity.shopProgress.setVisibility(View.VISIBLE);
		activity.shopArrow.setVisibility(View.INVISIBLE);
		return false;
	}
	@Override
	public boolean handleData(ArrayList<BrandShop> data) {
		activity.shopProgress.setVisibility(View.GONE);
		activity.shopArrow.setVisibility(View.VISIBLE);
		activity.shopSelectLayout.setEnabled(true);
		// Non-null data with shops selects the first shop; when nearbyOnly is set the popup opens
		// for picking, otherwise scoreLoader loads that shop with 0L as the date. An empty list
		// shows a no-shops label, and null shows a failure toast.
		if(data != null ){
			if(data.size() > 0){
				activity.shops = data;
				activity.setSelectedShop(data.get(0));
				if(nearbyOnly)
					activity.showShopPopup();
				else
					activity.scoreLoader.setBookParams(""+activity.entityId, activity.selectedShop, 0L).load(true);
			}else{
				activity.shopNameButton.setText("无可用门店");
			}
		}else {
			Toast.makeText(activity, "加载店铺信息失败", Toast.LENGTH_SHORT).show();
			activity.shopNameButton.setText("请选择门店");
		}
		return false;
	};
	
	@Override
	public boolean handleError(BaseNetError error) {
		activity.shopProgress.setVisibility(View.GONE);
		activity.shopArrow.setVisibility(View.VISIBLE);
		activity.shopSelectLayout.setEnabled(true);
		// The error's info text is shown to the user as a toast.
		Toast.makeText(activity, error.getInfo(), Toast.LENGTH_SHORT).show();
		activity.shopNameButton.setText("请选择门店");
		return false;
	};
};
