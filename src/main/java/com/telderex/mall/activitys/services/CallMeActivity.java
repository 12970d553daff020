/*
 * Shows a list of customer-service contacts supplied by the caller. Tapping one that has a mobile
 * number opens a dialog asking whether to call it. The list is read from the intent once in
 * onCreate and handed to the adapter; no request is made here. CallMeDialogClickListener, which
 * receives the number, handles both dialog buttons.
 */
package com.telderex.mall.activitys.services;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CustomServiceAdapter;
import com.telderex.mall.domain.CustomServiceList;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class CallMeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private PtrClassicFrameLayout refreshLayout;
	private ListView listView;
	private View emptyView;
	private TextView emptyMessage;

	private ArrayList<CustomServiceList> serviceList;

	private CustomServiceAdapter adapter;

	public static final String EXTRA_CUSTOMER_SERVICE_LIST = "INTENT_EXTRA_CUSTOMSERVER_LIST";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null) {
			// Stays null when there is no intent or no such extra; the adapter then receives null.
			serviceList = (ArrayList<CustomServiceList>) getIntent().getSerializableExtra(EXTRA_CUSTOMER_SERVICE_LIST);
		}

		setContentView(R.layout.activity_vipactivity_callme);
		stopLocation();
		getLooper();
	}

	private void stopLocation() {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (ListView) findViewById(R.id.listview_vip_services);

		emptyView = this.findViewById(R.id.id_common_emptydata_view_id);
		emptyMessage = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);
		listView.setEmptyView(emptyView);

	}

	private void getLooper() {
		adapter = new CustomServiceAdapter(this);
		listView.setAdapter(adapter);

		// Set once; nothing in this class reloads the list.
		adapter.setServices(serviceList);

		listView.setOnItemClickListener(this);

		// CallMePtrHandler is the only refresh hook, and no first refresh is posted here.
		refreshLayout.setPtrHandler(new CallMePtrHandler(this));

	}

	@Override
	public String getActionBarTitle() {
		return "联系我";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CustomServiceList item = (CustomServiceList) parent.getItemAtPosition(position);

		// Rows whose mobile StringUtils.isEmpty reports as empty open no dialog.
		if (item != null && !StringUtils.isEmpty(item.getMobile())) {

			final String phoneNumber = item.getMobile();

			AlertDialog d = new AlertDialog.Builder(this).create();

			CallMeDialogClickListener listener = new CallMeDialogClickListener(this, phoneNumber);

			// One listener serves both buttons. The message is "拨打:" (call) followed by the number
			// and a question mark.
			d.setButton(DialogInterface.BUTTON_POSITIVE, "确定", listener);
			d.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
			d.setMessage("拨打:" + phoneNumber + "?");

			DialogUtils.showDialog(this, d);

		}
	}

}
