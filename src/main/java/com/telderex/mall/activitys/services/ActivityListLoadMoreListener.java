/*
 * Load-more callback for ActivityListActivity: it ends any running pull-refresh animation, then
 * asks listPresenter for data with load(false), whereas a pull refresh passes true.
 */
package com.telderex.mall.activitys.services;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class ActivityListLoadMoreListener implements LoadMoreListener {

	final ActivityListActivity activity;

	ActivityListLoadMoreListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreListView lv) {
		activity.refreshLayout.refreshComplete();
		activity.listPresenter.setEntityId(activity.entityId + "").load(false);
	}
}
