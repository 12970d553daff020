/*
 * Shows the shops of a brand, either from a list passed in the intent or by loading them for the
 * inherited entityId. The intent flag only changes the title between a Wi-Fi and a plain shop
 * list. Loading runs through pull-to-refresh: the handler receives this activity, and getLooper
 * sends the request with entityId.
 */
package com.telderex.mall.brand.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.brand.adapter.ShopListAdapter;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.api.brand.BrandShopListRequest;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class BrandShopListActivity extends BaseActivity  {

    public static final String EXTRA_SHOW_WIFI = "INTENT_EXTRA_SHOWWIFI";

    /**
     * 品牌下的店铺列表
     */
    ArrayList<BrandShop> shops;

    /**
     * 数据加载器
     */
    private BrandShopListRequest shopPresenter;

    /**
     * 门店列表的显示
     */
    ListView shopListView;

    /**
     * 门店列表的适配器
     */
    ShopListAdapter shopAdapter;

    /**
     * 下拉刷新的包裹
     */
    PtrClassicFrameLayout refreshLayout;

    /**
     * 是否是显示wifi
     */
    private boolean showWifi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_shoplist);
        if (getIntent()!=null){
            // Both the list and the flag are optional; a missing list stays null and leads to
            // loading in onCreate.
            shops = (ArrayList<BrandShop>) getIntent().getSerializableExtra("SHOPLIST_SHOP_LIST");
            showWifi = getIntent().getBooleanExtra(EXTRA_SHOW_WIFI,false);
        }
        if (showWifi){
            setTitle("门店Wi-Fi");
        }else {
            setTitle("门店列表");
        }
        stopLocation();
        shopPresenter = new BrandShopListCallback(this,this);
        shopAdapter = new ShopListAdapter(this);

        shopListView.setAdapter(shopAdapter);

        // Without a passed list and with neither a brand id nor a non-negative entityType, an
        // error dialog is shown, and its dismiss listener receives this activity; the refresh
        // below still starts in either case.
        if (shops ==null){
            //没有传入门店列表 重新刷新
            if (StringUtils.isEmpty(entityId) && entityType<0){
                DialogUtils.showMessage(this,"发生了未知错误",true).setOnDismissListener(new BrandShopListDismissListener(this));
            }
            //加载门店
            refreshLayout.autoRefresh();
            showLoading(true,0,null);

        }else {
            //直接刷新列表
            shopAdapter.setShops(shops);
        }

    }

    private void stopLocation() {
        shopListView = (ListView)findViewById(R.id.listview_brand_shoplist);
        refreshLayout = (PtrClassicFrameLayout)findViewById(R.id.rotate_header_list_view_frame);
        refreshLayout.setPtrHandler(new BrandShopListPtrHandler(this));
    }

    /**
     * 加载门店列表
     */
    final void getLooper(){
        // entityId + "" turns the inherited id into the string the request expects.
        shopPresenter.setEntityId(entityId+"").refresh();
    }


    @Override
    public void reload() {
        //加载门店
        refreshLayout.autoRefresh();
    }

    /**
     * Left empty so the right action bar button does nothing on this page.
     */
    @Override
    public void onRightBtnClicked(View v) {

    }

    @Override
    public void onBackBtnClicked(View v) {
        finish();
    }

    @Override
    public int getActionBarTitleColor() {
        return getResources().getColor(R.color.color_common_textblack);
    }

    @Override
    public String getRightText() {
        return null;
    }

    @Override
    public int getRightTextColor() {
        return getResources().getColor(R.color.color_common_textblack);
    }

    @Override
    public String getActionBarTitle() {
        // The action bar title is fixed to the Wi-Fi text, while onCreate sets the title through
        // setTitle according to the flag.
        return "门店Wi-Fi";
    }
}
