/*
 * Lets the user bind a license plate by joining a prefix picked from a popup list to the typed
 * number and handing the result to a bind presenter. onCreate binds views and click handlers,
 * shows the current prefix, then creates the presenter. The next button validates the input and
 * runs the request. The prefix popup is built on first use and reused after that, and leaving by
 * back reports RESULT_CANCELED.
 */
package com.telderex.mall.park.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.request.api.license.BindLicensePresenter;
import com.telderex.mall.park.domain.LicensePrefix;
import com.telderex.mall.park.widget.ParkSelectPrefixView;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

public class BindLicenseActivity extends BaseActivity {

    private TextView prefixText;
    EditText licenseNumberEdit;
    Button nextButton;
    /**
     * Stays null until the first showPopup call builds it in initPopup.
     */
    PopupWindow popupWindow;
    private View popupView;

    // pop view
    private ParkSelectPrefixView prefixView;

    private TextView popupCancelButton;

    /**
     * Prefix put in front of the typed number; it starts as the entry with id 0 and is shown in
     * prefixText by getLooper.
     */
    LicensePrefix selectedPrefix = new LicensePrefix(0, "京");

    private BindLicensePresenter bindPresenter;

    /**
     * stopLocation must bind the views before getLooper writes into prefixText, since prefixText
     * is still null until then.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_bind_license_plate);
        stopLocation();
        getLooper();
        bindPresenter = new BindLicenseCallback(this, this);
    }

    private void stopLocation() {
        prefixText = (TextView) findViewById(R.id.tv_park_bind_license_plate_prefix);
        licenseNumberEdit = (EditText) findViewById(R.id.edit_park_bind_license_plate_license_number);
        nextButton = (Button) findViewById(R.id.btn_park_bind_license_plate_next);

        prefixText.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        licenseNumberEdit.addTextChangedListener(new LicenseTextWatcher(this));
    }

    /**
     * Copies the selected prefix's name into the label. It is package-private so other classes in
     * this package can refresh it.
     */
    final void getLooper() {
        prefixText.setText(selectedPrefix.prefixName);
    }

    /**
     * Dispatches by view id; the popup's cancel label lands here too. Afterwards the click always
     * goes on to the base class's onClick.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_park_bind_license_plate_next) {
            getScrollListener();
        } else if (v.getId() == R.id.tv_park_bind_license_plate_prefix) {
            showPopup();
        } else if (v.getId() == R.id.tv_pop_park_select_license_prefix_cancel) {
            popupWindow.dismiss();
        }
        super.onClick(v);
    }

    /**
     * An empty number gets a toast and no request. Otherwise the full plate is built and the bind
     * runs, e.g. prefix 京 and input A12345 give 京A12345.
     */
    private void getScrollListener() {
        String licenceNumber = licenseNumberEdit.getText().toString();
        if (StringUtils.isEmpty(licenceNumber)) {
            Toast.makeText(this, "请先输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        licenceNumber = selectedPrefix.prefixName + licenceNumber;
        bindPresenter.setLicenseNumber(licenceNumber).execute();
    }


    @Override
    public void onBackBtnClicked(View v) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    /**
     * Inflates the popup without a parent and wires its cancel label to onClick. It wraps the view
     * in a full-screen, focusable PopupWindow with a translucent background that touches outside
     * it can dismiss.
     */
    private void initPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_park_select_license_prefix, null);
        prefixView = (ParkSelectPrefixView) popupView.findViewById(R.id.ParkSelectPrefixView_pop_park_select_license_prefix);
        popupCancelButton = (TextView) popupView.findViewById(R.id.tv_pop_park_select_license_prefix_cancel);

        popupCancelButton.setOnClickListener(this);

        prefixView.setOnPrefixSelectListener(new PrefixSelectCallback(this));

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.yang.R.color.color_common_translucent_black_20)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Builds the popup on first use and hides the soft keyboard if a focused view has a window
     * token. It then anchors the popup below the prefix label.
     */
    private void showPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        popupWindow.showAsDropDown(prefixText);
    }

    @Override
    public String getActionBarTitle() {
        return "绑定车牌";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bindPresenter.cancel();
    }
}
