/*
 * Fills a ListView with saved addresses and sends set-default and delete requests when a row is
 * used. getView inflates or reuses a row, writes the name and address into it, checks its radio
 * button for the default address and tags the row's buttons with their Address. Click and check
 * events read that tag and pass the address to one of two request objects built once in the
 * constructor. The replies to those requests update the same addresses list and call
 * notifyDataSetChanged.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.request.DeleteAddressRequest;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * setAddresses clears and refills this list instead of replacing it, so the request handlers,
     * which read it through the adapter, always see the current entries.
     */
    ArrayList<Address> addresses = new ArrayList<>();
    Activity activity;

    private AddressSaveRequest saveRequest;//保存地址请求
    private DeleteAddressRequest deleteRequest;//删除地址请求

    public AddressListAdapter(String strMobileNo, RequestQueue requestQueue, ErrorHandler errorHandler, Activity activity) {

        this.activity = activity;

        // One request object of each kind is made here and reused for every row; each use sets its
        // parameters and then calls refresh.
        saveRequest = new AddressSetDefaultCallback(this, errorHandler);
        deleteRequest = new AddressDeleteCallback(this, errorHandler);
    }

    public void setAddresses(ArrayList<Address> addresses) {
        // Copies the given entries into the adapter's own list. Null or an empty list leaves the
        // adapter empty, and later changes to the caller's list are not seen here.
        this.addresses.clear();
        if (addresses != null && addresses.size() > 0)
            this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    @Override
    public int getCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the address id as the row id.
        return addresses.get(position).getAddressId();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder = null;
        // A new row gets its holder stored as the view tag and its listeners attached once. A
        // reused row only fetches the holder back, because its listeners are already in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_selectaddr_list, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // All rows share this adapter as their listener, so the handlers tell rows apart by
            // the Address tag, not by position.
            holder.mTvItemSelectaddrListDelete.setOnClickListener(this);
            holder.mTvItemSelectaddrListEdit.setOnClickListener(this);

            holder.mRbtnItemSelectaddrListSetdefault.setOnCheckedChangeListener(this);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Address address = addresses.get(position);

        holder.mTvItemSelectaddrListName.setText(address.getUserName());
        holder.mTvItemSelectaddrListAddress.setText(address.getAddress());

        // Clearing the tag before setChecked matters on a reused row. setChecked fires
        // onCheckedChanged, which then finds no address and sends nothing, instead of sending a
        // set-default request for the address the row showed before.
        holder.mRbtnItemSelectaddrListSetdefault.setTag(R.integer.tag_common, null);
        // Only a tacit value of 1 checks the button; any other value unchecks it.
        if (address.getTacit() == 1) {//默认地址
            holder.mRbtnItemSelectaddrListSetdefault.setChecked(true);
        } else {
            holder.mRbtnItemSelectaddrListSetdefault.setChecked(false);
        }

        // The buttons are tagged with this position's address only after the check state is
        // settled.
        holder.mRbtnItemSelectaddrListSetdefault.setTag(R.integer.tag_common, address);
        holder.mTvItemSelectaddrListDelete.setTag(R.integer.tag_common, address);
        holder.mTvItemSelectaddrListEdit.setTag(R.integer.tag_common, address);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // For the delete button, reads the row's Address from its tag and sends a delete request
        // with its id; the reply handler then removes the entry.
        if (v.getId() == R.id.tv_item_selectaddr_list_delete) {
            Address address = (Address) v.getTag(R.integer.tag_common);
            if (address != null) {
                this.deleteRequest.setAddressId(address.getAddressId()).refresh();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a button turning on sends a request, built from the address's own fields with 1 as
        // the last argument; turning off sends nothing.
        if (isChecked) {
            Address address = (Address) buttonView.getTag(R.integer.tag_common);
            if (address != null) {
                this.saveRequest.setAddressParams(address.getUserName(), address.getMobile(), address.getAddress(), address.getAddressId(), 1).refresh();
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_selectaddr_list_name)
        TextView mTvItemSelectaddrListName;
        @Bind(R.id.tv_item_selectaddr_list_phone)
        TextView mTvItemSelectaddrListPhone;
        @Bind(R.id.tv_item_selectaddr_list_address)
        TextView mTvItemSelectaddrListAddress;
        @Bind(R.id.rbtn_item_selectaddr_list_setdefault)
        RadioButton mRbtnItemSelectaddrListSetdefault;
        @Bind(R.id.tv_item_selectaddr_list_edit)
        TextView mTvItemSelectaddrListEdit;
        @Bind(R.id.tv_item_selectaddr_list_delete)
        TextView mTvItemSelectaddrListDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
