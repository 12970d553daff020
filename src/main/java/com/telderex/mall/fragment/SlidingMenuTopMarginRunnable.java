/*
 * Pushes the side menu's avatar cell below the status bar by setting its top margin to the
 * window's visible-frame top, or to ScreenUtil's status bar height when that top reads 0; unlike
 * the shop screen's avatar, no side margin is added.
 */
package com.telderex.mall.fragment;

import android.graphics.Rect;
import android.widget.LinearLayout;

import com.yang.util.ScreenUtil;

class SlidingMenuTopMarginRunnable implements Runnable {
    final SlidingMenuFragment fragment;

    SlidingMenuTopMarginRunnable(SlidingMenuFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void run() {
        Rect rect = new Rect();
        // The runnable is posted, so the fragment may have lost its activity by the time it runs.
        if(fragment.getActivity() != null) {

            fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.avatarCell.getLayoutParams();
            if(top > 0) {
                params.topMargin = top;
            } else {
                params.topMargin = ScreenUtil.getStatusBarHeight(fragment.getActivity());
            }
            fragment.avatarCell.setLayoutParams(params);
        }
    }
}
