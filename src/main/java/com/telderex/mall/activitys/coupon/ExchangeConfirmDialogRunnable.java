/*
 * Builds and shows the dialog asking whether to spend the coupon's points on the exchange, with
 * one ExchangeConfirmClickListener serving both buttons. It reads activity.coupon, so it needs the
 * coupon already stored by CouponDetailQueryCallback, or the getScore call fails.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.yang.util.DialogUtils;

class ExchangeConfirmDialogRunnable implements Runnable {

    final CouponDetailActivity activity;

    ExchangeConfirmDialogRunnable(CouponDetailActivity exchangeDetailActivity) {
        this.activity = exchangeDetailActivity;
    }

    @Override
    public void run() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        DialogInterface.OnClickListener listener = new ExchangeConfirmClickListener(this);
        dialog.setButton(-1, "确定", listener);
        dialog.setButton(-2, "取消", listener);
        dialog.setMessage("花费" + activity.coupon.getScore() + "积分兑换该优惠券吗?");
        DialogUtils.showDialog(activity, dialog);
    }


}
