/*
 * Applies a chosen meal day to BookActivity: stores it as selectedDate, calls forceToTop, reloads
 * scores for the entity, current shop and that date, and updates the submit button. Failure is
 * ignored, and both methods return true.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.auth2.ResultCallback;

class RepastDaySelectListener implements ResultCallback<Long, Long> {

    BookActivity activity;

    RepastDaySelectListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFailure(Long item) {
        return true;
    }

    @Override
    public boolean onSuccess(Long item) {
        activity.selectedDate = item;
        activity.forceToTop();
        // selectedDate is set before this call because setBookParams reads it from the activity.
        activity.scoreLoader.setBookParams(""+activity.entityId, activity.selectedShop, activity.selectedDate).load(true);
        activity.updateSubmitButton();
        return true;
    }

}
