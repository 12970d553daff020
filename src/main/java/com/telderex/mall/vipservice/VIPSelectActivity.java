/*
 * Screen where the user picks VIP services and their sub-options and submits them as a booking.
 * onCreate finds the views, attaches ServiceSelectAdapter and starts the VipServiceQueryCallback
 * request. Tapping the complete button turns the adapter's checked nodes and their sub-selections
 * into one JSON string, which is sent through VipOrderSubmitCallback. The right action bar text
 * opens the order history in ServiceListActivity.
 */
package com.telderex.mall.vipservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.ServiceSelectAdapter;
import com.telderex.mall.config.CommonParams;
import com.telderex.mall.domain.LiuLianService;
import com.telderex.mall.domain.PlaceOrderNode;
import com.telderex.mall.domain.Service_Son;
import com.telderex.mallapp.R;
import com.google.gson.Gson;
import com.yang.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VIPSelectActivity extends BaseActivity {

	private Button completeButton;
	private ListView serviceListView;
	View emptyView;
	ArrayList<LiuLianService> services;
	ServiceSelectAdapter serviceAdapter;
	// Requests answer only while something holds them (PagedRequest keeps them weakly).
	VipServiceQueryCallback queryTask;
	VipOrderSubmitCallback createCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipselect);
		stopLocation();
		getLooper();
		loadServices();
	}

	private void stopLocation() {
		completeButton = (Button) findViewById(R.id.btn_vipselect_complete);
		serviceListView = (ListView) findViewById(R.id.listview_vipselect_servicelist);
		emptyView = findViewById(R.id.id_common_emptydata_view_id);
	}

	private void getLooper() {
		serviceAdapter = new ServiceSelectAdapter(this);
		serviceListView.setAdapter(serviceAdapter);
	}
	
	@Override
	public void onClick(View v) {
		// The complete button submits, and every click, including this one, is still passed on to
		// the base class's onClick.
		if (v.getId() == R.id.btn_vipselect_complete) {
			getScrollListener();
		}
		super.onClick(v);
	}
	
	private void getScrollListener() {

        HashMap<String, String> params = CommonParams.getInstance().getParams();
        
		Gson gson = new Gson();
		
		// The HashMap copy is shallow: setService_son below changes the same PlaceOrderNode
		// objects that getCheckedNodes returned.
		HashMap<Integer, PlaceOrderNode> map = new HashMap<Integer, PlaceOrderNode>(serviceAdapter.getCheckedNodes());
		
		for (Map.Entry<Integer, PlaceOrderNode> entry : map.entrySet()) {
			// Sub-selections are matched by the same Integer key, and a node with none keeps its
			// current service_son.
			HashMap<Integer, Service_Son> sub = serviceAdapter.getSonSelections().get(entry.getKey());
			if (sub != null) {
				entry.getValue().setService_son(new ArrayList<Service_Son>(sub.values()));
			}
		}
		// The array follows HashMap iteration order, not the order in which the services were
		// checked.
		String es = gson.toJson(map.values());
		
		// Wraps the array as {"data":{"serviceId":[...]}}. Example: with two checked services,
		// serviceId holds a two-element array of node objects.
		StringBuilder senData = new StringBuilder();
		senData.append("{\"data\":{\"serviceId\":")
			.append(es)
			.append("}}");

		params.put("data", senData.toString());

        createCallback = new VipOrderSubmitCallback(this, this);
        createCallback.setBookingParams(entityId, senData.toString()).refresh();

	}
    
    /**
     * Queries the services offered for entityId; VipServiceQueryCallback handles the result.
     */
    final void loadServices() {
        (queryTask = new VipServiceQueryCallback(this, this)).setEntityId("" + entityId).refresh();
    }
    
    final void showLoadError() {
        VipSelectDialogListener listener = new VipSelectDialogListener(this);
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .create();
        dialog.setMessage("加载数据出错");
        // -2 and -1 are the negative and positive button slots, and both buttons share one
        // listener.
        dialog.setButton(-2, "取消", listener);
        dialog.setButton(-1, "重试", listener);
        // Not cancelable, so the back key cannot dismiss it and the user must choose cancel or
        // retry.
        dialog.setCancelable(false);

        DialogUtils.showDialog(this, dialog);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with RESULT_OK shows the toast; other results end after the base
		// handling.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			Toast.makeText(getApplicationContext(), "选择餐厅成功", Toast.LENGTH_SHORT).show();
		}
	}
    
    @Override
    public String getActionBarTitle() {
        return "VIP服务";
    }

    @Override
    public String getRightText() {
        return "服务历史";
    }

    @Override
    public int getRightTextColor() {
    	
    	return getResources().getColor(R.color.color_common_darkblue);
    }

    @Override
    public void onRightBtnClicked(View v) {

    	startActivity(new Intent(getApplicationContext(), ServiceListActivity.class));
    }
}
