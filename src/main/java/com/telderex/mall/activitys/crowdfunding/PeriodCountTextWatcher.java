/*
 * Keeps the buy-count field within the period's remaining shares and recalculates the total price
 * after every edit.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.text.Editable;
import android.text.TextWatcher;

class PeriodCountTextWatcher implements TextWatcher {
	final PeriodInfoActivity activity;

	PeriodCountTextWatcher(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty field counts as 1 but its text stays empty, so the user can keep typing.
		if (s.length() <= 0) {
			activity.buyCount = 1;
		} else {
			try {
				activity.buyCount = Integer.valueOf(s.toString());
			} catch (Exception e) {
				activity.buyCount = 1;
			}
			// Example: need 100 and bought 97 give a max of 3, so typing 8 becomes 3. Typing 0, or
			// text that fails to parse, becomes 1.
			int max = activity.periodInfo.getPeriod().getNeedUserNum() - activity.periodInfo.getPeriod().getBuyUserNum();
			if (activity.buyCount > max) {
				activity.buyCount = max;
			}
			if (activity.buyCount < 1) {
				activity.buyCount = 1;
			}
			// The watcher is removed while the clamped text is written, so setText does not call
			// back into this method.
			activity.mEditCrowdfundingPeriodinfoCount.removeTextChangedListener(activity.countWatcher);
			activity.mEditCrowdfundingPeriodinfoCount.setText("" + activity.buyCount);
			activity.mEditCrowdfundingPeriodinfoCount.setSelection(activity.mEditCrowdfundingPeriodinfoCount.getText().length());
			activity.mEditCrowdfundingPeriodinfoCount.addTextChangedListener(activity.countWatcher);
		}
		activity.updateTotalPrice();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
