/*
 * Links the tab strip and page pager of a CrowdfundingHistoryActivity to its fields by resource
 * id, failing through findRequiredView if either is absent; unbind sets both fields back to null.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdfundingHistoryActivity$$ViewBinder<T extends CrowdfundingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's setContentView, which onCreate does before calling
   * ButterKnife.bind and getLooper.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_crowdfunding_history_tab, "field 'mTablayoutCrowdfundingHistoryTab'");
    target.mTablayoutCrowdfundingHistoryTab = finder.castView(view, R.id.tablayout_crowdfunding_history_tab, "field 'mTablayoutCrowdfundingHistoryTab'");
    view = finder.findRequiredView(source, R.id.viewpager_crowdfunding_history_fragment, "field 'mViewpagerCrowdfundingHistoryFragment'");
    target.mViewpagerCrowdfundingHistoryFragment = finder.castView(view, R.id.viewpager_crowdfunding_history_fragment, "field 'mViewpagerCrowdfundingHistoryFragment'");
  }

  @Override public void unbind(T target) {
    target.mTablayoutCrowdfundingHistoryTab = null;
    target.mViewpagerCrowdfundingHistoryFragment = null;
  }
}
