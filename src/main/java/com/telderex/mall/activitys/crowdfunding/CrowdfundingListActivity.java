/*
 * Shows crowdfunding periods in a two-column pull-to-refresh grid, with category tabs and
 * empty-state text. onCreate binds the views and wires the adapter, layout manager, scroll,
 * refresh and tab listeners. It then creates a CrowdfundingPresenter and asks it for periods. The
 * presenter answers through the CrowdfundingView callbacks, which feed categories, recommends,
 * settings and periods into the shared adapter. The same callbacks set the footer state and the
 * empty view from the adapter's period count. Two tab bars are filled with the same categories and
 * share one selection listener; the second bar is handed to the adapter as its header.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingListAdapter;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.domain.CrowdfundingCategory;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.presenter.CrowdfundingPresenter;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;
import com.yang.view.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class CrowdfundingListActivity extends BaseActivity implements CrowdfundingPresenter.CrowdfundingView {

    @Bind(R.id.iv_common_enptydata_icon)
    ImageView mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.listview_common_list)
    RecyclerView mListviewCommonList;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;
    @Bind(R.id.tablayout_crowdfunding_tab2)
    TabLayout mTablayoutCrowdfundingTab2;
    @Bind(R.id.tablayout_crowdfunding_tab)
    TabLayout mTablayoutCrowdfundingTab;
    @Bind(R.id.crowd_funding_list_back)
    ImageButton mCrowdFundingListBack;
    @Bind(R.id.crowd_funding_list_shopping)
    ImageButton mCrowdFundingListShopping;
    @Bind(R.id.crowd_funding_list_search)
    ImageButton mCrowdFundingListSearch;

    /**
     * Created in onCreate after the listeners are wired, and reused by reload.
     */
    CrowdfundingPresenter presenter;

    /**
     * The single adapter that holds periods, recommends, settings and the tab header; its period
     * count decides every empty or non-empty choice below.
     */
    CrowdfundingListAdapter adapter;
    android.support.v7.widget.GridLayoutManager gridLayoutManager;

    /**
     * Always answers false when BaseActivity asks this question.
     */
    @Override
    protected boolean shouldFinishOnError() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. bind in turn must run before getScrollListener, which uses those fields.
        setContentView(R.layout.activity_crowdfunding_list);
        // The base action bar is hidden; this screen's own back, search and cart buttons are the
        // ids that onClick checks.
        actionBarIdView.setVisibility(View.GONE);
        ButterKnife.bind(this);
        getScrollListener();

        presenter = new CrowdfundingPresenter(this, entityId);
        // First load; reload repeats the same call with true.
        presenter.loadPeriods(true);
    }

    private void getScrollListener() {
        // Creates the adapter, then attaches it, the grid layout, both scroll listeners, the
        // refresh handler and the tab listener to the bound views.
        adapter = new CrowdfundingListAdapter(this);
        mListviewCommonList.setAdapter(adapter);

        mListviewCommonList.setAdapter(adapter);

        // two-column grid
        gridLayoutManager = new android.support.v7.widget.GridLayoutManager(this, 2);
        // The span lookup decides, for each position, how many of the two spans an item covers.
        gridLayoutManager.setSpanSizeLookup(new CrowdfundingListSpanSizeLookup(this));
        mListviewCommonList.setLayoutManager(gridLayoutManager);

        mListviewCommonList.addOnScrollListener(new CrowdfundingListLoadMoreListener(this));
        mRotateHeaderListViewFrame.setPtrHandler(new CrowdfundingListRefreshListener(this));

        mListviewCommonList.addOnScrollListener(new CrowdfundingListScrollListener(this));

        // One listener instance serves both tab bars, so a selection in either goes through the
        // same code.
        CrowdfundingCategoryTabListener listener = new CrowdfundingCategoryTabListener(this);
        mTablayoutCrowdfundingTab.setOnTabSelectedListener(listener);
        mTablayoutCrowdfundingTab2.setOnTabSelectedListener(listener);
    }

    @Override
    public void reload() {
        // Requests periods again before letting BaseActivity run its own reload.
        presenter.loadPeriods(true);
        super.reload();
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public String getRightText() {
        return null;
    }

    @Override
    public void onRightBtnClicked(View btn) {
        // Runs OpenHistoryRunnable through TokenManager.ensureLoggedIn rather than directly.
        TokenManager.getInstance().ensureLoggedIn(this, new OpenHistoryRunnable(this), false);
    }

    @Override
    public void onClick(View v) {

        // The ids are distinct, so at most one of these three checks matches a given view.
        if (v.getId() == R.id.crowd_funding_list_back) {
            finish();

        }
        if (v.getId() == R.id.crowd_funding_list_search) {
           startActivity(new Intent(this,CrowdSearchActivity.class));

        }
        if (v.getId() == R.id.crowd_funding_list_shopping) {
            startActivity(new Intent(this,CrowdfundingShoppingCartListActivity.class));

        }

    }

    @Override
    public void onCategorySwitched(String targetCategoryId, String targetCategoryName) {
        // Forces a pull-to-refresh only when no periods are loaded yet; if periods are already
        // shown, switching category does nothing here.
        if (adapter.getPeriodCount() <= 0){
            mRotateHeaderListViewFrame.autoRefresh();
        }

    }

    @Override
    public void onRecommends(ArrayList<Recommend> recommends) {
        adapter.setRecommends(recommends);

    }

    @Override
    public void onSettings(ArrayList<EntitySettingFunc> settings) {
        adapter.setFuncs(settings);
    }

    @Override
    public void onCategories(ArrayList<CrowdfundingCategory> categories) {
        // The loading view is turned off first; a null or empty list then turns it back on with 1
        // and a no-data text.
        showLoading(false, 0, null);
        if (categories != null && categories.size() > 0) {
            // Both bars are cleared before they are refilled, so a repeated callback does not
            // stack duplicate tabs. Each tab carries its category object as its tag.
            mTablayoutCrowdfundingTab.removeAllTabs();
            mTablayoutCrowdfundingTab2.removeAllTabs();
            for (int i = 0; i < categories.size(); i++) {
                CrowdfundingCategory item = categories.get(i);
                TabLayout.Tab tab = mTablayoutCrowdfundingTab.newTab();
                tab.setText(item.getCategoryName());
                tab.setTag(item);
                mTablayoutCrowdfundingTab.addTab(tab);


                TabLayout.Tab header = mTablayoutCrowdfundingTab2.newTab();
                header.setTag(item);
                header.setText(item.getCategoryName());
                mTablayoutCrowdfundingTab2.addTab(header);

            }
            // the second tab bar is moved into the list as its header
            if (mTablayoutCrowdfundingTab2.getParent() != null) {
                ((ViewGroup) mTablayoutCrowdfundingTab2.getParent()).removeView(mTablayoutCrowdfundingTab2);
            }
            adapter.setHeaderView(mTablayoutCrowdfundingTab2);

        } else {
            showLoading(true, 1, "暂无数据");
        }
    }

    @Override
    public void onPeriods(ArrayList<CrowdfundingPeriod> periods, boolean allLoaded) {
        // Ends any running pull-to-refresh before the list changes.
        mRotateHeaderListViewFrame.refreshComplete();
        adapter.setPeriods(periods);

        // The footer shows TheEnd once the presenter reports that all periods are loaded, and
        // Normal otherwise; the empty flag is true when the adapter holds zero periods.
        adapter.updateState(this, mListviewCommonList, adapter.getPeriodCount() <= 0, allLoaded ? LoadMoreFooter.FooterState.TheEnd : LoadMoreFooter.FooterState.Normal, null);
        // With zero periods, the empty view is shown with the empty-data string; with one or more,
        // it is hidden with INVISIBLE, which keeps its layout space.
        if (adapter.getPeriodCount() <= 0) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText(R.string.gcenter_str_emptydata);

        } else {

            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        LogUtil.log("Activity ", "onBindPeriods allloaded=" + allLoaded);
    }

    @Override
    public void stopLocation() {
        showLoading(true, 0, null);
    }

    @Override
    public void onError(NetError error) {
        // Presenter errors go to BaseActivity's loading view with the error's text, not to the
        // list's empty view.
        showLoading(true, 1, error.getInfo());
    }

    @Override
    public void getLooper() {
        // Sets the footer to Loading and keeps the empty flag from the current period count.
        adapter.updateState(this, mListviewCommonList, adapter.getPeriodCount() <= 0, LoadMoreFooter.FooterState.Loading, null);

    }

    @Override
    public void onCategoryError(NetError error) {
        // Handles empty and non-empty lists the same way as onPeriods, but the footer switches to
        // NetWorkError and the empty view shows the error's text.
        mRotateHeaderListViewFrame.refreshComplete();
        adapter.updateState(this, mListviewCommonList, adapter.getPeriodCount() <= 0, LoadMoreFooter.FooterState.NetWorkError, null);
        if (adapter.getPeriodCount() <= 0) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText(error.getInfo());

        } else {

            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
    }

}
