/*
 * Connects the pull-to-refresh frame to the car list. A pull is allowed only when the list itself
 * can't scroll further up. Starting a refresh re-enables load-more and reloads the list with
 * load(true).
 */
package com.telderex.mall.park.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ParkRefreshHandler implements PtrHandler {
    final ParkManagerActivity activity;

    ParkRefreshHandler(ParkManagerActivity a) {
        activity = a;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.mListviewVipServices.setLoadAll(false);
        activity.carListPresenter.withEntityId("" + activity.entityId).load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mListviewVipServices, header);
    }
}
