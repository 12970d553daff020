/*
 * When the bill list reaches its end, loads more through the activity's change listener. It passes
 * false, whereas a pull refresh passes true.
 */
package com.telderex.mall.activitys;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class MyLiulianBillLoadMoreListener implements LoadMoreListener {
    final MyLiulianBillActivity activity;

    MyLiulianBillLoadMoreListener(MyLiulianBillActivity act) {
        activity = act;
    }

    @Override
    public void onLoadMore(LoadMoreListView loadMoreListView) {
        activity.changeListener.load(false);
    }
}
