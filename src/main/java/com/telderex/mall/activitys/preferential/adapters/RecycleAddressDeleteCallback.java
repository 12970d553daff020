/*
 * Handles the reply to a delete request from AddressListRecycleAdapter, acting on the row of the
 * holder that sent it. On success it removes that holder's bound Address from the adapter's list.
 * It tells the RecyclerView the row went away and redraws the rows from that position on, then
 * shows a toast and hides the progress dialog. On failure it shows the error's info text.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.request.DeleteAddressRequest;
import com.yang.util.DialogUtils;
import com.yang.util.LogUtil;

class RecycleAddressDeleteCallback extends DeleteAddressRequest {
    final AddressListRecycleAdapter.MyHolder holder;
    final AddressListRecycleAdapter adapter;

    RecycleAddressDeleteCallback(final AddressListRecycleAdapter.MyHolder holder, ErrorHandler netCallbackhandler, AddressListRecycleAdapter adapter) {
        super(netCallbackhandler);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(adapter.activity, "正在删除");
        return false;
    }

    @Override
    public boolean handleData(String data) {

        LogUtil.debug("---current position = ", "" + holder.position);

        // Uses the position saved at the holder's last bind. For example, deleting row 1 of four
        // calls notifyItemRemoved(1), removes the entry to leave three, then calls
        // notifyItemRangeChanged(1, 3). The later rows are bound again, and their holders pick up
        // their new positions.
        adapter.notifyItemRemoved(holder.position);

        // Removes by object, not by index, so the entry that holder.address refers to is taken out
        // wherever it now sits.
        adapter.addresses.remove(holder.address);
        adapter.notifyItemRangeChanged(holder.position, adapter.getItemCount());
        Toast.makeText(adapter.activity, "删除成功", Toast.LENGTH_SHORT)
                .show();
        DialogUtils.dismissProgress(adapter.activity);
        return false;
    }

    @Override
    public boolean handleError(BaseNetError strErrCode) {
        DialogUtils.showErrorMessage(adapter.activity, strErrCode.getInfo(), true);
        return false;
    }
}
