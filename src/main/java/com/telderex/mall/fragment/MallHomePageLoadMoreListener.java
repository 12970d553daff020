/*
 * Loads more of the mall home page's detail through the presenter whenever the list view asks for
 * more rows.
 */
package com.telderex.mall.fragment;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class MallHomePageLoadMoreListener implements LoadMoreListener {
    final MallHomePageFragment fragment;

    MallHomePageLoadMoreListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onLoadMore(LoadMoreListView listView) {
		// Passes false here, where MallHomePagePtrHandler passes true for the same entity when a
		// pull begins.
		fragment.presenter.loadDetail(fragment.entityId, fragment.entityType, false);
	}
}
