package com.telderex.mall.widget;

import android.support.v7.app.AlertDialog;

import com.telderex.mall.dialog.CreateMemberConfirmDialog;
import com.yang.util.DialogUtils;

/**
 创建会员卡
 */
class JoinMemberRunnable implements Runnable, DialogUtils.ResultCallback {
    final MallMainPageView owner;
    JoinMemberRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        // Asks first; the request is sent on the dialog's confirm (onResult), whose progress
        // dialog replaces this one.
        DialogUtils.showDialog(owner.activity, new AlertDialog.Builder(owner.activity)
                .setView(new CreateMemberConfirmDialog(owner.activity, this).createView()).create());
    }

    @Override
    public void onResult(Object data) {
        // Reuses the single shared joinTask. owner.entity must not be null.
        owner.joinTask.setEntityId(owner.entity.getId()).refresh();
    }

    @Override
    public void onCancel(Object data) {
    }
}
