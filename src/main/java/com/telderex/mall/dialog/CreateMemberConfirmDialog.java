/*
 * Builds a confirmation view whose yes button can be used only while its check box is ticked.
 * Pressing that button reports to the callback with a null result. The view is inflated on the
 * first createView call and reused afterwards. The check box and button listeners both depend on
 * the fields set during that first call.
 */
package com.telderex.mall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;
import com.yang.util.DialogUtils;

public class CreateMemberConfirmDialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    DialogUtils.ResultCallback callback;
    Context context;

    private View rootView;
    private CheckBox checkBox;
    private Button yesButton;
    private TextView messageView;

    public CreateMemberConfirmDialog(Context context,
                                     DialogUtils.ResultCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Only the first call inflates the layout and wires the views, so listeners are registered
     * once. Until then, checkBox and yesButton are null.
     */
    public View createView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_confirm_createmallmember, null);
            checkBox = (CheckBox) rootView
                    .findViewById(R.id.cb_dialog_createmallmember_confirm);
            yesButton = (Button) rootView
                    .findViewById(R.id.btn_dialog_createmallmember_yes);
            messageView = (TextView) rootView
                    .findViewById(R.id.tv_dialog_createmallmember_msg);
            checkBox.setOnCheckedChangeListener(this);
            yesButton.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the box enables the yes button and unticking disables it. Events from any other
        // compound button are ignored.
        if (buttonView == checkBox) {
            if (isChecked) {
                yesButton.setEnabled(true);
            } else {
                yesButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the yes button reports a result. With a null callback the click does nothing.
        if (view.getId() == R.id.btn_dialog_createmallmember_yes) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

}
