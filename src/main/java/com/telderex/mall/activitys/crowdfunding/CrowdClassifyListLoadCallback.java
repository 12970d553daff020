/*
 * Receives search-product results for the classify list screen and writes them into the activity's
 * adapter and list view. Both the error and data paths end the pull-to-refresh and set the list's
 * load-all state from isLastPage(). That state is what stops further load-more requests once the
 * last page has arrived.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.adapters.CrowdSearchAdapter;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.SearchProductRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class CrowdClassifyListLoadCallback extends SearchProductRequest {

    final CrowdClassifyListActivity activity;

    CrowdClassifyListLoadCallback(CrowdClassifyListActivity activity){
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.rotateHeaderListViewFrame.refreshComplete();
        activity.crowdFundingClassifysubListview.setLoadAll(isLastPage());
        LogUtil.log("classify", "onFailed");
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<CrowdfundingPeriod> data) {
        // On null data the adapter is left untouched, but the refresh is still completed below.
        if (data != null){
            if (activity.adapter == null){
                activity.adapter = new CrowdSearchAdapter(activity);
            }
            // Page 1 sets the list; later pages come after the rows already shown.
            for (int i = 0; page > 1 && i < activity.adapter.getCount(); i++) {
                data.add(i, (CrowdfundingPeriod) activity.adapter.getItem(i));
            }
            activity.adapter.setPeriods(data);
            // The adapter is set again on every successful load, which also attaches it on the
            // first load, right after it is created.
            activity.crowdFundingClassifysubListview.setAdapter(activity.adapter);
        }
        activity.rotateHeaderListViewFrame.refreshComplete();
        activity.crowdFundingClassifysubListview.setLoadAll(isLastPage());
        return false;
    }
}
