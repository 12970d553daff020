/*
 * Moves the avatar below the status bar, setting its top margin to the status bar height plus its
 * own left margin so the gap above matches the gap at its side.
 */
package com.telderex.mall.fragment;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.yang.util.ScreenUtil;

class AvatarMarginRunnable implements Runnable {
    final ShopVideoShowFragment fragment;

    AvatarMarginRunnable(ShopVideoShowFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(fragment.getActivity() != null){
            Rect rect = new Rect();
            fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.avatarImage.getLayoutParams();
            // The visible frame's top is taken as the status bar height; when it reads 0,
            // ScreenUtil supplies it instead. Example: top 72 and leftMargin 16 give a top margin
            // of 88.
            if(top > 0) {
                params.topMargin = top;
            } else {
                params.topMargin = ScreenUtil.getStatusBarHeight(fragment.getActivity());
            }
            params.topMargin +=params.leftMargin;
            fragment.avatarImage.setLayoutParams(params);
        }
    }
}
