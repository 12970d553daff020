/*
 * Ties MyCouponActivity's pull-to-refresh frame to its presenter. A pull reloads with load(true)
 * for the current entity id, and pulling is allowed only when the activity's list view, not the
 * content view passed in, is at its top.
 */
package com.telderex.mall.activitys.coupon;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyCouponRefreshListener implements PtrHandler {

    final MyCouponActivity activity;

    MyCouponRefreshListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.activity.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.setEntityId(activity.entityId + "").load(true);
    }
}
