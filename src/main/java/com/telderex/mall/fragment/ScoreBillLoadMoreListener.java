/*
 * When the list reaches its end, loads ScoreBillFragment's bills for its entity id with false;
 * pull-to-refresh and retry pass true.
 */
package com.telderex.mall.fragment;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class ScoreBillLoadMoreListener implements LoadMoreListener {
    final ScoreBillFragment host;

    ScoreBillLoadMoreListener(ScoreBillFragment host) {
        this.host = host;
    }

    @Override public void onLoadMore(LoadMoreListView listView) {
        host.presenter.setEntityId(host.entityId).load(false);
    }
}
