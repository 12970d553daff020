/*
 * Debounced click listener that forwards each click it accepts to the main page activity's
 * onClick, so quick repeated taps are filtered out before the activity sees them.
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntityMainPageClickListener extends DebouncingOnClickListener {
    final EntityMainPageActivity$$ViewBinder binder;
    final EntityMainPageActivity activity;

    EntityMainPageClickListener(EntityMainPageActivity$$ViewBinder binder, EntityMainPageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
