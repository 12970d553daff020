/*
 * Connects the pull-to-refresh frame to the mall coupon loader. A pull reloads with load(true) for
 * the current entity id, and pulling is allowed only when the activity's list view, not the
 * content view passed in, is scrolled to its top.
 */
package com.telderex.mall.activitys.coupon;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MallCouponRefreshListener implements PtrHandler{

    final MallCouponActivity activity;

    MallCouponRefreshListener(MallCouponActivity mallCouponActivity) {
        this.activity = mallCouponActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loader.withEntityId(activity.entityId + "").load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }
}
