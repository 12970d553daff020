/*
 * Pull-to-refresh handler for the service detail screen. The library's default pull-down check
 * decides when a pull may start, and starting a refresh calls fetchOrder on the activity.
 */
package com.telderex.mall.vipservice;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
    final ServiceDetailActivity activity;

    RefreshHandler(ServiceDetailActivity act) {
        this.activity = act;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // OrderDetailCallback later ends the refresh, because it calls refreshComplete on both
        // data and error.
        activity.fetchOrder();
    }
}
