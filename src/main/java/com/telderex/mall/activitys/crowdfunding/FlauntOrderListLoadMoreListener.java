/*
 * Load-more trigger for the flaunt order list. When the RecyclerView reaches its end, it reads the
 * footer state from the list itself and asks the presenter for more rows with the activity's list
 * type, product id and false. It sends no request while a load is running or after the end is
 * reached.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.util.Log;
import android.view.View;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.yang.util.FooterHelper;
import com.yang.view.LoadMoreFooter;

class FlauntOrderListLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final FlauntOrderListActivity activity;

    FlauntOrderListLoadMoreListener(FlauntOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        LoadMoreFooter.FooterState s = FooterHelper.getFooterState(activity.mListviewCommonList);
        if (s == LoadMoreFooter.FooterState.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");

        } else if (s == LoadMoreFooter.FooterState.TheEnd) {
            Log.d("@Cundong", "the state is TheEnd, just wait..");

        } else {
            activity.presenter.load(activity.listType, activity.productId, false);
        }
    }
}
