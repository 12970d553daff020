/*
 * Runnable whose run calls requestLayout on the HorizontalListView it was built with.
 */
package com.yang.view;

class RequestLayoutRunnable implements Runnable {

    final HorizontalListView listView;

    RequestLayoutRunnable(HorizontalListView horizontalListView) {
        this.listView =  horizontalListView;
    }
    @Override
    public void run() {
    	 listView.requestLayout();
    }
}
