/*
 * A ListView that also carries the OnScrollListener callbacks, both empty here, so a subclass can
 * override either one and call super without any other behavior running.
 */
package com.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView基类：自身实现滑动监听，子类重写onScroll/onScrollStateChanged并调用super
 */
public class BaseListView extends ListView implements AbsListView.OnScrollListener {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty, so super calls from subclasses change nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Receives the first visible position, the visible count and the adapter total; this class
     * does nothing with them.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
