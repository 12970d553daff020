/*
 * Refreshes the history list on a broadcast only when the fragment's type is 3 and the intent
 * carries that same type.
 */
package com.telderex.mall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CrowdfundingTypeReceiver extends BroadcastReceiver {
    final CrowdfundingHistoryFragment fragment;
    CrowdfundingTypeReceiver(CrowdfundingHistoryFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent!= null && fragment.type == 3){
            // A missing extra defaults to 1, so it never matches 3; an extra of 3 triggers the
            // refresh.
            int type = intent.getIntExtra("INTENT_EXTRA_KEY_CROWDFUNDING_TYPE", 1);

            if(type == fragment.type) {
                fragment.mRotateHeaderListViewFrame.autoRefresh();
            }

        }
    }
}
