/*
 * Runnable posted by ScoreBillReceiver; it starts an automatic refresh on the frame of the
 * receiver's fragment.
 */
package com.telderex.mall.fragment;

class ScoreBillReceiverTask implements Runnable {
    final ScoreBillReceiver receiver;

    ScoreBillReceiverTask(ScoreBillReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        this.receiver.fragment.refreshFrame.autoRefresh();
    }
}
