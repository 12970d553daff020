/*
 * Loads the member-service order for WaittingGrabActivity and keeps activity.order as shared
 * state: null means nothing is loaded yet, and that decides whether a progress dialog is shown and
 * dismissed. Each reply replaces activity.order and then either refreshes this screen, opens
 * ServiceDetailActivity with the order, or shows the load error.
 */
package com.telderex.mall.vipservice;

import android.content.Intent;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.MemberService;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.service.MemberServiceRequest;
import com.yang.util.DialogUtils;

/**
 * Loads the current order on the waiting screen and routes by its status.
 */
class GrabOrderDetailCallback extends MemberServiceRequest {
    final WaittingGrabActivity activity;

    GrabOrderDetailCallback(WaittingGrabActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // The progress dialog cannot be cancelled by the user while the order detail loads; the
        // polls of a loaded order show none (it would close the cancel-reason dialog).
        if (activity.order == null) {
            // The dialog is shown on every call made while order is null, so a poll that follows a
            // reply with no order shows it again.
            DialogUtils.showProgress(activity, "\u6b63\u5728\u52a0\u8f7d\u8ba2\u5355\u8be6\u60c5").setCancelable(false);
        }
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        // Dismisses whether or not this request showed a dialog.
        DialogUtils.dismissProgress(activity);
        activity.showLoadError();
        return false;
    }

    @Override
    protected boolean handleData(MemberService memberService) {
        if (activity.order == null) {
            // Only the first load showed a dialog, so later polls leave any open dialog alone.
            DialogUtils.dismissProgress(activity);
        }
        // memberService is dereferenced without a null check, so the response must be non-null
        // here.
        activity.order = memberService.getOrder();
        if (activity.order != null) {
            // Status 1 keeps this screen open; other statuses move to the detail screen and close
            // this one.
            if (activity.order.getStatus() == 1) {
                activity.showSelectedServices();
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), ServiceDetailActivity.class);
                intent.putExtra("order", activity.order);
                activity.startActivity(intent);
                activity.finish();
            }
        } else
            activity.showLoadError();
        return false;
    }
}
