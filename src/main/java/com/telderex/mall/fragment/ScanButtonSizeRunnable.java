/*
 * Makes the scan button a square 1.2 times the radio group's height, truncated to an int; a 50 px
 * group gives 60, a 47 px group gives 56.
 */
package com.telderex.mall.fragment;

import android.widget.FrameLayout;

class ScanButtonSizeRunnable implements Runnable {
    final ShopVideoShowFragment fragment;

    ScanButtonSizeRunnable(ShopVideoShowFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.scanButton.getLayoutParams();
        params.height = (int) (fragment.radioGroup.getHeight() * 1.2f);
        params.width = params.height;
        fragment.scanButton.setLayoutParams(params);
    }
}
