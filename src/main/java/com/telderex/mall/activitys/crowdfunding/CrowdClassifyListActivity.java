/*
 * Screen that lists the products in one crowdfunding category. onCreate reads the category name
 * and id from the intent, shows the name in the layout's title text and hides the base action bar
 * view. It then creates a CrowdClassifyListLoadCallback presenter and wires the list: adapter,
 * empty view, refresh and load-more handlers, and an item click listener. Finally it posts a
 * runnable that starts the first refresh. Clicks on the back control finish the screen, and clicks
 * on the cart image open the crowdfunding shopping cart.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdSearchAdapter;
import com.telderex.mall.request.crowdfunding.SearchProductRequest;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 分类列表
 */
public class CrowdClassifyListActivity extends BaseActivity {

    String classifyId = "";
    SearchProductRequest presenter;
    String searchKeyword = "";
    CrowdSearchAdapter adapter;
    int subIndex;

    @Bind(R.id.crowd_funding_classifysub_listview)
    LoadMoreListView crowdFundingClassifysubListview;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.crowd_funding_classify_sub_shopping)
    ImageView mCrowdFundingClassifySubShopping;
    @Bind(R.id.crowd_funding_classify_sub_titlename)
    TextView mCrowdFundingClassifySubTitlename;
    private String classifyName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_classify_sublist);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent. That null replaces the
        // empty-string default and is passed on to setText and the action bar title.
        classifyName = getIntent().getStringExtra("classifyName");
        classifyId = getIntent().getStringExtra("classifyId");
        // This runs after ButterKnife.bind, so the title TextView is already assigned.
        mCrowdFundingClassifySubTitlename.setText(classifyName);
        actionBarIdView.setVisibility(View.GONE);
        LogUtil.log("classify", classifyName);
        stopLocation();
        getLooper();
    }

    @Override
    public String getActionBarTitle() {
        // Returns the category name from the intent. Before onCreate assigns it, the value is the
        // empty-string default.
        return classifyName;
    }

    private void stopLocation() {
        presenter = new CrowdClassifyListLoadCallback(this);
    }

    private void getLooper() {
        adapter = new CrowdSearchAdapter(this);
        crowdFundingClassifysubListview.setAdapter(adapter);
        crowdFundingClassifysubListview.setEmptyView(mIdCommonEmptydataViewId);
        rotateHeaderListViewFrame.setPtrHandler(new CrowdClassifyListRefreshHandler(this));
        crowdFundingClassifysubListview.setOnLoadMoreListener(new CrowdClassifyListLoadMoreHandler(this));
        // Posting defers the initial refresh until after onCreate returns, when the presenter and
        // handlers are all set.
        rotateHeaderListViewFrame.post(new CrowdClassifyListRefreshRunnable(this));
        crowdFundingClassifysubListview.setOnItemClickListener(new CrowdClassifyPeriodClickListener(this));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Two separate checks are used, but a view has one ID, so at most one branch runs per
        // click. super.onClick always runs first.
        if (v.getId() == R.id.crowd_funding_classify_sub_back) {

            finish();
        }
        if (v.getId() == R.id.crowd_funding_classify_sub_shopping) {
            startActivity(new Intent(CrowdClassifyListActivity.this, CrowdfundingShoppingCartListActivity.class));
        }
    }
}
