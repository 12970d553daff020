/*
 * Starts an automatic refresh on ScoreBillFragment's frame; initListView posts it.
 */
package com.telderex.mall.fragment;

class ScoreBillRefreshRunnable implements Runnable {
    final ScoreBillFragment host;

    ScoreBillRefreshRunnable(ScoreBillFragment host) {
        this.host = host;
    }

    @Override public void run() {
        host.ptrFrame.autoRefresh();
    }
}
