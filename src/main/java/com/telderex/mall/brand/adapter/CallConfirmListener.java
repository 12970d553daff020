/*
 * Handles the call-confirm dialog built by ShopListAdapter. The positive button starts an
 * ACTION_CALL intent for the stored phone from the adapter's activity, and any other button
 * dismisses the dialog through DialogUtils.
 */
package com.telderex.mall.brand.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallConfirmListener implements DialogInterface.OnClickListener {

    String phone;
    ShopListAdapter adapter;

    CallConfirmListener(ShopListAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ACTION_CALL dials directly without showing the dialer first and needs the CALL_PHONE
            // permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phone));
            adapter.activity.startActivity(intent);
        } else {
            DialogUtils.dismissDialog(adapter.activity);
        }
    }
}
