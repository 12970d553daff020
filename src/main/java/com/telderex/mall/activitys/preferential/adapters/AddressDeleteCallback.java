/*
 * Handles the reply to a delete request sent from AddressListAdapter. While the request is pending
 * it shows a progress dialog. On success it drops the matching Address from the adapter's list,
 * redraws the list, shows a toast and hides the dialog; on failure it shows the error's info text.
 * It reads and changes the adapter's package-visible addresses and activity fields directly.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.request.DeleteAddressRequest;
import com.yang.util.DialogUtils;

class AddressDeleteCallback extends DeleteAddressRequest {
    final AddressListAdapter owner;

    AddressDeleteCallback(final AddressListAdapter owner, ErrorHandler netCallbackhandler) {
        super(netCallbackhandler);
        this.owner = owner;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(owner.activity, "正在删除");
        return false;
    }

    @Override
    public boolean handleData(String data) {
        // Matches by id rather than by object, comparing each entry with the inherited addressId
        // field. If no entry matches, the list is left as it is, but it is still redrawn and the
        // success toast still shows.
        Address removeAddr = null;
        for (Address addr : owner.addresses) {
            if (addr.getAddressId() == addressId) {
                removeAddr = addr;
                break;
            }
        }
        if (removeAddr != null) {
            owner.addresses.remove(removeAddr);
        }
        owner.notifyDataSetChanged();
        Toast.makeText(owner.activity, "删除成功", Toast.LENGTH_SHORT)
                .show();
        DialogUtils.dismissProgress(owner.activity);
        return false;
    }

    @Override
    public boolean handleError(BaseNetError strErrCode) {
        DialogUtils.showErrorMessage(owner.activity, strErrCode.getInfo(), true);
        return false;
    }
}
