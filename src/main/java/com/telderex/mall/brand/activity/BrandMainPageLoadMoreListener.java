/*
 * Handles the list's load-more event by pointing the presenter at the page's entity id and loading
 * with false, where pull-to-refresh and retry pass true.
 */
package com.telderex.mall.brand.activity;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

/**
 * This tells the presenter to start loading more.
 *
 */
class BrandMainPageLoadMoreListener implements LoadMoreListener {
	final BrandMainPageActivity activity;

    BrandMainPageLoadMoreListener(BrandMainPageActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onLoadMore(LoadMoreListView loadMoreListView) {
    	activity.presenter.setEntityId(activity.entityId).load(false);
    }
}
