/*
 * Feeds a list ten rows, each a freshly inflated item_crowdfunding_mybuynumber layout whose text
 * names its position. Every getView call stores the new row in the activity's mBuyNumberView
 * field, replacing the previous one, and returns that row.
 */
package com.telderex.mall.activitys.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mallapp.R;
import com.yang.util.LogUtil;

class TestNotificationAdapter extends BaseAdapter {
    final TestNotificationActivity activity;

    TestNotificationAdapter(TestNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A fixed count with no data behind it, so getItem returns null and getItemId returns 0
        // for every position.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is only logged; a new row is inflated every time.
        LogUtil.log("convertView = " + convertView);

        // Each position gets its own row: a flip shows the outgoing and the incoming row together.
        activity.mBuyNumberView = LayoutInflater.from(activity)
                .inflate(R.layout.item_crowdfunding_mybuynumber, parent, false);
        ((TextView) activity.mBuyNumberView.findViewById(R.id.tv_crowdfunding_mybuynumber)).setText("这是view:" + position);

        // If the row already has a parent, it is detached so the list can add it; a row inflated
        // with attachToRoot false normally has none.
        ViewGroup p = (ViewGroup) activity.mBuyNumberView.getParent();

        if (p != null) {
            p.removeView(activity.mBuyNumberView);
        }

        return activity.mBuyNumberView;
    }
}
