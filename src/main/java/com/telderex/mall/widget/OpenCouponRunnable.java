/*
 * Starts MyCouponActivity from the main page's activity. MallMainPageView passes this runnable to
 * ensureLoggedIn when the coupon button is clicked.
 */
package com.telderex.mall.widget;

import android.content.Intent;

import com.telderex.mall.activitys.coupon.MyCouponActivity;

class OpenCouponRunnable implements Runnable {
    final MallMainPageView owner;

    OpenCouponRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.activity, MyCouponActivity.class);
        owner.activity.startActivity(intent);
    }
}
