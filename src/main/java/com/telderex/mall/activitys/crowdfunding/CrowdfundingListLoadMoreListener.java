/*
 * Load-more trigger for the crowdfunding list. When the RecyclerView reaches its end, it reads the
 * adapter's footer state and then does one of three things. It waits while a load is running,
 * redraws the end footer once the end is reached, or shows the loading footer and asks the
 * presenter for more periods.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.yang.util.FooterHelper;
import com.yang.util.LogUtil;
import com.yang.view.LoadMoreFooter;

class CrowdfundingListLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final CrowdfundingListActivity activity;

    CrowdfundingListLoadMoreListener(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        // The footer state comes from the adapter, so a scroll to the end while the state is
        // Loading does not send a second request.
        LoadMoreFooter.FooterState s = activity.adapter.getState();
        if (s == LoadMoreFooter.FooterState.Loading) {
            LogUtil.log("mListviewCommonList", "the state is Loading, just wait..");

        } else if (s == LoadMoreFooter.FooterState.TheEnd) {
            LogUtil.log("mListviewCommonList", "the state is TheEnd, just wait..");
            // The third argument is true only when the adapter holds no periods: a count of 0
            // gives true, a count of 5 gives false.
            FooterHelper.updateFooter(
                    activity,
                    activity.mListviewCommonList,
                    activity.adapter.getPeriodCount() > 0 ? false : true,
                    LoadMoreFooter.FooterState.TheEnd,
                    null
            );

        } else {
            FooterHelper.updateFooter(
                    activity,
                    activity.mListviewCommonList,
                    activity.adapter.getPeriodCount() > 0 ? false : true,
                    LoadMoreFooter.FooterState.Loading,
                    null
            );
            // Passes false here, while the pull-to-refresh handler passes true to the same
            // loadPeriods method.
            activity.presenter.loadPeriods(false);
        }
    }
}
