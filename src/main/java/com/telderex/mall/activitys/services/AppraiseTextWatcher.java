/*
 * Keeps the appraisal input to at most 50 characters, updates the counter label on every change,
 * and empties input that holds only whitespace.
 */
package com.telderex.mall.activitys.services;

import android.text.Editable;
import android.text.TextWatcher;

class AppraiseTextWatcher implements TextWatcher {
    final AppraiseActivity activity;

    AppraiseTextWatcher(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter counts trimmed text, so "  ab " shows (2/50).
        activity.mTvVipAppraiseLimit.setText(String.format("(%d/%d)", s
                .toString().trim().length(), 50));

        // Pasting 60 characters cuts the text to the first 50 and moves the cursor to the end.
        // setText runs this watcher again with 50 characters, which passes the check.
        if (s.length() > 50) {
            activity.mEditVipAppraiseInput.setText(s.subSequence(0,
                    50));
            activity.mEditVipAppraiseInput.setSelection(50);
        }

        // Input of only spaces, such as "   ", trims to length 0 and is cleared.
        if (s.length() > 0) {
            if (s.toString().trim().length() <= 0) {
                activity.mEditVipAppraiseInput.setText(null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
