/*
 * Handles the reply to a set-default request from AddressListRecycleAdapter. On success it walks
 * the adapter's list once. The entry with the reply's id is replaced by the returned Address, and
 * any other entry marked as default has its tacit flag cleared. Each touched row gets a change
 * notice, then a toast shows and the progress dialog is hidden.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.yang.util.DialogUtils;

class RecycleAddressSaveCallback extends AddressSaveRequest {
    final AddressListRecycleAdapter.MyHolder holder;
    final AddressListRecycleAdapter adapter;

    RecycleAddressSaveCallback(final AddressListRecycleAdapter.MyHolder holder, ErrorHandler netCallbackhandler, AddressListRecycleAdapter adapter) {
        super(netCallbackhandler);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(adapter.activity, "请稍后");
        return false;
    }

    @Override
    public boolean handleData(Address address) {

        DialogUtils.dismissProgress(adapter.activity);

        // Refreshes the row that sent the request; the loop below notifies it again when its id is
        // found.
        adapter.notifyItemChanged(holder.position);

        // For example, with rows A (default), B and C and B chosen: row 0 is notified and A's
        // tacit set to 0, then entry 1 is replaced with the returned address. C has tacit 0 and is
        // not touched.
        for (int i = 0; i < adapter.addresses.size(); i++) {

            Address addr_b = adapter.addresses.get(i);

            if (addr_b.getAddressId() == address.getAddressId()) { //新地址的id与当前地址的id一致
                adapter.notifyItemChanged(holder.position);
                adapter.addresses.set(i, address);

            } else if (addr_b.getTacit() == 1) {//如果有其他地址也是默认地址，将其设置为非默认地址(既新地址成功以后，之前老的默认地址会改成非默认地址）
                adapter.notifyItemChanged(i);
                addr_b.setTacit(0);
            }

        }

        Toast.makeText(adapter.activity, "修改成功", Toast.LENGTH_SHORT).show();
        DialogUtils.dismissProgress(adapter.activity);

        return true;
    }

    @Override
    public boolean handleError(BaseNetError strErrCode) {
        DialogUtils.showErrorMessage(adapter.activity, strErrCode.getInfo(), true);
        return false;
    }
}
