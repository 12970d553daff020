/*
 * Runs on every scroll of the crowdfunding list and decides whether the floating category tab bar
 * is shown. The bar stays hidden while the adapter has no header views. Otherwise it shows once
 * the first visible item lies past all recommend, function and header items, or once the in-list
 * view tagged abcd has scrolled to or above the top edge.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CrowdfundingListScrollListener extends RecyclerView.OnScrollListener {
    final CrowdfundingListActivity activity;

    CrowdfundingListScrollListener(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.adapter.getHeaderViewCount() <= 0) {
            // 如果还没层次项
            activity.mTablayoutCrowdfundingTab.setVisibility(View.INVISIBLE);
        } else {
            View view = recyclerView.findViewWithTag("abcd");
            // Example: with 1 recommend, 1 function and 1 header item, a first visible position of
            // 3 or more shows the bar without consulting the tagged view.
            if (activity.gridLayoutManager.findFirstVisibleItemPosition()
                    >= activity.adapter.getRecommendCount() + activity.adapter.getFuncCount()
                    + activity.adapter.getHeaderViewCount()) {
                // 如果第一个看到的项的索引大于层次项的索引
                activity.mTablayoutCrowdfundingTab.setVisibility(View.VISIBLE);
            } else if (view == null || view.getY() > 0) {
                // 如果上浮的那个tablayout是不可见的
                activity.mTablayoutCrowdfundingTab.setVisibility(View.INVISIBLE);
            } else {
                activity.mTablayoutCrowdfundingTab.setVisibility(View.VISIBLE);
            }
        }
    }
}
