/*
 * Supplies one page per ParkMainActivity order for the license-number switcher. Each page shows
 * the order's car number and today's date. It is registered in viewCache under its ParkOrder, the
 * object the pager actually works with. isViewFromObject and destroyItem look the view back up
 * through that map.
 */
package com.telderex.mall.park.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telderex.mall.domain.ParkOrder;
import com.telderex.mallapp.R;
import com.yang.util.DateUtil;

import java.util.HashMap;

class OrderPagerAdapter extends PagerAdapter {
    final ParkMainActivity activity;
    private HashMap<ParkOrder, View> viewCache = new HashMap<>();

    OrderPagerAdapter(ParkMainActivity a) {
        activity = a;
    }

    @Override
    public int getCount() {
        // With no orders yet the pager has zero pages, and stays empty until the order query fills
        // parkOrders.
        return activity.parkOrders == null ? 0 : activity.parkOrders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // pages are tracked through the cache because the page object is the order, not the view
        return viewCache.get(object) == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewCache.get(object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ParkOrder order = activity.parkOrders.get(position);
        View licenseView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_park_carnumber_switcher, container, false);
        container.addView(licenseView);
        TextView licenseNumberTv = (TextView) licenseView.findViewById(R.id.tv_park_main_license_number);
        TextView dateTv = (TextView) licenseView.findViewById(R.id.tv_park_main_date);
        licenseNumberTv.setText(activity.parkOrders.get(position).getCarNo());
        // The date comes from the device clock when the page is built, not from the order.
        dateTv.setText(DateUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日/E"));
        viewCache.put(order, licenseView);
        return order;
    }

    @Override
    public int getItemPosition(Object object) {
        // Matches by identity. After notifyDataSetChanged, an order object that is no longer in
        // the new list returns POSITION_NONE, so the pager drops that page and rebuilds it from
        // the fresh list.
        for (int i = 0; i < activity.parkOrders.size(); i++) {
            if (activity.parkOrders.get(i) == object) return i;
        }
        return POSITION_NONE;
    }
}
