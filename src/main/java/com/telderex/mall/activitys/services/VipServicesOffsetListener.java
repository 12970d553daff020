/*
 * Stretches the VIP services header while the pull-to-refresh frame moves, so the header grows by
 * the distance pulled.
 */
package com.telderex.mall.activitys.services;

import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

class VipServicesOffsetListener implements PtrClassicFrameLayout.a_2 {

    final VipServicesActivity_new activity;

    VipServicesOffsetListener(VipServicesActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void a(int offset, int totalOffset) {
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) activity.headerLayout.getLayoutParams();
        // Each callback starts from the stored headerHeight rather than the current height, so the
        // growth does not accumulate: 705 + 120 gives 825.
        headerParams.height = activity.headerHeight + offset;
        activity.headerLayout.setLayoutParams(headerParams);
    }
}
