/*
 * Sends a verification code to the phone number entered in LoginByPhone. It validates the number
 * first. On success it starts the resend countdown and moves focus to the code field. On error it
 * re-enables the send button as a resend button.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.login.SendVerifyCodeRequest;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.ScreenUtil;

/*package*/ class LoginByPhoneSendCodeCallback extends SendVerifyCodeRequest {
    final LoginByPhone activity;

    /*package*/ LoginByPhoneSendCodeCallback(LoginByPhone activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // The text is copied into activity.phone before validation, so the field holds the last
        // entered value even when it is rejected.
        activity.phone = activity.phoneEdit.getText().toString();
        if(!ScreenUtil.isPhoneNumber(activity.phone)){
            activity.phoneEdit.setError("手机号码无效");
            // An invalid number returns true after flagging the field, which skips the progress
            // dialog and the base start.
            return true;
        }
        DialogUtils.showProgress(activity, "请稍后");
        return super.onStart();
    }

    @Override
    protected boolean handleData(String data) {
        DialogUtils.dismissProgress(activity);
        activity.startCountdown();
        // The send button stays disabled until the countdown re-enables it.
        activity.sendCodeButton.setEnabled(false);
        activity.nextButton.setEnabled(true);
        activity.verifyCodeEdit.requestFocus();
        Toast.makeText(activity.getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        //修改发送验证码按钮为重新发送，可再次点击
        Toast.makeText(activity, "" + netError.getInfo(), Toast.LENGTH_SHORT).show();
        // Re-enabled at once, so the user can resend without waiting for a countdown.
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(R.string.str_login_sendbtn_resend);
        return false;
    }
}
