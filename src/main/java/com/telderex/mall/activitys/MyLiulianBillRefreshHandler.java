/*
 * Drives pull-to-refresh on the bill screen. A pull calls load(true) on the activity's change
 * listener, while load-more passes false.
 */
package com.telderex.mall.activitys;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyLiulianBillRefreshHandler implements PtrHandler {
    final MyLiulianBillActivity activity;

    MyLiulianBillRefreshHandler(MyLiulianBillActivity act) {
        activity = act;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        activity.changeListener.load(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View view, View view2) {
        // The check uses the bill list view rather than the content view passed in, so a pull is
        // accepted only when that list can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, activity.mListviewMyLiulianbill, view2);
    }
}
