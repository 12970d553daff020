/*
 * Drives paging for the crowdfunding list's footer: when scrolling reaches the end it ignores the
 * event while a load is running, shows an end marker once the presenter reports the last page, and
 * otherwise shows a loading footer and asks for more.
 */
package com.telderex.mall.fragment;

import android.util.Log;
import android.view.View;

import com.yang.util.FooterHelper;
import com.yang.view.LoadMoreFooter;

class LoadMoreScrollListener extends com.cundong.recyclerview.EndlessRecyclerOnScrollListener {
    final CrowdfundingListFragment fragment;

    LoadMoreScrollListener(CrowdfundingListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onLoadNextPage(View footerView) {
        super.onLoadNextPage(footerView);
        //底部触发加载更多事件
        if (FooterHelper.getFooterState(fragment.mListviewCommonList) == LoadMoreFooter.FooterState.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }
        if (fragment.presenter.isLastPage()) {
            Log.d("@Cundong", "the state is allLoaded, just wait..");
            FooterHelper.updateFooter(fragment.getActivity(), fragment.mListviewCommonList, fragment.periods.isEmpty(),
                    LoadMoreFooter.FooterState.TheEnd, null);
        } else {

            // The footer is set to Loading before the request so the check above blocks
            // overlapping loads.
            FooterHelper.updateFooter(fragment.getActivity(), fragment.mListviewCommonList, fragment.periods.isEmpty(), LoadMoreFooter.FooterState.Loading, null);
            fragment.presenter
                    .withTradeAndCategory(fragment.entityId,  fragment.category.getCategoryId())
                    .load(false);

        }
    }
}
