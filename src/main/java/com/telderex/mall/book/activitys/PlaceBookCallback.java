/*
 * Fetches booking options for a shop and caches each result in BookActivity.placeRequests, keyed
 * by shop. handleData dismisses the wait dialog, stores the result and calls forceToTop. Errors
 * show a message dialog.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PlaceBookRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ShopBookRequest;
import com.yang.util.DialogUtils;

class PlaceBookCallback extends ShopBookRequest {

    BookActivity activity;

    PlaceBookCallback(BookActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean handleData(PlaceBookRequest data) {
        DialogUtils.dismissDialog(activity);

        // With repastDay at 0 or below, the day returned by the server becomes selectedDate; a
        // positive repastDay keeps the activity's current date.
        if(this.repastDay <= 0) {
            activity.selectedDate = data.getRepastDay();
        }
        activity.placeRequests.put(this.shop, data);
        activity.forceToTop();
        return false;
    }

    @Override
    public boolean shouldCancel() {
        // With no cached result for this shop, or with sendFlag set, it shows the wait dialog and
        // returns false. Otherwise it returns true without a dialog.
        if(activity.placeRequests.get(this.shop) == null || this.sendFlag) {
            DialogUtils.showProgressDialog(activity, "请稍后").setCancelable(false);
            return false;
        }
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessageDialog(activity, error.getInfo(), true);
        return false;
    }

}
