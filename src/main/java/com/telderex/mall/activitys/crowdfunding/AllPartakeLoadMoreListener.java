/*
 * Passes the list's load-more event to the activity's presenter so the next page of participation
 * records is requested.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.view.LoadMoreListener;
import com.yang.view.LoadMoreListView;

class AllPartakeLoadMoreListener implements LoadMoreListener {
	final AllPartakeRecordActivity activity;

	AllPartakeLoadMoreListener(AllPartakeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreListView frame) {
		// The page index and period id are read at call time, so the request uses the values the
		// activity holds now.
		activity.presenter.setParams(activity.pageIndex, activity.periodIdExtra).load(false);
	}
}
