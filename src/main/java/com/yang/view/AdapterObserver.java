/*
 * Passes adapter change notifications to a HorizontalListView by setting its flags and asking it
 * to redraw and lay out again; both callbacks clear lowDataNotified and the pressed child, and
 * only invalidation also calls reset.
 */
package com.yang.view;

import android.database.DataSetObserver;

class AdapterObserver extends DataSetObserver {

    final HorizontalListView listView;

    AdapterObserver(HorizontalListView horizontalListView) {
       this.listView = horizontalListView;
    }

    @Override
    public void onChanged() {
        this.listView.dataChanged = true;
        this.listView.lowDataNotified = false;
        this.listView.clearPressedChild();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.listView.lowDataNotified = false;
        this.listView.clearPressedChild();
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

}
