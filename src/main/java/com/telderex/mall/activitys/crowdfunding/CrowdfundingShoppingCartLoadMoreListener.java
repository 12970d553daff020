/*
 * When the shopping cart list view asks for more rows, this loads from the activity's presenter
 * with the activity's current page index and cart id, passing false to load.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class CrowdfundingShoppingCartLoadMoreListener implements LoadMoreListener {
    final CrowdfundingShoppingCartListActivity activity;

    CrowdfundingShoppingCartLoadMoreListener(CrowdfundingShoppingCartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.presenter.setParams(activity.pageIndex, activity.cartId).load(false);
    }
}
