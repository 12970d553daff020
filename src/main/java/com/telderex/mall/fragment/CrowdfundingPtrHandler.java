/*
 * Connects the history list to the pull-to-refresh frame: a pull reloads through the presenter
 * with load(true), and a pull is allowed only while the history list is scrolled to its top.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CrowdfundingPtrHandler implements PtrHandler{
    final CrowdfundingHistoryFragment fragment;

    CrowdfundingPtrHandler(CrowdfundingHistoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.presenter
                .withTypeAndTrade(fragment.type, fragment.entityId)
                .load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the fragment's list view, not the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mListviewCrowdfundingHistory, header);
    }
}
