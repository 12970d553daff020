/*
 * Relays every text change in the watched field to the activity by calling getScrollListener; the
 * before and after callbacks do nothing.
 */
package com.telderex.mall.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hears the score typed into the deduct layout (after the layout has capped it) and re-renders the
 * order, so the totals and the choice between paying and confirming follow the new deduction.
 */
class OutScoreWatcher implements TextWatcher {
    final SelectPayActivity activity;

    OutScoreWatcher(SelectPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, including programmatic setText calls, and the new text itself is not
        // read here.
        activity.getScrollListener();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
