/*
 * Lets the user enter a new delivery address or edit one passed in by the caller. onCreate reads
 * the optional Address, binds the views, prefills them from that address through stopLocation, and
 * creates the save request. When the save button is clicked, onClick requires name, phone and
 * address to be non-empty. It then hands them, with the existing address id and the default flag,
 * to the request and starts it; onDestroy cancels that request.
 */
package com.telderex.mall.activitys.preferential;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.telderex.mallapp.R;

public class AddAddressActivity extends BaseActivity {
    public static final String EXTRA_KEY_ADDRESS = "INTENT_EXTRA_KEY_ADDRESS";
    public static final String EXTRA_KEY_ADDRESS_TOALTER = "INTENT_EXTRA_KEY_ADDRESS_TOALTER";

    @Bind(R.id.edit_add_new_addr_name)
    EditText mEditAddNewAddrName;
    @Bind(R.id.edit_add_new_addr_phone)
    EditText mEditAddNewAddrPhone;
    @Bind(R.id.edit_add_new_addr_address)
    EditText mEditAddNewAddrAddress;
    @Bind(R.id.cb_add_new_addr_setdefault)
    CheckBox mCbAddNewAddrSetdefault;
    @Bind(R.id.btn_add_new_addr_save)
    Button mBtnAddNewAddrSave;
    /**
     * The address being edited; it stays null when adding a new one, which makes the save send id
     * 0.
     */
    private Address address;
    /**
     * Created in onCreate as an AddAddressCallback bound to this activity, and cancelled in
     * onDestroy.
     */
    private AddressSaveRequest addressEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        if (getIntent() != null) {
            // getSerializableExtra gives null when the extra is absent, which leaves the screen in
            // add mode.
            address = (Address) getIntent().getSerializableExtra(EXTRA_KEY_ADDRESS_TOALTER);
        }
        // Must run before stopLocation, which writes to the bound fields and would fail on null
        // views.
        ButterKnife.bind(this);
        stopLocation();
        addressEditor = new AddAddressCallback(this, this);
    }


    /**
     * Does nothing in add mode; in edit mode it copies the stored values into the inputs, and a
     * tacit value of exactly 1 checks the default box while any other value clears it.
     */
    private void stopLocation() {
        if (address != null) {
            mEditAddNewAddrAddress.setText(address.getAddress());
            mEditAddNewAddrName.setText(address.getUserName());
            mEditAddNewAddrPhone.setText(address.getMobile());
            mCbAddNewAddrSetdefault.setChecked(address.getTacit() == 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save button is handled here; every click, including a save, still reaches
        // super.onClick at the end.
        if (v.getId() == R.id.btn_add_new_addr_save) {

            String name = mEditAddNewAddrName.getText().toString();
            String phone = mEditAddNewAddrPhone.getText().toString();
            // This local shadows the address field, so the id below is read through this.address.
            String address = mEditAddNewAddrAddress.getText().toString();

            // Checks run in order name, phone, address, and the first empty one gets focus and an
            // error and ends the click; e.g. name filled and phone empty stops at phone without
            // checking the address. Text made only of spaces is not empty and passes.
            if (TextUtils.isEmpty(name)) {
                mEditAddNewAddrName.requestFocus();
                mEditAddNewAddrName.setError("请输入有效的收货人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                mEditAddNewAddrPhone.requestFocus();
                mEditAddNewAddrPhone.setError("请输入有效的联系方式");
                return;
            }

            if (TextUtils.isEmpty(address)) {
                mEditAddNewAddrAddress.requestFocus();
                mEditAddNewAddrAddress.setError("请输入有效的收获地址");
                return;
            }

            // setAddressParams returns the request, so refresh is chained on it; the id is 0 for a
            // new address, and the default flag is 1 when the box is checked, else 0.
            addressEditor
                    .setAddressParams(name, phone, address, this.address == null ? 0 : this.address.getAddressId(), mCbAddNewAddrSetdefault.isChecked() ? 1 : 0)
                    .refresh();

        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "编辑收货地址";
    }

    @Override
    protected void onDestroy() {
        // addressEditor is set on the last line of onCreate, so this relies on onCreate having
        // completed.
        addressEditor.cancel();
        super.onDestroy();
    }

}
