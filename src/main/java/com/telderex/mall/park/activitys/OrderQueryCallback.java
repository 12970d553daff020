/*
 * Loads the parking orders for ParkMainActivity behind a non-cancelable progress dialog. A
 * non-empty result replaces parkOrders, carPorts and parkTips, redraws the pager and shows the
 * current page's order. An empty result opens BindLicenseActivity with request code 1, or closes
 * the screen when forceRefresh is set. Errors show the server message.
 */
package com.telderex.mall.park.activitys;

import android.content.Intent;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.park.domain.CarOrderData;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.carorder.CarOrderRequest;
import com.yang.util.DialogUtils;

class OrderQueryCallback extends CarOrderRequest {
    final ParkMainActivity activity;

    OrderQueryCallback(ParkMainActivity a, ErrorHandler handler) {
        super(handler);
        activity = a;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, null).setCancelable(false);
        return false;
    }

    @Override
    public boolean handleData(CarOrderData data) {
        DialogUtils.dismissProgress(activity);
        if (data != null && data.car_order_list != null && data.car_order_list.size() > 0) {
            activity.parkOrders = data.car_order_list;
            activity.carPorts = data.carportlist;
            activity.parkTips = data.carTips;
            activity.viewPager.getAdapter().notifyDataSetChanged();
            // The current pager index can lie beyond the new, shorter list, so the order is shown
            // only when the index is in range; for example, index 2 with 2 orders is skipped.
            if(activity.viewPager.getCurrentItem() < activity.parkOrders.size())
                activity.chargingFragment.showOrder(activity.viewPager.getCurrentItem());
        } else {
            if (!forceRefresh) {
                Intent intent = new Intent(activity, BindLicenseActivity.class);
                activity.startActivityForResult(intent, 1);
            } else {
                activity.finish();
            }
        }
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }
}
