/*
 * Supplies the content view for a shop selection popup built around a grid. The view and
 * BrandShopAdapter are created on the first getPopupView call and reused after that, and each call
 * replaces the shop list. Tapping a grid item marks it selected in the adapter and passes it to
 * the callback set with setCallback.
 */
package com.telderex.mall.brand.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.brand.adapter.BrandShopAdapter;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class ShopSelectPopup implements AdapterView.OnItemClickListener {
	    private View popView;
	    private GridView shopGrid;
	    private ArrayList<BrandShop> shops;
	    // 店铺适配器
	    private BrandShopAdapter shopAdapter;

	    ResultCallback<BrandShop, Integer> callback;
	    private Activity activity;
	    public ShopSelectPopup(Activity activity) {
	        this.activity=activity;
	    }
	    public void setCallback(ResultCallback<BrandShop, Integer> c){
	        this.callback=c;
	    }

	    public View getPopupView(ArrayList<BrandShop> data,BrandShop selectedShop) {
	        this.shops=data;
	        if (popView == null) {
	            initView();
	            initAdapter();
	        }

	        shopAdapter.setShops(shops);
	        // A null selectedShop leaves the adapter's earlier selection in place.
	        if(selectedShop!=null){
	            shopAdapter.setSelectedShop(selectedShop);
	        }
	        return popView;
	    }
	    private void initView() {
	        popView = LayoutInflater.from(activity).inflate(
	                R.layout.popwindow_brand_shopselect, null);
	        shopGrid = (GridView) popView.findViewById(R.id.gridview_popwindow_brand_shopselect);
	    }
	    private void initAdapter(){
	        shopAdapter=new BrandShopAdapter(activity);
	        shopGrid.setAdapter(shopAdapter);
	        shopGrid.setOnItemClickListener(this);
	        // The grid shows this empty view while the adapter has no items.
	        shopGrid
	                .setEmptyView(popView.findViewById(R.id.id_common_emptydata_view_id));
	    }
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int positon,
	                            long id) {
	        // Reads the item from the grid's adapter by position; if no callback is set, only the
	        // adapter's selection changes.
	        BrandShop shop=(BrandShop) parent.getItemAtPosition(positon);
	        shopAdapter.setSelectedShop(shop);
	        if(callback!=null){
	            callback.onSuccess(shop);
	        }
	    }
	}
