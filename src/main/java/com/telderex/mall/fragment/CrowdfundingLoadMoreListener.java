/*
 * Requests more of the crowdfunding history list when the list view reaches its end, calling
 * load(false) where the pull-to-refresh handler calls load(true).
 */
package com.telderex.mall.fragment;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class CrowdfundingLoadMoreListener implements LoadMoreListener {
    final CrowdfundingHistoryFragment fragment;

    CrowdfundingLoadMoreListener(CrowdfundingHistoryFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onLoadMore(LoadMoreListView listView) {
        fragment.presenter
                .withTypeAndTrade(fragment.type, fragment.entityId)
                .load(false);
    }
}
