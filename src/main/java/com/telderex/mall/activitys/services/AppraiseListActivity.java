/*
 * Lists the appraisals of one activity with pull-to-refresh and load-more. A right-hand action-bar
 * button opens AppraiseActivity for the same activity id. onCreate reads the id and the eval
 * status from the intent, then finds the views, wires the listeners and posts the first refresh,
 * in the same order as ActivityListActivity; the helper classes use its package-private fields. It
 * listens for the same local appraisal-success broadcast and unregisters in onDestroy.
 */
package com.telderex.mall.activitys.services;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.AppraiseListAdapter;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.Appraise;
import com.telderex.mall.net.evaluate.EvaluateListRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class AppraiseListActivity extends BaseActivity {

	BroadcastReceiver receiver;

	PtrClassicFrameLayout refreshLayout;
	LoadMoreListView listView;
	private View emptyView;
	TextView emptyMessage;

	EvaluateListRequest appraiseListPresenter;

	AppraiseListAdapter adapter;
	ArrayList<Appraise> appraises = new ArrayList<Appraise>();

	/**
	 * Stays -1 when the intent has no EXTRA_ACTIVITY_ID; it is forwarded unchanged to
	 * AppraiseActivity.
	 */
	long activityId = -1;
	/**
	 * Defaults to 0 when the extra is absent; a value of 1 removes the right-hand text.
	 */
	private int evalStatus = 0;

	public static final String EXTRA_EVAL_STATUS = "INTENT_EXTRA_EvalStatus";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so both fields already hold their intent values while the
		// base class runs.
		if (getIntent() != null) {
			activityId = getIntent().getLongExtra(AppraiseActivity.EXTRA_ACTIVITY_ID, -1);
			evalStatus = getIntent().getIntExtra(EXTRA_EVAL_STATUS, 0);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_apprsiselist);

		stopLocation();
		getLooper();
		getScrollListener();

		receiver = new AppraiseListRefreshReceiver(this);
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager()
				.registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_AppraiseSuccess"));

	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registered, so the manager no longer holds it.
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
		appraiseListPresenter.cancel();
		super.onDestroy();
	}

	@Override
	public String getRightText() {
		// Returns null when evalStatus is 1, instead of the "评价" (appraise) label.
		return evalStatus == 1 ? null : "评价";
	}

	@Override
	public void onRightBtnClicked(View view) {
		Intent intent = new Intent(this, AppraiseActivity.class);
		intent.putExtra(AppraiseActivity.EXTRA_ACTIVITY_ID, activityId);
		startActivity(intent);
	}

	private void stopLocation() {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (LoadMoreListView) this.findViewById(R.id.listview_vip_services);

		emptyView = this.findViewById(R.id.id_common_emptydata_view_id);
		emptyMessage = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);
		listView.setEmptyView(emptyView);
	}

	private void getLooper() {
		adapter = new AppraiseListAdapter(this);
		listView.setAdapter(adapter);

		refreshLayout.setPtrHandler(new AppraiseListPtrHandler(this));

		listView.setOnLoadMoreListener(new AppraiseListLoadMoreListener(this));

		// Posted, so the first refresh runs after onCreate; by then appraiseListPresenter,
		// assigned below, exists.
		refreshLayout.post(new AppraiseListRefreshTask(this));

		appraiseListPresenter = new AppraiseListCallback(this, this);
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
		return "评价列表";
	}

	@Override
	public int getActionBarTitleColor() {
		return getResources().getColor(R.color.color_common_textwhite);
	}

	@Override
	public int getRightTextColor() {
		return getResources().getColor(R.color.color_common_textwhite);
	}
}
