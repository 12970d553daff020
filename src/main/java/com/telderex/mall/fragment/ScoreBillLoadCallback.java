/*
 * Handles trade list requests for ScoreBillListFragment: it fills the fragment's shared tradeInfos
 * list and moves its loading state view. onStart shows the loading state only while nothing is
 * listed. handleData replaces or appends rows and then shows either the list or the empty state.
 * handleError stops the refresh and shows the error state only when the list is empty.
 */
package com.telderex.mall.fragment;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.api.trade.TradeListRequest;

import java.util.ArrayList;

class ScoreBillLoadCallback extends TradeListRequest {
    final ScoreBillListFragment fragment;

    ScoreBillLoadCallback(ScoreBillListFragment fragment, ErrorHandler errorHandler) {
        super(errorHandler);
        this.fragment = fragment;
    }

    // setState: visible flag, then the state view (0 loading, 1 error, 3 empty)
    @Override
    public boolean onStart() {
        if (fragment.tradeInfos == null || fragment.tradeInfos.size() <= 0) {
            fragment.loadingHelper.setState(fragment.loadingId, true, 0, null);
        }
        return super.onStart();
    }

    @Override
    protected boolean handleData(final ArrayList<LiuLianTradeInfo> response) {
        // First-page results replace the list, so a pull refresh over 20 shown rows ends with only
        // the new rows; later pages are appended.
        if (page <= 1) {
            fragment.tradeInfos.clear();
        }
        if (response != null) {
            fragment.tradeInfos.addAll(response);
        }
        fragment.adapter.setTrades(fragment.tradeInfos);
        if (fragment.tradeInfos != null && fragment.tradeInfos.size() > 0) {
            fragment.loadingHelper.setState(fragment.loadingId, false, 0, null);
        }else{
            fragment.loadingHelper.setState(fragment.loadingId, true, 3, null);
        }
        // Load-more is switched off once the request reports its last page, and handleError does
        // the same.
        fragment.listView.setLoadAll(isLastPage());
        fragment.refreshFrame.refreshComplete();
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        fragment.listView.setLoadAll(isLastPage());
        fragment.refreshFrame.refreshComplete();
        // When rows are already shown, a failed load keeps them visible and leaves the state view
        // as it was.
        if (fragment.tradeInfos == null || fragment.tradeInfos.size() <= 0) {
            fragment.loadingHelper.setState(fragment.loadingId, true, 1, null);
        }
        return false;
    }
}
