/*
 * Shows a pull-to-refresh, load-more list of member activities and opens a tapped item's address
 * in CommonWebActivity. onCreate finds the views in stopLocation, then getLooper wires the
 * adapter, the refresh and load-more listeners and posts the first autoRefresh. The helper classes
 * in this package reach back into its package-private fields: refreshLayout, listView,
 * listPresenter, adapter and activities. A local broadcast receiver is registered in onCreate and
 * unregistered in onDestroy; it marks an activity as appraised when an appraisal succeeds.
 */
package com.telderex.mall.activitys.services;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.adapters.VipActivityListAdapter;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.VipActivity;
import com.telderex.mall.request.ActivityListRequest;
import com.telderex.mall.request.activity.ActivitySignRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ActivityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Kept so onDestroy can unregister the same instance that onCreate registered.
	 */
	BroadcastReceiver receiver;

	PtrClassicFrameLayout refreshLayout;
	LoadMoreListView listView;
	private View emptyView;
	TextView emptyMessage;

	ActivityListRequest listPresenter;

	VipActivityListAdapter adapter;
	/**
	 * Starts empty; AppraiseSuccessReceiver searches it by activity id.
	 */
	ArrayList<VipActivity> activities = new ArrayList<VipActivity>();
	private ActivitySignRequest requestCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_activitys);

		actionBarIdView.setBackgroundColor(getResources().getColor(R.color.color_telderex_topbar_bg_dark_blue));
		stopLocation();
		getLooper();
		getScrollListener();

		receiver = new AppraiseSuccessReceiver(this);
		// Registered on the local manager only; AppraiseListActivity listens for the same action
		// string.
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager()
				.registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_AppraiseSuccess"));

	}

	@Override
	protected void onDestroy() {
		// Unregistering makes the manager drop the receiver, which holds a reference to this
		// activity; the presenter is cancelled before super.onDestroy runs.
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
		listPresenter.cancel();
		super.onDestroy();
	}

	private void stopLocation() {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (LoadMoreListView) this.findViewById(R.id.listview_vip_services);

		emptyView = this.findViewById(R.id.id_common_emptydata_view_id);
		emptyMessage = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);
		// The empty view shows while the adapter has no rows.
		listView.setEmptyView(emptyView);
	}

	private void getLooper() {
		listView.setOnItemClickListener(this);

		requestCallback = new ActivityRequestCallback(this, this);
		adapter = new VipActivityListAdapter(this, requestCallback);
		listView.setAdapter(adapter);

		refreshLayout.setPtrHandler(new ActivityListRefreshHandler(this));

		listView.setOnLoadMoreListener(new ActivityListLoadMoreListener(this));

		// post defers autoRefresh until after onCreate returns, so listPresenter, which is
		// assigned two lines below, is already set when the refresh handler calls load on it.
		refreshLayout.post(new ActivityListRefreshRunnable(this));

		listPresenter = new VipActivityListCallback(this, this);
	}

	private void getScrollListener() {

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		super.onClick(v);
	}

	@Override
	protected boolean shouldFinishOnError() {
		return true;
	}

	@Override
	public String getActionBarTitle() {
		return "会员活动";
	}

	@Override
	public int getActionBarTitleColor() {
		return getResources().getColor(R.color.color_common_textwhite);
	}

	@Override
	public int getRightTextColor() {
		return getResources().getColor(R.color.color_common_textwhite);
	}

	@Override
	public void reload() {
		// Takes the same path as the first load: autoRefresh leads to
		// ActivityListRefreshHandler.onRefreshBegin.
		refreshLayout.autoRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VipActivity item = (VipActivity) parent.getItemAtPosition(position);
		// Items without a URL are ignored. An address with no scheme, such as "shop/page", makes
		// new URL throw; then only the stack trace is printed and no page opens.
		if (item != null && item.getUrl() != null) {
			URL url;
			try {
				// only open the page when the address is a well-formed URL
				url = new URL(item.getUrl());
				Intent intent = new Intent(this, CommonWebActivity.class);
				// The raw string is passed on; the parsed URL serves only as a check.
				intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", item.getUrl());
				startActivity(intent);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

	}
}
