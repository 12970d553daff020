/*
 * Lists the user's member cards in a pull-to-refresh list and opens the tapped card's brand page
 * or mall home page. stopLocation binds the views, creates the request and adapter, sets an empty
 * view, shows loading and starts with autoRefresh, so the first load goes through the pull
 * handler. reload shows loading and refreshes the request directly, and onDestroy cancels it.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.request.MemberCardListRequest;
import com.telderex.mall.brand.BrandCache;
import com.telderex.mall.brand.activity.BrandMainPageActivity;
import com.telderex.mall.brand.adapter.MemberCardAdapter;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 我的会员卡
 * 
 */
public class MemberCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	TextView cardCountText;

	private ListView listView;
	MemberCardAdapter adapter;
	/**
	 * Created in stopLocation, refreshed by reload and cancelled in onDestroy; onDestroy calls
	 * cancel without a null check.
	 */
	MemberCardListRequest presenter;
	PtrClassicFrameLayout pullRefreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_membercardlist);
		stopLocation();
	}

	/**
	 * 初始化视图并开始加载
	 */
	private void stopLocation() {
		cardCountText = (TextView) findViewById(R.id.tv_membercard_cardcount);
		listView = (ListView) findViewById(R.id.listview_membercard_list);
		listView.setOnItemClickListener(this);
		presenter = new MemberCardListCallback(this, this);
		adapter = new MemberCardAdapter(this);
		listView.setAdapter(adapter);
		// Shown in place of the list whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.id_common_emptydata_view_id));
		pullRefreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		pullRefreshLayout.setPtrHandler(new MemberCardListRefreshHandler(this));
		showLoading(true, 0, null);
		// autoRefresh runs the pull animation and triggers the refresh handler, which starts the
		// first load.
		pullRefreshLayout.autoRefresh();
	}


	@Override
	public String getActionBarTitle() {
		return "我的卡包";
	}

	@Override
	public void reload() {
		showLoading(true, 0, null);
		presenter.refresh();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Type 1 opens the brand page, type 0 opens the mall home page, and any other type does
		// nothing.
		NewEntity interest = (NewEntity) parent.getItemAtPosition(position);
		if (interest != null) {
			if (interest.getType() == 1) { // 品牌
				// The brand id is stored in BrandCache as well as passed in the intent.
				BrandCache.getInstance().setSelectedBrandId(interest.getId());
				Intent intent = new Intent(this, BrandMainPageActivity.class);
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", interest.getId());
				startActivity(intent);
			} else if (interest.getType()==0) {
				Intent intent = new Intent(this, MainPageActivity.class);
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", interest.getId());
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels the request so no result arrives after the activity is gone.
		presenter.cancel();
		super.onDestroy();
	}

}
