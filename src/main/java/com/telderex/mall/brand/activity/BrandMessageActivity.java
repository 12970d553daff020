/*
 * Shows a brand's message wall as a staggered grid of appraisals with pull-to-refresh and a button
 * to write a message. Loading, paging and the isLoading, hasMore and appraises fields are shared
 * with helper objects that each receive this activity: the list request, the pull handler and the
 * scroll listener. Writing a message first goes through TokenManager's login check. A result of
 * RESULT_OK for request 123 refreshes the wall.
 */
package com.telderex.mall.brand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.brand.adapter.AppraiseWallAdapter;
import com.telderex.mall.domain.BrandAppraise;
import com.telderex.mall.api.appraise.AppraiseListRequest;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 品牌页 展示该品牌的 留言墙
 *
 */
public class BrandMessageActivity extends BaseActivity   {

    /**
     * 留言的列表
     */
    private RecyclerView recyclerView;

    /**
     * 下拉刷新的包裹
     */
    PtrClassicFrameLayout refreshLayout;

    /**
     * 留言的 适配器
     */
    AppraiseWallAdapter messageAdapter;

    /**
     * 留言的请求
     */
    AppraiseListRequest appraiseLoader;

    /**
     * 保存的目前留言的数据
     */
    ArrayList<BrandAppraise> appraises = new ArrayList<>();

    /**
     * 写留言的按钮
     */
    private Button commentButton;

    /**
     * 列表的布局管理器
     */
    StaggeredGridLayoutManager layoutManager;

    /**
     * 正在加载数据的状态
     */
    boolean isLoading = false;
    /**
     * 是否有更多数据
     */
    boolean hasMore = false;

    /**
     * 空视图
     */
    View emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_messagepage);
        // stopLocation must run before getLooper, which uses recyclerView and refreshLayout.
        stopLocation();
        getLooper();
    }


    @Override
    protected boolean shouldFinishOnError() {
        // Unlike the manual pay page, this page closes when loading fails.
        return true;
    }


    private void stopLocation() {
        emptyView = findViewById(R.id.id_common_emptydata_view_id);
        commentButton = (Button)findViewById(R.id.btn_brand_message_comment);
        refreshLayout = (PtrClassicFrameLayout)findViewById(R.id.rotate_header_list_view_frame);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView_brand_message);

    }

    private void getLooper() {
        appraiseLoader = new BrandMessageListCallback(this,this);
        //按每列约160dp的宽度计算列数
        int colums = (int)(ScreenUtil.getScreenWidth(this.getApplicationContext())/ScreenUtil.getDensity(this.getApplicationContext())/160d);
        layoutManager = new StaggeredGridLayoutManager(colums, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new AppraiseWallAdapter();
        recyclerView.setAdapter(messageAdapter);
        refreshLayout.setPtrHandler(new BrandMessagePtrHandler(this));
        // The first load is started through the pull-to-refresh handler, so opening the page shows
        // the refresh header.
        refreshLayout.autoRefresh();

        // Clearing the single-slot listener first means only the listener added next reacts to
        // scrolling.
        recyclerView.setOnScrollListener(null);
        recyclerView.addOnScrollListener(new BrandMessageScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_brand_message_comment){
            // The comment launcher is handed to TokenManager, which runs it after the login check.
            TokenManager.getInstance().ensureLoggedIn(this, new BrandCommentLauncher(this),false);
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "留言墙";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 123 with RESULT_OK refreshes; every other result, including 123 with a
        // different result code, goes to TokenManager and then to the base class.
        if (requestCode==123 && resultCode == RESULT_OK){
            //刷新数据
            refreshLayout.autoRefresh();
        }else{
            TokenManager.getInstance().onActivityResult(this,requestCode,resultCode,data,false);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
