/*
 * Request callback for claiming a red envelope for PopupRedEnvelopeView. shouldCancel shows a
 * loading dialog before deferring to the base class. handleData stores the result on the view and
 * then either rebinds its content or reports a failure. handleError shows the error's info text,
 * and onFail hides the loading dialog after the base handling.
 */
package com.telderex.mall.widget;

import android.app.Activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.redenvelope.GainRedEnvelopeRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.RedEnvelopeResult;
import com.yang.util.DialogUtils;

class RedEnvelopeCallback extends GainRedEnvelopeRequest {
    final PopupRedEnvelopeView view;

    RedEnvelopeCallback(PopupRedEnvelopeView redEnvelopeView, ErrorHandler errorHandler) {
        super(errorHandler);
        this.view = redEnvelopeView;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showLoading((Activity) this.view.activity, (String) null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError baseNetError) {
        DialogUtils.showMessage(this.view.activity, baseNetError.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(RedEnvelopeResult redEnvelopeResult) {
        DialogUtils.dismissLoading(this.view.activity);
        this.view.result = redEnvelopeResult;
        // A null result is turned into a local error with code -1, so the user still sees a
        // message.
        if (this.view.result == null) {
            handleError(new BaseNetError(-1, "领取失败"));
        } else {
            this.view.bindContent();
        }
        return false;
    }

    @Override
    public void onFail(BaseNetError baseNetError) {
        super.onFail(baseNetError);
        DialogUtils.dismissLoading(this.view.activity);
    }
}
