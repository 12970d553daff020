/*
 * Starts BillHistoryListActivity from the main page's activity. MallMainPageView passes this
 * runnable to ensureLoggedIn when the order-list button is clicked.
 */
package com.telderex.mall.widget;

import android.content.Intent;

import com.telderex.mall.activitys.BillHistoryListActivity;

class OpenBillHistoryRunnable implements Runnable {
    final MallMainPageView owner;
    OpenBillHistoryRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.activity, BillHistoryListActivity.class);
        owner.activity.startActivity(intent);
    }
}
