/*
 * Runnable handed to the login check; when it runs, it sets up the bill list through the
 * fragment's static bridge.
 */
package com.telderex.mall.fragment;

class ScoreBillInitTask implements Runnable {
    final ScoreBillListFragment fragment;

    ScoreBillInitTask(ScoreBillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScoreBillListFragment.runSetupList(fragment);
    }
}
