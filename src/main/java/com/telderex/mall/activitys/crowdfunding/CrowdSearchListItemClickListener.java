/*
 * Opens the detail screen for a tapped period in the search results. The period id is always sent,
 * and the product's relation id is added only when the period has a product.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.yang.util.LogUtil;

class CrowdSearchListItemClickListener implements AdapterView.OnItemClickListener {

    final CrowdSearchListActivity activity;

    CrowdSearchListItemClickListener(CrowdSearchListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.log("classify", "" + position);
        // The row comes from the parent's item at that position and is cast to CrowdfundingPeriod.
        CrowdfundingPeriod period = (CrowdfundingPeriod) parent.getItemAtPosition(position);
        // A null row returns early, so nothing is opened.
        if (period == null) return;
        Intent intent = new Intent(activity, PeriodInfoActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_PERIODID", period.getPeriodId());
        // When the product is missing, the detail screen receives only the period id.
        if (period.getProduct() != null){
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONID", period.getProduct().getRelationId());
        }
        activity.startActivity(intent);
    }
}
