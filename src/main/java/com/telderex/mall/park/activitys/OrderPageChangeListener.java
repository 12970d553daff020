/*
 * On each page change of ParkMainActivity's order pager, makes the charging fragment show the
 * order at the selected position, then logs that position.
 */
package com.telderex.mall.park.activitys;

import android.support.v4.view.ViewPager;

import com.yang.util.LogUtil;

class OrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ParkMainActivity activity;

    OrderPageChangeListener(ParkMainActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.chargingFragment.showOrder(position);
        LogUtil.log("onPageSelected-->" + position);
    }
}
