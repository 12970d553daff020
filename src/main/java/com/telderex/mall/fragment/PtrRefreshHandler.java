/*
 * Lets a pull-to-refresh gesture reload a BrandSelectFragment, the fragment type the shop screen
 * hosts, permitting the pull only while its list view is at the top instead of checking the
 * content view passed in.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PtrRefreshHandler implements PtrHandler{
    final BrandSelectFragment fragment;

    PtrRefreshHandler(BrandSelectFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        fragment.loadData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.listView, header);
    }
}
