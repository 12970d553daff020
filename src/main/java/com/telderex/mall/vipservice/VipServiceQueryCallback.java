/*
 * Loads member service data for VIPSelectActivity and decides what the screen shows. A
 * non-cancelable progress dialog covers the request. A reply with a service list fills the
 * adapter. A reply carrying an order opens WaittingGrabActivity for status 1 or
 * ServiceDetailActivity otherwise, then finishes this activity. A null reply, or one with neither
 * services nor an order, shows the load error.
 */
package com.telderex.mall.vipservice;

import android.content.Intent;
import android.view.View;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.domain.MemberService;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.MemberServiceRequest;
import com.yang.util.DialogUtils;

class VipServiceQueryCallback extends MemberServiceRequest {
    final VIPSelectActivity activity;

    VipServiceQueryCallback(VIPSelectActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // setCancelable(false) stops the user from dismissing the progress dialog while the data
        // loads; only this callback's dismissProgress calls close it.
        DialogUtils.showProgress(activity, "\u6b63\u5728\u52a0\u8f7d").setCancelable(false);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.dismissProgress(activity);

        activity.showLoadError();
        return false;
    }

    @Override
    protected boolean handleData(MemberService memberService) {
        DialogUtils.dismissProgress(activity);
        // The service list takes priority: when both a list and an order are present, the order is
        // ignored.
        if (null != memberService) {
            if (null != memberService.getService()) {
                activity.services = memberService.getService();
                // An empty list still replaces the adapter's data, and only the empty view shows.
                if (activity.services.size() <= 0)
                    activity.emptyView.setVisibility(View.VISIBLE);
                else
                    activity.emptyView.setVisibility(View.INVISIBLE);

                activity.serviceAdapter.setServices(activity.services);
                // Returns true on the two handled paths and false after the load error is shown.
                return true;
            } else if (null != memberService.getOrder()) {//直接跳转到抢单界面
                final LiuLianServiceOrder o = memberService.getOrder();
                if (o.getStatus() == 1) {//跳转到抢单界面
                    Intent intent = new Intent(activity.getApplicationContext(), WaittingGrabActivity.class);
                    intent.putExtra("order", o);
                    activity.startActivity(intent);
                } else {//跳转到详情界面
                    Intent intent = new Intent(activity.getApplicationContext(), ServiceDetailActivity.class);
                    intent.putExtra("order", o);
                    activity.startActivity(intent);
                }
                // The selection screen is finished after the new screen starts, so going back
                // skips it.
                activity.finish();
                return true;
            } else
                activity.showLoadError();
        } else
            activity.showLoadError();
        return false;
    }
}
