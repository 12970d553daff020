/*
 * Click listener that holds one search name and opens the activity's result list for it, referring
 * to the search activity directly.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

class CrowdSearchHotTagClickListener implements View.OnClickListener {

    final CrowdSearchActivity activity;
    final String searchName;


    CrowdSearchHotTagClickListener(CrowdSearchActivity activity, String searchName){
        this.activity = activity;
        this.searchName = searchName;
    }

    @Override
    public void onClick(View v) {
        activity.openSearchList(searchName);
    }
}
