/*
 * Callbacks with the same signatures as AbsListView.OnScrollListener; LoadMoreListView forwards
 * its scroll events to them.
 */
package com.yang.view;

import android.widget.AbsListView;

public interface CustomScrollListener {
    public void onScrollStateChanged(AbsListView view, int scrollState) ;
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) ;
}
