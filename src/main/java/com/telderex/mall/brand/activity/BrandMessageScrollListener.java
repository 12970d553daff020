/*
 * Scroll hook for the message screen that coordinates with BrandMessageListCallback through the
 * shared isLoading and hasMore flags.
 */
package com.telderex.mall.brand.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled down to its last item.
 */
class BrandMessageScrollListener extends RecyclerView.OnScrollListener {
    final BrandMessageActivity activity;

    BrandMessageScrollListener(BrandMessageActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Passing null lets the staggered layout manager allocate an array with one entry per
        // span; reading entries 0 and 1 requires at least two spans.
        int[] pos = activity.layoutManager.findLastVisibleItemPositions(null);
        int lastVisibleItem = Math.max(pos[0], pos[1]);
        if (dy > 0 && lastVisibleItem >= activity.messageAdapter.getItemCount() - 1
                && activity.isLoading == false && activity.hasMore == false) {
            // isLoading is set before the request so further scroll events do not start a second
            // load until the list callback clears it.
            activity.isLoading = true;
            activity.appraiseLoader.withParams(activity.entityId + "",-1L).load(false);
        }
    }
}
