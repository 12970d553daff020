package com.telderex.mall.brand.view;

import android.support.v7.app.AlertDialog;

import com.telderex.mall.dialog.CreateMemberConfirmDialog;
import com.yang.util.DialogUtils;

// 加入会员
class JoinMemberRunnable implements Runnable, DialogUtils.ResultCallback {
    final BrandMainPageView owner;

    JoinMemberRunnable(BrandMainPageView brandMainPageView) {
        this.owner = brandMainPageView;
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
            // Assumes owner.entity is still set; onClick checked it before login.
            owner.memberJoiner.setEntityId(owner.entity.getId()).execute();
    }

    @Override
    public void onCancel(Object data) {
    }
}
