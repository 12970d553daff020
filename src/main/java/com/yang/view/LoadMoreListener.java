/*
 * Single-method callback that receives the LoadMoreListView asking for more data.
 */
package com.yang.view;

/**
 * LoadMoreListView滑到底部时的加载更多回调
 */
public interface LoadMoreListener {
    void onLoadMore(LoadMoreListView listView);
}
