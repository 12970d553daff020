/*
 * Lets a pull-to-refresh gesture reload the brand fragment's data, permitting the pull only while
 * that fragment's list view is scrolled to its top rather than checking the content view passed
 * in.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsPtrHandler implements PtrHandler{
    final SelectBrandFragment fragment;

    NewsPtrHandler(SelectBrandFragment fragment){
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
