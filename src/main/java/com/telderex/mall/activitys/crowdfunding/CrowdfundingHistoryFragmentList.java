/*
 * Holds the three history fragments of CrowdfundingHistoryActivity as a list in a fixed order, and
 * also keeps each fragment and the activity in its own field.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.telderex.mall.fragment.CrowdfundingHistoryFragment;

import java.util.ArrayList;

class CrowdfundingHistoryFragmentList extends ArrayList<CrowdfundingHistoryFragment> {
    final CrowdfundingHistoryActivity activity;
    final CrowdfundingHistoryFragment firstFragment;
    final CrowdfundingHistoryFragment secondFragment;
    final CrowdfundingHistoryFragment thirdFragment;

    CrowdfundingHistoryFragmentList(CrowdfundingHistoryActivity activity, CrowdfundingHistoryFragment firstFragment,
                                    CrowdfundingHistoryFragment secondFragment, CrowdfundingHistoryFragment thirdFragment) {
        this.activity = activity;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;

        // The add order gives the fragments list indices 0, 1 and 2, so any code that maps a
        // position to a fragment depends on this order.
        add(firstFragment);
        add(secondFragment);
        add(thirdFragment);
    }
}
