/*
 * Decides when the shopping cart list may be pulled to refresh. The library's default check runs
 * against the activity's cart list view rather than against the content view passed in.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdfundingShoppingCartRefreshListener implements PtrHandler {
    final CrowdfundingShoppingCartListActivity activity;

    CrowdfundingShoppingCartRefreshListener(CrowdfundingShoppingCartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listviewShoppingCart, header);
    }
}
