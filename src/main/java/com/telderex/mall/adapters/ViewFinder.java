package com.telderex.mall.adapters;

import android.util.SparseArray;
import android.view.View;

/**
 * Helper that looks up child views once per row view and reuses them.
 */
public class ViewFinder {
  // caches looked-up child views in a SparseArray kept as the view's tag
  public static <T extends View> T findCachedView(View view, int id) {
    // Takes over the view's tag; the cast fails if that tag already holds something else.
    SparseArray<View> viewCache = (SparseArray<View>) view.getTag();
    if (viewCache == null) {
      viewCache = new SparseArray<View>();
      view.setTag(viewCache);
    }
    View returnView = viewCache.get(id);
    if (returnView == null) {
      returnView = view.findViewById(id);
      // A missing id caches null, so findViewById is tried again on the next call.
      viewCache.put(id, returnView);
    }

    return (T) returnView;
  }
}
