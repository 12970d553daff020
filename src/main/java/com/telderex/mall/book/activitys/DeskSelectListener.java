/*
 * Uses the ItemValidator interface as a desk-selection hook for BookActivity: only isBlocked does
 * work, treating each query as a selection, and every method returns false.
 */
package com.telderex.mall.book.activitys;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.Desk;

class DeskSelectListener implements ItemValidator<Desk> {

    BookActivity activity;

    DeskSelectListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isRequired(Desk item) {
        return false;
    }

    @Override
    public boolean isAllowed(Desk item) {
        return false;
    }

    @Override
    public boolean isBlocked(Desk item) {
        // Work runs only when the desk differs from the current one by equals, so repeated queries
        // for the same desk change nothing.
        if(!item.equals(activity.selectedDesk)) {
            activity.selectedDesk = item;
            activity.forceToTop();
            // Selecting index 1 and then 0 makes the spinner change position even when it already
            // sat at 0, so any selection listener fires again for the new desk.
            activity.peopleCountSpinner.setSelection(1, true);
            activity.peopleCountSpinner.setSelection(0, true);
            activity.updateSubmitButton();
        }
        return false;
    }

    @Override
    public boolean isReadOnly(Desk item) {
        return false;
    }
}
