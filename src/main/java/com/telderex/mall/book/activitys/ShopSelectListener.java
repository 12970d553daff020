/*
 * Applies a shop chosen in BookActivity. It sets the selected shop, reloads scores for the entity,
 * that shop and the current date, updates the submit button, and closes the shop popup if it is
 * showing.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.BrandShop;

class ShopSelectListener implements ResultCallback<BrandShop, Integer> {
    BookActivity activity;

    ShopSelectListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFailure(Integer shopIndex) {
        return false;
    }

    @Override
    public boolean onSuccess(BrandShop item) {
        // A null shop changes nothing but still returns true.
        if(item != null) {
            activity.setSelectedShop(item);
            activity.scoreLoader.setBookParams(""+activity.entityId, item, activity.selectedDate).load(true);
            activity.updateSubmitButton();
            // The isShowing check skips a popup that is already closed. The field is then cleared
            // so it no longer points at a dismissed popup.
            if (activity.shopPopup != null && activity.shopPopup.isShowing()) {
                activity.shopPopup.dismiss();
                activity.shopPopup = null;
            }
        }
        return true;
    }

}
