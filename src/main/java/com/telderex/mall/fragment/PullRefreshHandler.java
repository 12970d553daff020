/*
 * Pull-to-refresh handler for ScoreBillListFragment. A pull turns load-more back on and loads the
 * trade request for the fragment's entity id and waitingPay with true, where LoadMoreHandler
 * passes false. The library's default check decides when a pull may start.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final ScoreBillListFragment host;

    PullRefreshHandler(ScoreBillListFragment host) {
        this.host = host;
    }

    @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // Cleared first, so load-more works again after an earlier last page.
        host.listView.setLoadAll(false);
        host.tradeRequest
            .withTypeAndTrade(host.entityId, host.waitingPay)
            .load(true);
    }

    @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
