/*
 * Retries loading the brand fragment's data on click, calling the same loadData used by
 * pull-to-refresh.
 */
package com.telderex.mall.fragment;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {
    final SelectBrandFragment fragment;
    NewsRetryClickListener(SelectBrandFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
