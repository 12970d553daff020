/*
 * Sizes the button strip, the pay button and the shade view of BrandMainPageView from the screen
 * width; BrandMainPageView posts it once during header setup.
 */
package com.telderex.mall.brand.view;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.yang.util.ScreenUtil;

class HeaderLayoutRunnable implements Runnable {
    final BrandMainPageView owner;

    HeaderLayoutRunnable(BrandMainPageView brandMainPageView) {
        owner = brandMainPageView;
    }

    @Override
    public void run() {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.btnFragment
                    .getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(owner.activity);
            // The strip height keeps a 960:324 ratio, so a 1080 px wide screen gives 364 px.
            layoutParams.height = (int) (layoutParams.width * 324 / 960f);
            owner.btnFragment.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams payLayoutParams = (FrameLayout.LayoutParams) owner.payLayout
                    .getLayoutParams();
            // The pay button is a square a quarter of the screen wide (270 px on 1080). Its bottom
            // margin is 20/324 of the strip height, which is 22 px in that case.
            payLayoutParams.width = (int) (ScreenUtil.getScreenWidth(owner.activity) * 0.25f);
            payLayoutParams.height = payLayoutParams.width;
            payLayoutParams.bottomMargin = (int) (layoutParams.height * 20 / 324f);
            owner.payLayout.setLayoutParams(payLayoutParams);

            owner.btnFragment.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams alphaParams = (RelativeLayout.LayoutParams) owner.alphaView
                    .getLayoutParams();
            alphaParams.width = ScreenUtil.getScreenWidth(owner.activity);
            // The shade view's height is 376/960 of the width, which is 423 px on a 1080 px
            // screen.
            alphaParams.height = (int) (layoutParams.width * 376 / 960f);
            owner.alphaView.setLayoutParams(alphaParams);
    }
}
