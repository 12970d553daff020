/*
 * Handles the reply to a set-default request from AddressListAdapter. A progress dialog shows
 * while the request is pending. On success, every other entry in the adapter's list has its tacit
 * flag cleared, the list is redrawn and a toast confirms. On failure the error's info text is
 * shown.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.yang.util.DialogUtils;

class AddressSetDefaultCallback extends AddressSaveRequest {
    final AddressListAdapter owner;

    AddressSetDefaultCallback(final AddressListAdapter owner, ErrorHandler netCallbackhandler) {
        super(netCallbackhandler);
        this.owner = owner;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(owner.activity, "请稍后");
        return false;
    }

    @Override
    public boolean handleData(Address address) {

        DialogUtils.dismissProgress(owner.activity);
        // Matches by the id in the reply, and the matching entry keeps whatever tacit value it
        // had. For example, with A as default and B chosen, A and C get tacit 0 and B is left
        // unchanged.
        for (Address addr_b : owner.addresses) {
            if (addr_b.getAddressId() == address.getAddressId())
                continue;
            addr_b.setTacit(0);
        }
        owner.notifyDataSetChanged();
        Toast.makeText(owner.activity, "修改成功", Toast.LENGTH_SHORT).show();
        DialogUtils.dismissProgress(owner.activity);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError strErrCode) {
        DialogUtils.showErrorMessage(owner.activity, strErrCode.getInfo(), true);
        return false;
    }
}
