/*
 * Sets grid span sizes for the Mine screen. Positions before the end of the adapter's user configs
 * take one span, and every later position takes two.
 */
package com.telderex.mall.activitys;

import android.support.v7.widget.GridLayoutManager;

class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MineActivity activity;

    MineSpanSizeLookup(MineActivity act) {
        activity = act;
    }

    @Override
    public int getSpanSize(int position) {
        if(position < activity.adapter.getUserConfigs().size()) return 1;

        return 2;
    }
}
