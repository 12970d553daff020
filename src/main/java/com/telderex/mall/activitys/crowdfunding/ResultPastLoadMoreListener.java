/*
 * Passes the list's load-more event to the result presenter with the activity's current page index
 * and relation id, calling load(false) where the pull-to-refresh handler calls load(true).
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListener;
import com.yang.view.LoadMoreListView;

class ResultPastLoadMoreListener implements LoadMoreListener {
	final ResultPastActivity activity;

	ResultPastLoadMoreListener(ResultPastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreListView frame) {
		activity.resultPresenter.setParams(activity.pageIndex, activity.relationId).load(false);
	}
}
