/*
 * Builds the content view of a cancel-order dialog: one radio button per supplied reason, a final
 * free-text option, and confirm and cancel buttons. getView inflates the view on first use and
 * caches it. onCheckedChanged records the chosen reason, or null when the free-text option is
 * picked. onClick then dismisses the dialog and either reports the chosen or typed reason through
 * the callback or reports a cancellation.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.ScreenUtil;

public class CancelOrderView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private Button yesButton, noButton;
	private RadioGroup reasonGroup;
	private EditText otherReasonEdit;

	private Activity activity;
	private String[] reasons;
	/**
	 * Null while the free-text option is selected, which tells onClick to read the edit field
	 * instead.
	 */
	private String selectedReason;
	private Dialog dialog;
	private DialogUtils.ResultCallback listener;
	private View rootView;

	public CancelOrderView(Activity activity, String[] reasons,
			Dialog dialog, DialogUtils.ResultCallback listener) {
		this.activity = activity;
		this.dialog = dialog;
		this.listener = listener;
		this.reasons = reasons;
	}

	/**
	 * Inflates only on the first call, so later calls return the same view with the same
	 * listeners.
	 */
	public View getView() {
		if (rootView == null)
			initView();
		return rootView;
	}

	private void initView() {
		rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_cancelorder_user, null);
		reasonGroup = (RadioGroup) rootView.findViewById(R.id.waiter_radiogroup_dialog_cancelorder);
		otherReasonEdit = (EditText) rootView.findViewById(R.id.waiter_edit_dialog_cancelorder_other);
		yesButton = (Button) rootView.findViewById(R.id.waiter_btn_dialogcancelorder_yes);
		noButton = (Button) rootView.findViewById(R.id.waiter_btn_dialogcancelorder_no);
		reasonGroup.setOnCheckedChangeListener(this);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		for (int i = 0; i < reasons.length; i++) {
			RadioButton rb = new RadioButton(activity);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (ScreenUtil.getDensity(activity) * 8.0F);
			rb.setBackgroundResource(R.drawable.shape_round_stroke_gray);
			rb.setText(reasons[i]);
			// Each button's id equals its index in reasons, so onCheckedChanged can map checkedId
			// straight back to the array; for example, the third reason gets id 2.
			rb.setId(i);
			reasonGroup.addView(rb, params);
			if (i == 0) {
				// The group listener is already attached, so checking the first button fires
				// onCheckedChanged. That sets selectedReason to reasons[0] and disables the edit
				// field.
				rb.setChecked(true);
			}
		}

		// 最后一项为自定义原因，其 id 为 reasons.length
		RadioButton rb = new RadioButton(activity);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) (ScreenUtil.getDensity(activity) * 8.0F);
		rb.setBackgroundResource(R.drawable.shape_round_stroke_gray);
		rb.setText("其它(请在下方输入)");
		// Id reasons.length sits one past the last reason, which sends it to the else branch of
		// onCheckedChanged; with three reasons the id is 3.
		rb.setId(reasons.length);
		reasonGroup.addView(rb, params);
		// Replaces the value set by the initial check with entry 0 of the string-array resource
		// rather than of reasons. With an empty reasons array no button is checked, but this
		// default still applies.
		this.selectedReason = activity.getResources().getStringArray(
				R.array.strs_telderex_usercancel_reason)[0];
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId ranges from 0 to reasons.length, matching the ids assigned in initView.
		if (checkedId < reasons.length) {
			selectedReason = reasons[checkedId];
			otherReasonEdit.setEnabled(false);
		} else {
			selectedReason = null;
			otherReasonEdit.setEnabled(true);
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Asks for the soft keyboard on the edit field that was just enabled.
			imm.showSoftInput(otherReasonEdit, 0);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.waiter_btn_dialogcancelorder_yes) {
			String data = selectedReason;
			// When no listed reason is selected, the typed text is used instead. If it is empty, a
			// toast is shown and the dialog stays open.
			if (data == null || data.length() < 0) {
				data = otherReasonEdit.getText().toString();
				if (data.length() <= 0) {
					Toast.makeText(activity, "请输入取消的原因", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// The dialog is dismissed before the callback runs, so the callback sees it already
			// closed.
			dialog.dismiss();
			listener.onResult(data);
		}
		if (id == R.id.waiter_btn_dialogcancelorder_no) {
			dialog.dismiss();
			listener.onCancel(null);
		}
	}
}
