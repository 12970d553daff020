/*
 * Opens the period detail screen for a tapped past result, passing its period id and, when the
 * period has a product, the product's relation id.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telderex.mall.domain.CrowdfundingPeriod;

class ResultPastItemClickListener implements AdapterView.OnItemClickListener {
	final ResultPastActivity activity;

	ResultPastItemClickListener(ResultPastActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CrowdfundingPeriod periodInfo = (CrowdfundingPeriod) parent.getItemAtPosition(position);
		// A null item at the tapped position opens nothing; a missing product only drops the
		// relation id extra.
		if (periodInfo != null) {
			Intent intent = new Intent(activity, PeriodInfoActivity.class);
			intent.putExtra("INTENT_EXTRA_KEY_PERIODID", periodInfo.getPeriodId());
			if (periodInfo.getProduct() != null) {
				intent.putExtra("INTENT_EXTRA_KEY_RELATIONID", periodInfo.getProduct()
						.getRelationId());
			}
			activity.startActivity(intent);
		}
	}
}
