/*
 * Forwards debounced taps to the main page activity's onClick, in the same way as
 * EntityMainPageClickListener, and keeps the binder and activity it was built with.
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntityMainPageTapListener extends DebouncingOnClickListener {
    final EntityMainPageActivity$$ViewBinder binder;
    final EntityMainPageActivity activity;

    EntityMainPageTapListener(EntityMainPageActivity$$ViewBinder binder, EntityMainPageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
