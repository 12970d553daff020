/*
 * Reacts to a category tab being picked in CrowdfundingListActivity. It reads the
 * CrowdfundingCategory stored as the tab's tag and asks the presenter to switch from its current
 * category id to that category's id. It then selects the same position in both category tab bars
 * so they stay in step.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.design.widget.TabLayout;

import com.telderex.mall.domain.CrowdfundingCategory;

class CrowdfundingCategoryTabListener implements TabLayout.OnTabSelectedListener {
    final CrowdfundingListActivity activity;

    CrowdfundingListActivity getActivity() {
        return activity;
    }

    CrowdfundingCategoryTabListener(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 按当前的orderbytype切换到选中的分类
        CrowdfundingCategory category = (CrowdfundingCategory) tab.getTag();
        activity.presenter.switchCategory(activity.presenter.currentCategoryId, category.getCategoryId());
        // 重置两个tablayout的选中
        try {
            // getTabAt returns null when a bar has no tab at that position; each select has its
            // own catch, so a failure in the first bar still lets the second bar be updated.
            activity.mTablayoutCrowdfundingTab.getTabAt(tab.getPosition()).select();
        } catch (Exception e) {
        }
        try {
            activity.mTablayoutCrowdfundingTab2.getTabAt(tab.getPosition()).select();
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
