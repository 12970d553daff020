/*
 * Shows saved addresses in a RecyclerView. Each row can be deleted, edited or made the default,
 * and in selectable mode it can be picked and returned to the calling activity. onCreateViewHolder
 * inflates a row into a MyHolder, which wires its click listeners and builds its own delete and
 * save request objects. onBindViewHolder hands the holder its position and Address. The reply
 * handlers for those requests receive the holder and this adapter, then change the addresses list
 * and send the row notifications.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.activitys.preferential.AddAddressActivity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.request.DeleteAddressRequest;
import com.telderex.mall.request.address.AddressSaveRequest;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class AddressListRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Null until setAddresses is called; getItemCount treats null as zero rows.
     */
    ArrayList<Address> addresses;
    Activity activity;


    private ErrorHandler netCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyHolder) holder, position);
    }

    /**
     * Set at construction and read by each MyHolder when it is built, to decide whether the whole
     * row reacts to taps.
     */
    private boolean selectable;//是否可选

    public AddressListRecycleAdapter(Activity activity, ErrorHandler netCallback, boolean selectable) {

        this.activity = activity;
        this.netCallback = netCallback;
        this.selectable = selectable;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        // Keeps the caller's list itself rather than a copy, so removals and replacements made by
        // the reply handlers also change the caller's list.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }


    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public void bindItem(MyHolder holder, int position) {

        // RecyclerView asks only for positions below getItemCount, which is zero while addresses
        // is null, so get is not reached on a null list.
        holder.bind(position, addresses.get(position));
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_selectaddr_list, parent, false);
        MyHolder holder = new MyHolder(convertView);
        return holder;
    }


    /**
     * An inner rather than static class, because it reads selectable, netCallback and activity
     * from the adapter. Each holder keeps the position and Address of its last bind, which the
     * click handlers and the reply handlers use.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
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

        int position;
        Address address;

        private AddressSaveRequest saveRequest;//保存地址请求
        private DeleteAddressRequest deleteRequest;//删除地址请求

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only in selectable mode does a tap on the row itself return the address; otherwise
            // the row root has no listener.
            if (selectable) {
                itemView.setOnClickListener(this);
            }


            mTvItemSelectaddrListDelete.setOnClickListener(this);
            mTvItemSelectaddrListEdit.setOnClickListener(this);


            // Each holder owns its own request objects. Their reply handlers read this holder's
            // position and address as they stand when the reply arrives.
            deleteRequest = new RecycleAddressDeleteCallback(this, netCallback, AddressListRecycleAdapter.this);
            saveRequest = new RecycleAddressSaveCallback(this, netCallback, AddressListRecycleAdapter.this);
        }

        public void bind(int position, Address address) {

            // Stored so later clicks and replies act on the address bound last, since a holder is
            // reused for other positions.
            this.position = position;
            this.address = address;

            mTvItemSelectaddrListName.setText(address.getUserName());
            mTvItemSelectaddrListAddress.setText(address.getAddress());
            mTvItemSelectaddrListPhone.setText(address.getMobile());


            mRbtnItemSelectaddrListSetdefault.setTag(R.integer.tag_common, null);

            // The listener is removed while the check state is set, so binding a row never fires
            // onCheckedChanged and never sends a set-default request. It is attached again right
            // after.
            mRbtnItemSelectaddrListSetdefault.setOnCheckedChangeListener(null);

            if (address.getTacit() == 1) {//默认地址
                mRbtnItemSelectaddrListSetdefault.setChecked(true);
            } else {
                mRbtnItemSelectaddrListSetdefault.setChecked(false);
            }

            mRbtnItemSelectaddrListSetdefault.setOnCheckedChangeListener(this);
            mRbtnItemSelectaddrListSetdefault.setTag(R.integer.tag_common, address);
            mTvItemSelectaddrListDelete.setTag(R.integer.tag_common, address);
            mTvItemSelectaddrListEdit.setTag(R.integer.tag_common, address);
        }

        @Override
        public void onClick(View v) {

            // Delete sends the bound address's id; the reply handler then removes the entry and
            // the row.
            if (v.getId() == R.id.tv_item_selectaddr_list_delete) {
                deleteRequest.setAddressId(address.getAddressId()).refresh();
            } else if (v.getId() == R.id.item_selectaddr_list) {//可选时点击条目，返回所选地址
                // Returns the bound Address as the activity result under
                // INTENT_RESULT_EXTRA_KEY_ADDRESS and closes the activity. This branch is reached
                // only in selectable mode, because only then does the row root have this listener.
                Intent intent = new Intent();
                intent.putExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS", address);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (v.getId() == R.id.tv_item_selectaddr_list_edit) {
                // Opens AddAddressActivity with the address to change under
                // INTENT_EXTRA_KEY_ADDRESS_TOALTER. Request code 2 is passed, so the result comes
                // back to the hosting activity's onActivityResult with that code.
                Intent intent = new Intent(activity, AddAddressActivity.class);

                intent.putExtra("INTENT_EXTRA_KEY_ADDRESS_TOALTER", address);

                activity.startActivityForResult(intent, 2);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Only a user turning the button on sends a save, built from the address's own name,
            // mobile, address and id plus 1 as the last argument; unchecking sends nothing.
            if (isChecked) {

                this.saveRequest.setAddressParams(address.getUserName(), address.getMobile(), address.getAddress(), address.getAddressId(), 1).refresh();

            }
        }

    }
}
