/*
 * Lists brands for the user to pick, using a paging state helper and pull-to-refresh around the
 * list. Each accepted pick first stores the brand id in BrandCache, then acts by intent flags: for
 * manual pay it opens BrandManualPayActivity with the id and finishes; for a result it returns
 * RESULT_OK and finishes; otherwise it opens the brand main page. Picks arrive either as a list
 * item click or as a click on a view whose tag holds the item position, and only that second path
 * checks the brand status. onNewIntent re-reads both flags and reloads the list.
 */
package com.telderex.mall.brand.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.brand.BrandCache;
import com.telderex.mall.brand.adapter.BrandSelectAdapter;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.api.brand.BrandMemberListRequest;
import com.telderex.mall.util.LoadingStateView;
import com.telderex.mall.widget.SelectBrandListView;
import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class BrandSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * 进入手动支付页面
     */
    public static final String EXTRA_SELECT_FOR_MANUALPAY = "INTENT_EXTRA_SELECT_FOR_MANUALPAY";

    /**
     * 服务器返回的数据
     * 存放品牌数据的容器
     */
    ArrayList<NewEntity> brands;

    /**
     * 列表适配器
     */
    BrandSelectAdapter brandAdapter;

    /**
     * 列表数据添加显示帮助器
     */
    LoadingStateView paginationHelper;

    /**
     * 品牌选择列表
     */
    SelectBrandListView brandListView;

    /**
     * 列表数据拉取请求
     */
    BrandMemberListRequest brandPresenter;

    /**
     * 下拉刷新组件
     */
    PtrClassicFrameLayout refreshLayout;

    /**
     * 是否需要把选择结果返回给调用方
     */
    private boolean selectForResult;

    /**
     * 从手动支付到达
     */
    private boolean selectForManualPay;

    /**
     * 列表显示帮助器绑定后返回的值
     */
    int pagingToken;

    private RelativeLayout topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_selectbrand);
        // The shared action bar is hidden because this layout shows its own top bar, made visible
        // in stopLocation.
        actionBarIdView.setVisibility(View.GONE);
        // Translucent status bar flags need API 21 or higher, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getIntent()!=null){
            selectForResult = getIntent().getBooleanExtra("SELECT_BRAND_FORRESULT",false);
            selectForManualPay = getIntent().getBooleanExtra(EXTRA_SELECT_FOR_MANUALPAY,false);
        }
        // The helper must exist before stopLocation, which calls attach on it.
        paginationHelper = new LoadingStateView();
        stopLocation();
        // The list request is created after stopLocation so the adapter and refresh layout are
        // ready when results come back.
        brandPresenter = new BrandSelectLoadCallback(this,this);
        brandPresenter.refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent, so both flags are read from it.
        setIntent(intent);
        if (getIntent()!=null){
            selectForResult = getIntent().getBooleanExtra("SELECT_BRAND_FORRESULT", false);
            selectForManualPay = getIntent().getBooleanExtra(EXTRA_SELECT_FOR_MANUALPAY,false);
            brandPresenter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        brandPresenter.cancel();
        super.onDestroy();
    }

    private void stopLocation() {
        topBar= (RelativeLayout) findViewById(R.id.rl_selectbrand_top);
        topBar.setVisibility(View.VISIBLE);
        brandListView = (SelectBrandListView)findViewById(R.id.listview_brand_selectbrand_list);
        brandAdapter = new BrandSelectAdapter(this);
        brandListView.setAdapter(brandAdapter);
        brandAdapter.setItemClickListener(this);
        refreshLayout = (PtrClassicFrameLayout)findViewById(R.id.rotate_header_list_view_frame);
        refreshLayout.setPtrHandler(new BrandSelectPtrHandler(this));
        // The value returned by attach is kept in pagingToken.
        pagingToken = paginationHelper.attach(refreshLayout,true,true,true,new BrandSelectClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The instanceof check already excludes null; items of other types are ignored.
        if (item!=null && item instanceof NewEntity){
            NewEntity brand = (NewEntity)item;
            BrandCache.getInstance().setSelectedBrandId(brand.getId());
            if (selectForManualPay){
                Intent intent = new Intent(this,BrandManualPayActivity.class);
                // This passes the brand id, as the button path in onClick does under the same key.
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID",brand.getId());
                startActivity(intent);
                finish();
            }else {
                //如果有结果返回 则直接返回
                if (selectForResult) {
                    // The caller reads the choice from BrandCache rather than from a result
                    // intent, which is why no data is attached here.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On this path the brand page is opened without an id extra, so it depends on
                    // the id just stored in BrandCache.
                    startActivity(new Intent(this, BrandMainPageActivity.class));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ibtn_selectbrand_back){
            finish();
        }else {
            // v.getTag() is expected to hold the adapter position as an Integer.
            Object adapterItem = brandListView.getItemAtPosition((Integer)v.getTag());
            if (adapterItem!=null){
                NewEntity brand = (NewEntity)adapterItem;
                // Only brands with status 1 can be picked here; taps on any other status do
                // nothing.
                if (brand.getStatus()==1){
                    BrandCache.getInstance().setSelectedBrandId(brand.getId());
                    if (selectForManualPay){
                        Intent intent = new Intent(this,BrandManualPayActivity.class);
                        intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID",brand.getId());
                        startActivity(intent);
                        finish();
                    }else {
                        //如果有结果返回 则直接返回
                        if (selectForResult) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // On this path the brand id is also passed to the brand page as an
                            // extra.
                            startActivity(new Intent(this, BrandMainPageActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", brand.getId()));
                        }
                    }
                }
            }
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {

        // No title is given, since the action bar is hidden in onCreate.
        return null;
    }
}
