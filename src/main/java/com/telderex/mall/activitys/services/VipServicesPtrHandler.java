/*
 * Lets the VIP services screen refresh by pulling down, but only when its list is at the top; a
 * refresh reloads the data for the screen's entity.
 */
package com.telderex.mall.activitys.services;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class VipServicesPtrHandler implements PtrHandler {

    final VipServicesActivity_new activity;

    VipServicesPtrHandler(VipServicesActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, activity.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // The entity id is set on the presenter as a string each time, just before load(true)
        // starts the refresh load.
        activity.presenter.setEntityId("" + activity.entityId).load(true);
    }
}
