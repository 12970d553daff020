/*
 * Handles the unbind request for ParkManagerActivity. It shows progress when the request starts
 * and shows the server message on error. On success it removes the unbound carNo from carList,
 * refreshes the adapter and sets needRefresh, so the screen reports the change on exit.
 */
package com.telderex.mall.park.activitys;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ReleaseCarNoRequest;
import com.yang.util.DialogUtils;

class UnbindCallback extends ReleaseCarNoRequest{
    final ParkManagerActivity activity;

    UnbindCallback(ParkManagerActivity a, ErrorHandler handler) {
        super(handler);
        activity = a;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, null);
        return false;
    }

    @Override
    public boolean handleData(String msg) {
        DialogUtils.dismissProgress(activity);
        Toast.makeText(activity, "解绑成功", Toast.LENGTH_SHORT).show();
        // remove drops the first equal entry, and does nothing if carNo is not in the list.
        activity.carList.remove(carNo);
        activity.carAdapter.notifyDataSetChanged();
        activity.needRefresh = true;
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }
}
