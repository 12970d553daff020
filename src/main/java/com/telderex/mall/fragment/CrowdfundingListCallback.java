/*
 * Receives the results of a crowdfunding list request and writes them into
 * CrowdfundingListFragment's shared periods list, its adapter, its empty-data view and its list
 * footer. handleData and handleError follow the same order. Each first ends the pull-to-refresh
 * animation, then resets the list when the request was for the first page, then shows the empty
 * view if no periods remain, and finally sets the footer state.
 */
package com.telderex.mall.fragment;

import android.view.View;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingList;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.CrowdfundingListRequest;
import com.yang.util.FooterHelper;
import com.yang.view.LoadMoreFooter;

class CrowdfundingListCallback extends CrowdfundingListRequest {
    final CrowdfundingListFragment fragment;

    CrowdfundingListCallback(CrowdfundingListFragment fragment, String entity, String category) {
        super(entity, category);
        this.fragment = fragment;
    }

    @Override
    protected boolean handleData(CrowdfundingList crowdfundinglist) {
        fragment.mRotateHeaderListViewFrame.refreshComplete();
        // A page of 1 or less is treated as a fresh load, so the earlier periods are dropped;
        // later pages append to what is already listed.
        if (page <= 1) {
            fragment.periods.clear();

        }
        if (crowdfundinglist != null && crowdfundinglist.getPeriodlist() != null) {
            for(CrowdfundingPeriod period : crowdfundinglist.getPeriodlist()) {
                // Each period is stamped with the clock time at which this response is handled,
                // and its countdown starts from that time.
                period.setCountDownStartTime(System.currentTimeMillis());
            }
            fragment.periods.addAll(crowdfundinglist.getPeriodlist());
            fragment.adapter.setPeriods(fragment.periods);
        }
        if (fragment.periods.isEmpty()) {
            fragment.mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            fragment.mIdCommonEmptydataMsgId.setText("暂时没有任何数据");
        } else {
            fragment.mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        // The footer shows TheEnd when the request reports its last page and Normal otherwise,
        // which leaves room for more pages.
        FooterHelper.updateFooter(fragment.getActivity(), fragment.mListviewCommonList, fragment.periods.isEmpty(),
                this.isLastPage() ? LoadMoreFooter.FooterState.TheEnd
                        : LoadMoreFooter.FooterState.Normal, null);
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        fragment.mRotateHeaderListViewFrame.refreshComplete();
        // A failed first-page load clears the old periods and hands the adapter the empty list,
        // while a failed later page keeps what is already shown.
        if (page <= 1) {
            fragment.periods.clear();
            fragment.adapter.setPeriods(fragment.periods);
        }
        if (fragment.periods.isEmpty()) {
            fragment.mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            // In the error case, the empty view shows the error's info text instead of the no-data
            // message.
            fragment.mIdCommonEmptydataMsgId.setText(error.getInfo());
        } else {
            fragment.mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        FooterHelper.updateFooter(fragment.getActivity(), fragment.mListviewCommonList, fragment.periods.isEmpty(),
                LoadMoreFooter.FooterState.NetWorkError, null);
        return false;
    }
}
