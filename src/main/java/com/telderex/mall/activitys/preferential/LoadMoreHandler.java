/*
 * When the list view reaches its load-more point, asks listPresenter for the next load with
 * load(false), using the activity's entity id as a string.
 */
package com.telderex.mall.activitys.preferential;

import com.yang.view.LoadMoreListener;
import com.yang.view.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListener {
	final PreferentialListActivity activity;
	
	LoadMoreHandler(PreferentialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreListView listView) {
		activity.listPresenter.setEntityId(activity.entityId + "").load(false);
	}

}
