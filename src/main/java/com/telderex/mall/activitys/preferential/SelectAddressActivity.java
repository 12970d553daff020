/*
 * Shows the user's shipping addresses in a RecyclerView and keeps that list in step with edit
 * screens. onCreate reads select mode, binds the views and calls stopLocation, which builds the
 * adapter and starts the AddressListCallback request that fills it. The right action-bar button
 * opens AddAddressActivity for a result. onActivityResult inserts new addresses at the top or
 * patches edited ones in place. When the incoming address has tacit 1, it clears tacit on the
 * other rows.
 */
package com.telderex.mall.activitys.preferential;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.preferential.adapters.AddressListRecycleAdapter;
import com.telderex.mall.domain.Address;
import com.telderex.mall.request.AddressListRequest;
import com.telderex.mallapp.R;

public class SelectAddressActivity extends BaseActivity {
	/**
	 * Boolean extra read in onCreate. When it is absent, selectMode stays false.
	 */
	public static final String EXTRA_KEY_SELECT_ADDRESS =  "INTENT_EXTRA_KEY_FOR_SELECT_ADDRESS";
	
	public static final String EXTRA_KEY_RESULT_ADDRESS = "INTENT_RESULT_EXTRA_KEY_ADDRESS";
	
	/**
	 * REQUEST_ADD is what the right button uses. Both codes are told apart in onActivityResult.
	 */
	public static final int REQUEST_ADD = 1;
	
	public static final int REQUEST_EDIT = 2;
	
	@Bind(R.id.iv_common_enptydata_icon)
	ImageView mIvCommonEnptydataIcon;
	@Bind(R.id.id_common_emptydata_msg_id)
	TextView mIdCommonEmptydataMsgId;
	@Bind(R.id.id_common_emptydata_view_id)
	RelativeLayout mIdCommonEmptydataViewId;
	@Bind(R.id.listview_select_address_list)
	RecyclerView mListviewSelectAddressList;
	
	/**
	 * Kept so onDestroy can cancel the request started in stopLocation.
	 */
	private AddressListRequest addressPresenter;
	
	/**
	 * Package-visible so AddressListCallback can replace its addresses.
	 */
	AddressListRecycleAdapter addressAdapter;
	
	private boolean selectMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_address);
		
		if(getIntent() != null) {
			selectMode = getIntent().getBooleanExtra(EXTRA_KEY_SELECT_ADDRESS, false);
		}
		// Binding must come before stopLocation, which uses the bound RecyclerView.
		ButterKnife.bind(this);
		
		stopLocation();
	}

	private void stopLocation() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mListviewSelectAddressList.setLayoutManager(layoutManager);
		
		// selectMode is already read from the intent here, so the adapter gets the caller's value.
		addressAdapter = new AddressListRecycleAdapter(this, this, selectMode);
		mListviewSelectAddressList.setAdapter(addressAdapter);
		
		// The activity also serves as the request's ErrorHandler.
		addressPresenter = new AddressListCallback(this, this);
		addressPresenter.refresh();
	}
	
	@Override
	public String getActionBarTitle() {
		return "收货地址";
	}

	@Override
	public String getRightText() {
		return "新增";
	}
	
	@Override
	public void onRightBtnClicked(View v) {
		startActivityForResult(new Intent(this, AddAddressActivity.class), REQUEST_ADD);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK && data != null) {
			// AddAddressActivity returns the saved Address under this key. A missing address ends
			// handling here.
			Address address = (Address) data.getSerializableExtra("INTENT_EXTRA_KEY_ADDRESS");
			
			if(address == null) return;
			
			if(requestCode == REQUEST_ADD) { //新增地址
				
				//先找出之前的默认地址，并取消默认
				if(addressAdapter.getAddresses() != null) {
					for(int i=0; i< addressAdapter.getAddresses().size(); i++) {
						Address addressInList = addressAdapter.getAddresses().get(i);
						// Example: the list holds A with tacit 1 and B with tacit 0. Adding C with
						// tacit 1 sets A to 0 and redraws row 0, then C goes in at row 0. A new
						// address with tacit 0 leaves every row as it is.
						if(address.getTacit() == 1 && addressInList.getTacit() == 1) {
							addressInList.setTacit(0);
							addressAdapter.notifyItemChanged(i);
						}
					}
				}
				addressAdapter.notifyItemInserted(0);
				addressAdapter.getAddresses().add(0, address);
				// Inserting at position 0 shifts every row, so the whole range is redrawn.
				addressAdapter.notifyItemRangeChanged(0, addressAdapter.getItemCount());
				
				mListviewSelectAddressList.scrollToPosition(0);
				
				// After an insert the list has at least one entry, so this path hides the empty
				// view.
				if(addressAdapter.getAddresses() != null && addressAdapter.getAddresses().size() > 0) {
					mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
				} else {
					mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
				}
			} else if(requestCode == REQUEST_EDIT) { //编辑地址
				
				if(addressAdapter.getAddresses() != null) {
					for(int i=0; i<addressAdapter.getAddresses().size(); i++) {
						Address addressInList = addressAdapter.getAddresses().get(i);
						// The matching row's fields are copied in place rather than the object
						// being replaced, so the adapter keeps the same instance.
						if(addressInList.getAddressId() == address.getAddressId()) {
							addressAdapter.notifyItemChanged(i);
							
							addressInList.setAddress(address.getAddress());
							addressInList.setMobile(address.getMobile());
							addressInList.setTacit(address.getTacit());
							addressInList.setUserId(address.getUserId());
							addressInList.setUserName(address.getUserName());
						} else if(address.getTacit() == 1) {
							if(addressInList.getTacit() == 1) {
								addressInList.setTacit(0);
								addressAdapter.notifyItemChanged(i);
							}
						}
					}
				}
			}
		}
		
		// Reached for every result, handled or not, so the superclass still sees each one.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		// onCreate always sets addressPresenter, so this cancels the request started there before
		// the activity is destroyed.
		addressPresenter.cancel();
		super.onDestroy();
	}
}
