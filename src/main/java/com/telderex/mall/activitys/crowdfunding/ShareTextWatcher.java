/*
 * Holds the share text to 50 characters, shows the trimmed length against 50, and empties a field
 * that holds only whitespace.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.text.Editable;
import android.text.TextWatcher;

class ShareTextWatcher implements TextWatcher {
	final ShareFlauntOrderActivity activity;

	ShareTextWatcher(ShareFlauntOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.mTvShareFlauntorderLimit.setText(String.format("(%d/%d)", s.toString().trim().length(), 50));
		if (s.length() > 50) {
			// Writing the cut text fires this watcher again with 50 characters, which then passes
			// the length check.
			activity.mEditShareFlauntorderInput.setText(s.subSequence(0, 50));
			activity.mEditShareFlauntorderInput.setSelection(50);
		}
		if (s.length() > 0 && s.toString().trim().length() <= 0) {
			activity.mEditShareFlauntorderInput.setText(null);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
