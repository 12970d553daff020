/*
 * Turns off pull-to-refresh for CallMeActivity: checkCanDoRefresh always returns false, so a
 * refresh never starts and onRefreshBegin has nothing to do.
 */
package com.telderex.mall.activitys.services;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CallMePtrHandler implements PtrHandler {

    final CallMeActivity activity;

    CallMePtrHandler(CallMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // do nothing
    }
}
