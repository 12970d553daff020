/*
 * Turns the most-searched terms returned by the request into tappable tag views and adds them to
 * the activity's hot-search layout. Errors are ignored and leave the layout as it was.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.TextView;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdSearchHotInfo;
import com.telderex.mall.request.crowdfunding.MostSearchRequest;

import java.util.ArrayList;

class CrowdSearchHotLoadCallback extends MostSearchRequest {

    final CrowdSearchActivity activity;

    CrowdSearchHotLoadCallback(CrowdSearchActivity activity){
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        return false;
    }

    @Override
    protected boolean handleData(ArrayList<CrowdSearchHotInfo> searchHotInfos) {
        ArrayList<View> searchHot = new ArrayList<>();
        // A null or empty list adds nothing, so the layout is not touched.
        if(searchHotInfos!=null && searchHotInfos.size()>0){
            for(int i=0;i<searchHotInfos.size();i++){
                // Each term gets a new TextView shaped by createTagView, plus its own click
                // listener carrying that term's search name.
                TextView tv = activity.createTagView(new TextView(activity),searchHotInfos.get(i).getSearchName());
                searchHot.add(tv);
                String searchName = searchHotInfos.get(i).getSearchName();
                tv.setOnClickListener(new CrowdSearchHotClickListener(this, searchName));
            }

            activity.crowdFundingLatelysearchHotlayout.addViews(searchHot, true);
        }
        return false;
    }
}
