/*
 * Runnable holding a CrowdfundingPeriodCell; each time it runs, it sends a crowdfunding-change
 * broadcast through LocalBroadcastHelper.
 */
package com.telderex.mall.widget;

import com.telderex.mall.broadcast.LocalBroadcastHelper;

class PeriodCellRefresher implements Runnable {
    final CrowdfundingPeriodCell cell;

    PeriodCellRefresher(CrowdfundingPeriodCell cell) {
        this.cell=cell;
    }

    @Override
    public void run() {
        LocalBroadcastHelper.getInstance().sendCrowdfundingChange();
    }
}
