/*
 * Stand-in for cundong's EndlessRecyclerOnScrollListener (the RecyclerView helpers are not served
 * by Maven Central). When a scroll comes to rest with the last item of the list on screen, it
 * calls onLoadNextPage with the RecyclerView.
 */
package com.cundong.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || lm == null || lm.getChildCount() == 0) {
            return;
        }
        int count = lm.getItemCount();
        if (count > 0 && lastVisiblePosition(lm) >= count - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /** Called when the end of the list is reached; subclasses load the next page. */
    public void onLoadNextPage(View view) {
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager lm) {
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return lm.getPosition(lm.getChildAt(lm.getChildCount() - 1));
    }
}
