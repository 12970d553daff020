/*
 * Pull-to-refresh handler for ScoreBillFragment. A pull turns load-more back on, since an earlier
 * last page may have switched it off, and loads bills for the current entity id with true. The
 * library's default check decides when a pull may start.
 */
package com.telderex.mall.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ScoreBillPtrHandler implements PtrHandler {
    final ScoreBillFragment host;

    ScoreBillPtrHandler(ScoreBillFragment host) {
        this.host = host;
    }

    @Override public void onRefreshBegin(PtrFrameLayout frame) {
        host.listView.setLoadAll(false);
        host.presenter.setEntityId(host.entityId).load(true);
    }

    @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
