/*
 * Drives the mall home page's pull-to-refresh. A pull is allowed only when the content view can be
 * pulled down, and starting a pull reloads the entity detail through the presenter.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MallHomePagePtrHandler implements PtrHandler {
    final MallHomePageFragment fragment;

    MallHomePagePtrHandler(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Passes true here, where the load-more listener passes false for the same entity and
        // type.
        fragment.presenter.loadDetail(fragment.entityId, fragment.entityType, true);
    }
}
