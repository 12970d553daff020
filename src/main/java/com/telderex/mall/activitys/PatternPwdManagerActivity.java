/*
 * Shows whether the current user has a stored lock pattern and lets them turn it on, turn it off
 * or change it. The toggle and the modify row follow PatternLockUtils.hasPattern for the user ID
 * from UserInfoManager. Switching the toggle on starts the set flow, switching it off clears the
 * pattern, and tapping the row starts the modify flow. Both flows return under request code 3,
 * where a toast reports the outcome and the stored state is read again.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mallapp.R;
import com.yang.util.patternlock.PatternLockUtils;

public class PatternPwdManagerActivity extends Activity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private ToggleButton toggleButton;
	private RelativeLayout modifyPwdLayout;

	private void initViews() {
		toggleButton = (ToggleButton) findViewById(R.id.tb_patternmanager_toggle);
		modifyPwdLayout = (RelativeLayout) findViewById(R.id.rl_patternmanager_modifypwd);
		// The listener is attached here, before refreshPatternState sets the toggle from storage
		// in onCreate.
		toggleButton.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patternmanager);
		initViews();
		refreshPatternState();
	}

	private void refreshPatternState() {
		if (PatternLockUtils.hasPattern(getApplicationContext(),
				UserInfoManager.getInstance().getUserInfo().getUserId())) {
			toggleButton.setChecked(true);
			modifyPwdLayout.setVisibility(View.VISIBLE);
		} else {
			toggleButton.setChecked(false);
			// INVISIBLE rather than GONE keeps the row's space in the layout when no pattern
			// exists.
			modifyPwdLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_patternmanager_modifypwd) {
			// Request code 3 is the same one onActivityResult checks, so the modify flow ends with
			// a refresh like the set flow.
			PatternLockUtils.startModifyPattern(this,
					3, UserInfoManager
							.getInstance().getUserInfo().getUserId());
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == toggleButton) {
			if (isChecked) {
				PatternLockUtils.startSetPattern(this,
						3, UserInfoManager
								.getInstance().getUserInfo().getUserId());
			} else {
				PatternLockUtils.clearPattern(this, UserInfoManager
						.getInstance().getUserInfo().getUserId());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				// An absent extra yields -1, which matches none of the codes below, so no toast is
				// shown for it.
				int result = data.getIntExtra(
						"KEY_INTENT_RESULT_DATA_PATTERN", -1);
				if (result == 4) {
					Toast.makeText(getApplicationContext(), "重设密码－重试次数过多",
							Toast.LENGTH_SHORT).show();
				}
				if (result == 5) {
					Toast.makeText(getApplicationContext(), "重设密码－成功",
							Toast.LENGTH_SHORT).show();
				}
				if (result == 1) {
					Toast.makeText(getApplicationContext(), "设置成功",
							Toast.LENGTH_SHORT).show();
				}
				if (result == 3) {
					Toast.makeText(getApplicationContext(), "验证－重试次数过多",
							Toast.LENGTH_SHORT).show();
				}
				if (result == 2) {
					Toast.makeText(getApplicationContext(), "验证成功",
							Toast.LENGTH_SHORT).show();
				}
				if (result == 6) {

					Toast.makeText(getApplicationContext(), "忘记密码或者使用其它账号登录",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs for every result code under request 3, including a cancelled flow, so the
			// toggle and row match what hasPattern reports afterwards.
			refreshPatternState();
		}
	}

}
