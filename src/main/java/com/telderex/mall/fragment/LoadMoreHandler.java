/*
 * Loads more of ScoreBillListFragment's trade list. When the list reaches its end, it loads the
 * request for the same entity id and waitingPay with false, where PullRefreshHandler passes true.
 */
package com.telderex.mall.fragment;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class LoadMoreHandler implements LoadMoreListener {
    final ScoreBillListFragment host;

    LoadMoreHandler(ScoreBillListFragment host) {
        this.host = host;
    }

    @Override public void onLoadMore(LoadMoreListView listView) {
        host.tradeRequest
            .withTypeAndTrade(host.entityId, host.waitingPay)
            .load(false);
    }
}
