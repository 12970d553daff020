/*
 * Applies results of the period list request to the history fragment's list, empty-data message,
 * load-all flag and refresh header, replacing the list on the first page and appending to it on
 * later ones.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.crowdfunding.PartakePeriodListRequest;

import java.util.ArrayList;

class CrowdfundingPeriodCallback extends PartakePeriodListRequest {
    final CrowdfundingHistoryFragment fragment;

    CrowdfundingPeriodCallback(CrowdfundingHistoryFragment fragment, ErrorHandler handler){
        super(handler);
        this.fragment = fragment;
    }


    @Override
    protected boolean handleError(BaseNetError error) {
        fragment.mIdCommonEmptydataMsgId.setText(error.getInfo());
        // On the first page an error leaves the list empty; on later pages the rows already loaded
        // stay visible.
        if(page <= 1){
            fragment.periods.clear();
            fragment.adapter.setData(fragment.periods);
        }
        fragment.mListviewCrowdfundingHistory.setLoadAll(isLastPage());
        fragment.mRotateHeaderListViewFrame.refreshComplete();
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<CrowdfundingPeriod> entities) {
        if(page <= 1){
            fragment.periods.clear();
        }

        // A null or empty batch adds nothing but still clears the message and stops the refresh
        // animation.
        if(entities!= null && entities.size()>0){
            fragment.periods.addAll(entities);
        }
        fragment.adapter.setData(fragment.periods);

        fragment.mIdCommonEmptydataMsgId.setText(null);

        fragment.mRotateHeaderListViewFrame.refreshComplete();
        fragment.mListviewCrowdfundingHistory.setLoadAll(isLastPage());
        return false;
    }
}
