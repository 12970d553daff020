/*
 * Loads score recharge info for BuyScoreActivity. On start it may show a progress dialog. On data
 * it stores the result in the activity's rechargeInfo and calls getScrollListener. On failure it
 * shows a dialog with cancel and retry buttons that share one ConfirmDialogClickListener bound to
 * this callback.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.ScoreRechargeDo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ScoreRechargeRequest;
import com.yang.util.DialogUtils;

/*package*/ class BuyScoreCallback extends ScoreRechargeRequest {
    final BuyScoreActivity activity;

    /*package*/ BuyScoreCallback(BuyScoreActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        if (enabled) {
            // Shown only when the inherited enabled flag is set; the null message gives a plain
            // spinner.
            DialogUtils.showProgress((Activity) activity, (String) null);
        }
        return false;
    }

    @Override
    public boolean handleData(ScoreRechargeDo data) {
        DialogUtils.dismissProgress(activity);
        activity.rechargeInfo = data;
        activity.getScrollListener();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError netError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        ConfirmDialogClickListener listener = new ConfirmDialogClickListener(this);
        // -2 is the negative button id and -1 the positive one, so cancel and retry land on
        // opposite sides.
        dialog.setButton(-2, "取消", listener);
        dialog.setButton(-1, "重试", listener);
        dialog.setMessage(netError.getInfo());
        // Not cancelable, so back or an outside tap cannot close it and the user must pick a
        // button.
        dialog.setCancelable(false);
        DialogUtils.showDialog(activity, dialog);
        return false;
    }
}
