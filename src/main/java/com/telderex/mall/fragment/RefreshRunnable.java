/*
 * Starts an automatic refresh on ScoreBillListFragment's refresh frame when run.
 */
package com.telderex.mall.fragment;

class RefreshRunnable implements Runnable {
    final ScoreBillListFragment host;

    RefreshRunnable(ScoreBillListFragment host) {
        this.host = host;
    }

    @Override public void run() {
        host.refreshFrame.autoRefresh();
    }
}
