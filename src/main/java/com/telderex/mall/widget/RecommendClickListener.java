/*
 * Banner click listener that passes the recommend at currentPosition - 1, together with the
 * unadjusted position, to the pager's item click listener. Position 1 therefore maps to list index
 * 0.
 */
package com.telderex.mall.widget;

import android.view.View;

class RecommendClickListener implements View.OnClickListener {
    final CrowdCycleBaseViewPager.BannerAdapter holder;

    RecommendClickListener(CrowdCycleBaseViewPager.BannerAdapter holder) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.itemClickListener.onItemClick(holder.owner.recommends.get(holder.owner.currentPosition-1),holder.owner.currentPosition,v);
    }
}
