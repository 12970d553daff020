/*
 * Request callback for the shopping cart list screen, built on PastAnnounceRelationRequest; both
 * the data handler and the error handler ignore their input and return false.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.PastAnnounceRelationRequest;

import java.util.ArrayList;

class CrowdfundingShoppingCartCallback extends PastAnnounceRelationRequest {
    final CrowdfundingShoppingCartListActivity activity;

    CrowdfundingShoppingCartCallback(CrowdfundingShoppingCartListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleData(ArrayList<CrowdfundingPeriod> periods) {
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        return false;
    }
}
