/*
 * Click listener that holds its fragment and calls loadData once per tap. Nothing guards against a
 * tap while a load is already running.
 */
package com.telderex.mall.fragment;

import android.view.View;

/**
 * Retry button handler that reruns the fragment's load after a failure.
 */
class BrandSelectRetryClickListener implements View.OnClickListener {
    final BrandSelectFragment fragment;
    BrandSelectRetryClickListener(BrandSelectFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
