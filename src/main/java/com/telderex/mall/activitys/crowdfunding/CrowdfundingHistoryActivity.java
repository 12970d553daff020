/*
 * Crowdfunding history screen with three tabbed pages, each a CrowdfundingHistoryFragment created
 * with its own index, tab title and entityId as a string. onCreate binds the views and builds the
 * pager and tab strip in getLooper. It then asks TokenManager to ensure a login, passing a
 * runnable bound to this activity.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingHistoryPagerAdapter;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.fragment.CrowdfundingHistoryFragment;
import com.telderex.mallapp.R;

/**
 * 众筹历史纪录
 */
public class CrowdfundingHistoryActivity extends BaseActivity implements CrowdfundingHistoryFragment.HistoryFragmentListener {

    @Bind(R.id.tablayout_crowdfunding_history_tab)
    TabLayout mTablayoutCrowdfundingHistoryTab;
    @Bind(R.id.viewpager_crowdfunding_history_fragment)
    ViewPager mViewpagerCrowdfundingHistoryFragment;
    private CrowdfundingHistoryPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_history);
        ButterKnife.bind(this);

        getLooper();
        //检查登陆状态
        TokenManager.getInstance().ensureLoggedIn(this, new CrowdfundingHistoryEmptyRunnable(this), false);
    }

    private void getLooper() {
        // A limit of 5 pages beside the current one exceeds what three pages need, so none of the
        // fragments is torn down while swiping.
        mViewpagerCrowdfundingHistoryFragment.setOffscreenPageLimit(5);
        pagerAdapter = new CrowdfundingHistoryPagerAdapter(getSupportFragmentManager());
        /**
         * 创建三个标签页面
         */
        CrowdfundingHistoryFragment crowdfundingHistoryFragment1 = CrowdfundingHistoryFragment.newInstance(1,
                "进行中",entityId+"");

        CrowdfundingHistoryFragment crowdfundingHistoryFragment2 = CrowdfundingHistoryFragment.newInstance(2,
                "已揭晓",entityId+"");

        CrowdfundingHistoryFragment crowdfundingHistoryFragment3 = CrowdfundingHistoryFragment.newInstance(3,
                "已中奖",entityId+"");

        // The adapter gets its fragments before setAdapter and setTabsFromPagerAdapter, which both
        // read the adapter's pages and titles.
        pagerAdapter.setFragments(new CrowdfundingHistoryFragmentList(this,crowdfundingHistoryFragment1,crowdfundingHistoryFragment2,crowdfundingHistoryFragment3));

        mViewpagerCrowdfundingHistoryFragment.setAdapter(pagerAdapter);
        mTablayoutCrowdfundingHistoryTab.setOnTabSelectedListener(new CrowdfundingHistoryTabListener(this));
        /**
         * 设置TabLayout滑动关联ViewPager
         */
        TabLayout.TabLayoutOnPageChangeListener tabLayoutViewPagerChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTablayoutCrowdfundingHistoryTab);
        // Pager swipes move the selected tab through this listener, while tab taps are handled by
        // CrowdfundingHistoryTabListener set above.
        mViewpagerCrowdfundingHistoryFragment.addOnPageChangeListener(tabLayoutViewPagerChangeListener);
        mTablayoutCrowdfundingHistoryTab.setTabsFromPagerAdapter(pagerAdapter);

    }

    @Override
    public String getActionBarTitle() {
        return "夺宝记录";
    }

    @Override
    public ErrorHandler getPresenter() {
        // Returns the activity itself as its ErrorHandler, which compiles only because it is one
        // through its type hierarchy.
        return this;
    }

}
