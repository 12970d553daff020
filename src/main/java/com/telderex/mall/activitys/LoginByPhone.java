/*
 * Signs a user in with a phone number and an SMS code. requestVerifyCode and submitLogin both
 * check the number with ScreenUtil.isPhoneNumber, then execute the SendVerifyCodeRequest or
 * PhoneLoginRequest presenter that onCreate built with this activity. startCountdown runs a
 * ResendCountdownTask on a shared Timer, and a receiver registered in onCreate for the
 * login-success action is held in loginSuccessReceiver. onDestroy cancels the code request, the
 * task and the timer, and unregisters the receiver.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.net.request.login.PhoneLoginRequest;
import com.telderex.mall.net.request.login.SendVerifyCodeRequest;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机和验证码登录
 */
public class LoginByPhone extends BaseActivity {
	EditText phoneEdit;
	private TextView innerTitleText;
	Button sendCodeButton;
	EditText verifyCodeEdit;
	private EditText recommendCodeEdit;
	Button nextButton;

	String phone;
	private String verifyCode;
	private String recommendCode;

	private Timer countdownTimer;
	TimerTask countdownTask;

	private SendVerifyCodeRequest sendCodePresenter;
	private PhoneLoginRequest loginPresenter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginbyphone);
		initViews();

		sendCodePresenter = new LoginByPhoneSendCodeCallback(this, this);
		loginPresenter = new LoginByPhoneLoginCallback(this, this);

		loginSuccessReceiver = new LoginByPhoneFinishReceiver(this);
		registerReceiver(loginSuccessReceiver, new IntentFilter("LocalBroadIntentAction_LoginSuccess"));
	}

	private void initViews(){

		phoneEdit = (EditText)findViewById(R.id.edit_phonelogin_phonenum);
		innerTitleText = (TextView)findViewById(R.id.tv_inner_phonelogin_1);

		sendCodeButton = (Button)findViewById(R.id.btn_phonelogin_send);
		verifyCodeEdit = (EditText)findViewById(R.id.edit_phonelogin_verifyCode);
		recommendCodeEdit = (EditText)findViewById(R.id.edit_phonelogin_recommendCode);

		nextButton = (Button)findViewById(R.id.btn_phonelogin_next);

		findViewById(R.id.id_common_actionbar_right).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_phonelogin_next) {// 下一步按钮
			submitLogin();
		}

		if (id == R.id.btn_phonelogin_send) {// 获取验证码按钮
			requestVerifyCode();
		}
		// Every click, including the two handled above, is also passed to the base class.
		super.onClick(view);
	}

	/**
	 * 获取短信验证码后，开始计时，以免用户点击多次
	 */
	final void startCountdown() {

		// Cancelling the old task first keeps a single countdown running when a code is requested
		// again; the Timer is created once and reused.
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = new ResendCountdownTask(this);
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		// The task starts at once and repeats every 10 ms on the Timer's own thread, not on the UI
		// thread.
		countdownTimer.schedule(countdownTask, 0, 10);
	}

	/**
	 * 获取短信验证码
	 */
	private void requestVerifyCode() {
		phone = phoneEdit.getText().toString();

		// An invalid number shows an inline error, and no request is sent.
		if (!ScreenUtil.isPhoneNumber(phone)) {
			phoneEdit.setError("手机号码无效");
		} else {
			//开始请求验证码
			sendCodePresenter.withPhone(phone).execute();
		}
	}

	/**
	 * 提交登录请求
	 */
	private void submitLogin() {
		phone = phoneEdit.getText().toString();
		if (!ScreenUtil.isPhoneNumber(phone)) {
			phoneEdit.setError("手机号码无效");
		} else {
			verifyCode = verifyCodeEdit.getText().toString();
			// Only an empty code is rejected here.
			if (verifyCode.length() <= 0) {
				verifyCodeEdit.setError("请输入验证码");
			} else {
				recommendCode = recommendCodeEdit.getText().toString();

				// The recommend code is optional and is read from the field again, so an empty
				// field sends an empty string.
				loginPresenter.withLoginInfo(phone, verifyCode, "" + recommendCodeEdit.getText().toString()).execute();
			}
		}
	}

	final void finishActivity() {
		finish();
	}
    
    BroadcastReceiver loginSuccessReceiver;
	
	@Override
	protected void onDestroy() {
		sendCodePresenter.cancel();
		if(countdownTask != null){
			countdownTask.cancel();
			countdownTask = null;
		}
		if(countdownTimer != null){
			// Timer.cancel also ends the timer's background thread.
			countdownTimer.cancel();
			countdownTimer = null;
		}

		// Pairs with the registration in onCreate.
		unregisterReceiver(loginSuccessReceiver);
		super.onDestroy();
	}

	@Override
	public String getActionBarTitle() {
		return "登录";
	}

}
