/*
 * The pull-to-refresh handler for ServiceListActivity. A refresh restarts paging and reloads the
 * orders, and a pull is allowed only when PtrDefaultHandler reports the content can be pulled
 * down.
 */
package com.telderex.mall.vipservice;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ServiceListRefreshHandler implements PtrHandler {
    final ServiceListActivity activity;

    ServiceListRefreshHandler(ServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Resetting page to 1 makes ServiceListLoadCallback clear the old list, and clearing
        // load-all lets load-more fire again.
        activity.page = 1;
        activity.listView.setLoadAll(false);
        activity.loadOrders();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
