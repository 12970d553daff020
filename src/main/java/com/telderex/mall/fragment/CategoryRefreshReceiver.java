/*
 * Reloads the crowdfunding list on any broadcast it receives, ignoring the intent's contents and
 * refreshing the fragment's presenter with the fragment's current entity id and category id.
 */
package com.telderex.mall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CategoryRefreshReceiver extends BroadcastReceiver{
    final CrowdfundingListFragment fragment;
    CategoryRefreshReceiver(CrowdfundingListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.presenter
                .withTradeAndCategory(fragment.entityId,  fragment.category.getCategoryId())
                .refresh();
    }
}
