/*
 * Applies car-list page results to ParkManagerActivity. A first page (page 1 or lower) replaces
 * carList and a later one appends to it. Both success and error stop the pull-to-refresh header
 * and set the list's load-all state from isLastPage, so load-more stops at the end.
 */
package com.telderex.mall.park.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CarNo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.CarNoListRequest;

import java.util.ArrayList;

class CarListCallback extends CarNoListRequest {
    final ParkManagerActivity activity;

    CarListCallback(ParkManagerActivity a, ErrorHandler handler) {
        super(handler);
        activity = a;
    }

    @Override
    public boolean handleData(ArrayList<CarNo> data) {
        // The list is cleared even when the first page comes back empty, so a refresh with no cars
        // leaves no stale rows.
        if (page <= 1) activity.carList.clear();
        if (data != null && data.size() > 0) {
            activity.carList.addAll(data);
        }
        activity.carAdapter.setCarNos(activity.carList);
        activity.mIdCommonEmptydataMsgId.setText(null);
        activity.mRotateHeaderListViewFrame.refreshComplete();
        activity.mListviewVipServices.setLoadAll(isLastPage());
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // A failed later page keeps the rows already loaded.
        if (page <= 1) {
            activity.carList.clear();
            activity.carAdapter.setCarNos(activity.carList);
        }
        activity.mIdCommonEmptydataMsgId.setText(error.getInfo());
        activity.mRotateHeaderListViewFrame.refreshComplete();
        activity.mListviewVipServices.setLoadAll(isLastPage());
        return true;
    }
}
