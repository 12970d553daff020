/*
 * Receives search results for the search-list screen. It updates the adapter, the header label
 * with the keyword and row count, and the empty-data message, and ends the refresh and sets
 * load-all on both outcomes.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.SearchProductRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class CrowdSearchListLoadCallback extends SearchProductRequest {

    final CrowdSearchListActivity activity;

    CrowdSearchListLoadCallback(CrowdSearchListActivity activity){
        this.activity = activity;
    }
    @Override
    protected boolean handleError(BaseNetError error) {
        activity.rotateHeaderListViewFrame.refreshComplete();
        activity.crowdFundingClassifysubListview.setLoadAll(isLastPage());
        LogUtil.log("classify", "onFailed");
        // On failure the adapter's periods are set to null. The label then shows whatever count
        // the adapter reports, and the error's info text becomes the empty-data message.
        activity.searchAdapter.setPeriods(null);
        activity.mCrowdFundingSearchListTextname.setText("搜索结果:" + activity.keyword + " (" + activity.searchAdapter.getCount() + ")");
        activity.mIdCommonEmptydataMsgId.setText(error.getInfo());
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<CrowdfundingPeriod> data) {
        // Page 1 sets the list; later pages come after the rows already shown.
        for (int i = 0; data != null && page > 1 && i < activity.searchAdapter.getCount(); i++) {
            data.add(i, (CrowdfundingPeriod) activity.searchAdapter.getItem(i));
        }
        activity.searchAdapter.setPeriods(data);
        activity.mCrowdFundingSearchListTextname.setText("搜索结果:" + activity.keyword + " (" + activity.searchAdapter.getCount() + ")");
        // The no-results message is set only at a zero count; otherwise the earlier message text
        // stays as it was.
        if (activity.searchAdapter.getCount() <= 0) {
            activity.mIdCommonEmptydataMsgId.setText("未搜索到任何结果");
        }
        activity.rotateHeaderListViewFrame.refreshComplete();
        activity.crowdFundingClassifysubListview.setLoadAll(isLastPage());
        return false;
    }
}
