/*
 * Click handler for one hot-search tag: it keeps the tag's search name and opens the result list
 * for it through the callback's activity.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

class CrowdSearchHotClickListener implements View.OnClickListener {

    final CrowdSearchHotLoadCallback owner;
    final String searchName;

    CrowdSearchHotClickListener(CrowdSearchHotLoadCallback owner, String searchName){
        this.owner = owner;
        this.searchName = searchName;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openSearchList(searchName);
    }
}
