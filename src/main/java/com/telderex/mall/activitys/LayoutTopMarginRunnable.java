/*
 * Pushes the image pager below the status bar by setting its top margin to the top of the window's
 * visible display frame.
 */
package com.telderex.mall.activitys;

import android.graphics.Rect;
import android.widget.FrameLayout;

/*package*/ class LayoutTopMarginRunnable implements Runnable {
    final FullScreenImageBrowserActivity activity;

    /*package*/ LayoutTopMarginRunnable(FullScreenImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        // The visible frame's top is the height taken by the status bar, and it is only meaningful
        // once the window has been laid out.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;  // 顶部状态栏高度
        // The cast requires the pager's parent to be a FrameLayout; any other params type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.viewPager.getLayoutParams();
        params.topMargin = top;
        activity.viewPager.setLayoutParams(params);
    }
}
