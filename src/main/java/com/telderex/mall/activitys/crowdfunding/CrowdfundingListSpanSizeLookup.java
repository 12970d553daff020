/*
 * Sets each grid item's width in spans for the crowdfunding list: the recommend, function and
 * header items and the last item take 2 spans, and every other item takes 1.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.v7.widget.GridLayoutManager;

class CrowdfundingListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CrowdfundingListActivity activity;

    CrowdfundingListSpanSizeLookup(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // headerview 占两格
        return (position < (activity.adapter.getRecommendCount() + activity.adapter.getFuncCount()
                + activity.adapter.getHeaderViewCount())
                || position == activity.adapter.getItemCount() - 1) ? 2 : 1; // footerview 占两格
    }
}
