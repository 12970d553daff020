/*
 * Retry button handler: it shows the loading state again, then reruns the shared trade request
 * with the fragment's entity id and waitingPay flag, passing true to execute.
 */
package com.telderex.mall.fragment;

import android.view.View;

class ScoreBillRetryListener implements View.OnClickListener {
    final ScoreBillListFragment fragment;

    ScoreBillRetryListener(ScoreBillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingHelper.setState(fragment.loadingId, true, 0, null);
        fragment.tradeRequest.withTypeAndTrade(fragment.entityId, fragment.waitingPay).execute(true);
    }
}
