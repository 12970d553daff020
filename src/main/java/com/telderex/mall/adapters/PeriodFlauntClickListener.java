/*
 * Click listener that takes the CrowdfundingPeriod stored as the clicked view's tag and opens
 * ShareFlauntOrderActivity from the owning adapter's activity, passing the period id and the
 * period itself as extras.
 */
package com.telderex.mall.adapters;

import android.content.Intent;
import android.view.View;

import com.telderex.mall.activitys.crowdfunding.ShareFlauntOrderActivity;
import com.telderex.mall.domain.CrowdfundingPeriod;

class PeriodFlauntClickListener implements View.OnClickListener{
	final CrowdfundingHistoryListAdapter owner;
	
	PeriodFlauntClickListener(CrowdfundingHistoryListAdapter adapter){
		this.owner = adapter;
	}
	
	@Override
	public void onClick(View v) {
		CrowdfundingPeriod crowdfundingPeriod = (CrowdfundingPeriod) v.getTag();
		// A view with no period tag opens nothing.
		if (null != crowdfundingPeriod) {
			Intent i = new Intent(this.owner.activity, ShareFlauntOrderActivity.class);
			i.putExtra("INTENT_EXTRA_KEY_PERIODID", crowdfundingPeriod.getPeriodId());
			i.putExtra("INTENT_EXTRA_KEY_PERIOD", crowdfundingPeriod);
			this.owner.activity.startActivity(i);
		}
	}
}
