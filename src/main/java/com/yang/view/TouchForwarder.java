/*
 * Touch listener that passes every event to the HorizontalListView's gestureDetector and returns
 * whether that detector consumed it.
 */
package com.yang.view;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {

    final HorizontalListView listView;

    TouchForwarder(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return this.listView.gestureDetector.onTouchEvent(arg1);

    }
}
