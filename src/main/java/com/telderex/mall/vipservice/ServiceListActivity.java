/*
 * Lists the user's VIP service orders with pull-to-refresh and load-more paging, and opens the
 * matching screen for a tapped order. loadOrders sends a new ServiceListLoadCallback for the
 * current page. The refresh and load-more listeners receive this activity, and the package-private
 * fields such as page, orders, orderAdapter and emptyView are the state shared with them.
 */
package com.telderex.mall.vipservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.ServiceOrderAdapter;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class ServiceListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ImageButton backButton6;
	private TextView titleText;
	private TextView rightText;
	private View actionBarView;
	PtrClassicFrameLayout refreshLayout;
	LoadMoreListView listView;
	View emptyView;
	int page;
	ArrayList<LiuLianServiceOrder> orders = new ArrayList<LiuLianServiceOrder>();
	ServiceOrderAdapter orderAdapter;
	// Requests answer only while something holds them (PagedRequest keeps them weakly).
	ServiceListLoadCallback callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_servicelist);
		stopLocation();
		getLooper();
		getScrollListener();
	}

	private void stopLocation() {
		backButton6 = (ImageButton) findViewById(R.id.id_common_actionbar_back);
		titleText = (TextView) findViewById(R.id.id_common_actionbar_title);
		rightText = (TextView) findViewById(R.id.id_common_actionbar_right);
		titleText.setText("服务历史");
		actionBarView = (View) findViewById(R.id.id_common_actionbar_id);
		rightText.setVisibility(View.INVISIBLE);
	}

	private void getLooper() {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        listView = (LoadMoreListView) findViewById(R.id.listview_servicelist);
        emptyView = findViewById(R.id.id_common_emptydata_view_id);
	}

	private void getScrollListener() {
		orderAdapter = new ServiceOrderAdapter(this);
		listView.setAdapter(orderAdapter);
		// Attaches the refresh handler before autoRefresh is called.
		refreshLayout.setPtrHandler(new ServiceListRefreshHandler(this));
		listView.setOnLoadMoreListener(new ServiceListLoadMoreListener(this));
		// autoRefresh runs once the adapter and both listeners are attached, so the first load
		// goes through the same handler as a user pull.
		refreshLayout.autoRefresh();
		listView.setOnItemClickListener(this);
	}
	
	final void loadOrders() {
		// Each call replaces callback, so only the latest request stays referenced.
		callback = new ServiceListLoadCallback(this, this);
		// Asks for the page this screen is at: 1 after a refresh, the next one on load more.
		callback.page = page;
		callback.setEntityId("" + entityId).load(false);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();

        if (id == R.id.id_common_actionbar_back) {
            finish();
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items that are not orders, such as a null entry, are ignored. Status 1 opens
		// WaittingGrabActivity, status 6 opens nothing, and every other status opens
		// ServiceDetailActivity; both screens read the order from the "order" extra. Example: a
		// status 3 order goes to the detail screen.
		Object obj = parent.getItemAtPosition(position);
		if (obj != null && obj instanceof LiuLianServiceOrder) {
			if (((LiuLianServiceOrder) obj).getStatus() == 1) {
				Intent i = new Intent(getApplicationContext(), WaittingGrabActivity.class);
				i.putExtra("order", (LiuLianServiceOrder) obj);
				startActivity(i);
			} else if (((LiuLianServiceOrder) obj).getStatus() != 6) {
				Intent i = new Intent(getApplicationContext(), ServiceDetailActivity.class);
				i.putExtra("order", (LiuLianServiceOrder) obj);
				startActivity(i);
			}
		}
		
	}

	/**
	 * Returns null; stopLocation sets the title directly in the common action bar.
	 */
	@Override
	public String getActionBarTitle() {
		return null;
	}
}
