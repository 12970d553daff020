/*
 * Handles the appraisal submit request for AppraiseActivity. A progress dialog is shown as the
 * request is checked for cancelling. On success the dialog is dismissed, a toast is shown, local
 * listeners are told which activity was appraised and the screen closes. On failure the server's
 * message is shown in a dialog and the screen stays open.
 */
package com.telderex.mall.activitys.services;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.net.evaluate.ActivityEvaluateRequest;
import com.yang.util.DialogUtils;

class AppraiseSubmitCallback extends ActivityEvaluateRequest {

    final AppraiseActivity activity;

    AppraiseSubmitCallback(AppraiseActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        // Shows the progress dialog as a side effect and returns false, so the request is never
        // cancelled.
        DialogUtils.showProgressDialog((Activity) activity, (String) null);
        return false;
    }

    @Override
    public boolean handleData(String data) {
        DialogUtils.dismissDialog(activity);
        // The toast text says the comment succeeded.
        Toast.makeText(activity, "评论成功",
                Toast.LENGTH_SHORT).show();

        // Receivers registered for this action on the local broadcast manager get the appraised
        // activity's id under the extra key below.
        Intent intentAppraise = new Intent("LocalBroadIntentAction_Cashier_AppraiseSuccess");
        intentAppraise.putExtra("INTENT_EXTRA_KEY_APPRAISE_activityID", activity.activityId);
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(intentAppraise);

        // Closes the appraisal screen only after the broadcast has been sent.
        activity.finish();
        return false;
    }

    @Override
    public boolean handleError(BaseNetError netError) {
        DialogUtils.showMessage(activity, netError.getInfo(), true);
        return false;
    }
}
