/*
 * Wires ScoreBillFragment's list when run; onCreateView hands it to TokenManager.ensureLoggedIn.
 */
package com.telderex.mall.fragment;

class ScoreBillReloadRunnable implements Runnable {
    final ScoreBillFragment host;

    ScoreBillReloadRunnable(ScoreBillFragment host) {
        this.host = host;
    }

    @Override public void run() {
        host.initListView();
    }
}
