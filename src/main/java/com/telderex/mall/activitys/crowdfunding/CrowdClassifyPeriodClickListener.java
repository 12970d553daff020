/*
 * Opens the detail screen for a tapped crowdfunding period on the classify list. It passes the
 * period id and, when the period has a product, that product's relation id.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.yang.util.LogUtil;

class CrowdClassifyPeriodClickListener implements AdapterView.OnItemClickListener {

    final CrowdClassifyListActivity activity;

    CrowdClassifyPeriodClickListener(CrowdClassifyListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.log("classify", "" + position);
        // The row is read through the parent rather than the activity's adapter, so the cast
        // relies on each item being a CrowdfundingPeriod.
        CrowdfundingPeriod period = (CrowdfundingPeriod) parent.getItemAtPosition(position);
        // A null item returns without starting any screen.
        if (period == null) return;
        Intent intent = new Intent(activity, PeriodInfoActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_PERIODID", period.getPeriodId());
        // Without a product the relation id extra is simply left out.
        if (period.getProduct() != null){
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONID", period.getProduct().getRelationId());
        }
        activity.startActivity(intent);
    }
}
