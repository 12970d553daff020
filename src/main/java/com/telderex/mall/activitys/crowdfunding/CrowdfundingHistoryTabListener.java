/*
 * Keeps the history view pager in step with the tab bar: picking a tab moves the pager to the page
 * with the same index, so tab order and page order must match. Unselect and reselect do nothing.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.design.widget.TabLayout;

class CrowdfundingHistoryTabListener implements TabLayout.OnTabSelectedListener {
    final CrowdfundingHistoryActivity activity;

    CrowdfundingHistoryTabListener(CrowdfundingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.mViewpagerCrowdfundingHistoryFragment.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
