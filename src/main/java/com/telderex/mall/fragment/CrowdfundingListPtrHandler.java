/*
 * Connects CrowdfundingListFragment's pull-to-refresh frame to its presenter: it decides when a
 * pull may start and reloads the list when one begins.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdfundingListPtrHandler implements PtrHandler {
    final CrowdfundingListFragment fragment;

    CrowdfundingListPtrHandler(CrowdfundingListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The fragment's list view is checked instead of the content view passed in, so a pull
        // starts only when that list can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mListviewCommonList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Each refresh reads the fragment's current entity id and category id.
        fragment.presenter.withTradeAndCategory(fragment.entityId, fragment.category.getCategoryId()).refresh();
    }
}
