/*
 * Creates a membership card that an exchange depends on. A progress dialog appears when the
 * request starts. Success dismisses it and re-runs the exchange loader with the entity id, the
 * coupon's exchange id and 1. Failure dismisses it and shows a toast with the server message.
 */
package com.telderex.mall.activitys.coupon;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.Member;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.CreateMemberCardRequest;
import com.yang.util.DialogUtils;

class MembershipJoinCallback extends CreateMemberCardRequest {

    final CouponDetailActivity activity;

    MembershipJoinCallback(CouponDetailActivity exchangeDetailActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = exchangeDetailActivity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, "正在创建会员卡");
        return false;
    }

    @Override
    public boolean handleData(Member member) {
        DialogUtils.dismissProgress(activity);
        // Reads activity.coupon, so the coupon must already have been loaded by the detail query.
        activity.exchangeLoader.withParams(activity.entityId, activity.coupon.getExchangeId(), 1).refresh();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.dismissProgress(activity);
        Toast.makeText(activity.getApplicationContext(), "加入会员失败 " + error.getInfo(), 0).show();
        return false;
    }
}
