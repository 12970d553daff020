/*
 * Runs a points-compensation request tied to an Activity. It shows a progress dialog when the
 * request checks for cancellation, a congratulation message with the earned points on success, and
 * the error text on failure.
 */
package com.telderex.mall.util;

import android.app.Activity;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.score.CompensateScoreRequest;
import com.yang.util.DialogUtils;

final class PointsSupplementTask extends CompensateScoreRequest {
    final Activity activity;
    PointsSupplementTask(ErrorHandler et, Activity activity) {
        super(et);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgressDialog(activity, "正在补录积分");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleData(Integer earn) {
        // A null earn is shown as 0 points.
        DialogUtils.showMessage(activity, "恭喜", "获得了" + (earn==null ? 0 : earn)
                + "积分", true);
        return super.handleData(earn);
    }

    @Override
    protected boolean handleError(BaseNetError err) {
        DialogUtils.showMessage(activity, err.getInfo(), true);
        // Returns false after showing the message, without calling the parent's error handling.
        return false;
    }
}
