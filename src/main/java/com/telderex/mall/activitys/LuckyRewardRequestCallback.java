/*
 * Drives the lucky draw request for LuckyRewardActivity. On start it swaps the start frame for a
 * loading bar. On data it restores the UI, stores a non-empty reward, calls getScrollListener and
 * sends a score change. On error it offers cancel or retry through LuckyRewardRetryDialogListener.
 */
package com.telderex.mall.activitys;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.LuckyRewardDrawRequest;
import com.yang.util.DialogUtils;

/*package*/ class LuckyRewardRequestCallback extends LuckyRewardDrawRequest {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardRequestCallback(LuckyRewardActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // The frame is made invisible rather than gone, so it keeps its space while loading.
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.startFragmentFrame.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean handleData(LuckyReward data) {
        DialogUtils.dismissProgress(activity);
        activity.startButton.setEnabled(true);
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.startFragmentFrame.setVisibility(View.VISIBLE);
        // A null reward, or one with no items, is not stored, which leaves the previous
        // activity.reward in place; getScrollListener still runs.
        if (data != null && data.getRewardItemsList() != null && data.getRewardItemsList().size() > 0) {
            activity.reward = data;
        }
        // Spins the wheel to the drawn prize, once the drawn reward is stored.
        activity.getScrollListener();
        //发送刷新请求
        LocalBroadcastHelper.getInstance().sendScoreChange();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError netError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        // One listener serves both buttons and tells them apart by the which id.
        LuckyRewardRetryDialogListener listener = new LuckyRewardRetryDialogListener(this);
        dialog.setButton(-2, "取消", listener);
        dialog.setButton(-1, "重试", listener);
        dialog.setMessage(netError.getInfo());
        // Not cancelable, so the loading state is only cleared through one of the two buttons,
        // whose listener restores the start frame.
        dialog.setCancelable(false);
        DialogUtils.showDialog(activity, dialog);
        return false;
    }
}
