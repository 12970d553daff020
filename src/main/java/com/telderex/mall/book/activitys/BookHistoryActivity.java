/*
 * Shows the user's booking history in a pull-to-refresh list that loads more rows on scroll and
 * shows an empty-data view when there are no rows. onCreate binds the views in stopLocation.
 * getLooper then creates the list and cancel requests, the adapter, and the refresh, load-more and
 * cancel handler objects. It posts a CompleteRefreshRunnable to the refresh layout, which runs on
 * the UI thread after the current pass. Both requests are cancelled in onDestroy before the base
 * teardown.
 */
package com.telderex.mall.book.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.api.book.BookRequestListRequest;
import com.telderex.mall.api.book.CancelBookRequest;
import com.telderex.mall.book.adapter.BookRequestAdapter;
import com.telderex.mall.domain.BookRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class BookHistoryActivity extends BaseActivity {
	PtrClassicFrameLayout refreshLayout;
	LoadMoreListView listView;
	private View emptyView;
	TextView emptyMessageText;
	
	BookRequestAdapter adapter;
	ArrayList<BookRequest> requests = new ArrayList<BookRequest>();
	BookRequestListRequest loadMoreTask;
	CancelBookRequest historyTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_bookhistory);
		
		stopLocation();
		
		getLooper();
	}

	@Override
	protected boolean shouldFinishOnError() {
		return true;
	}
	
	private void stopLocation(){
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (LoadMoreListView) findViewById(R.id.listview_servicelist);
		emptyView = findViewById(R.id.id_common_emptydata_view_id);
		emptyMessageText = (TextView)emptyView.findViewById(R.id.id_common_emptydata_msg_id);
		// The list shows emptyView by itself whenever the adapter reports zero rows.
		listView.setEmptyView(emptyView);
	}
	private void getLooper(){
		historyTask = new CancelBookCallback(this, this);
		loadMoreTask = new BookHistoryLoadCallback(this, this);
		adapter = new BookRequestAdapter(this);
		adapter.setCancelListener(new BookRequestListener(this));
		listView.setAdapter(adapter);
		refreshLayout.setPtrHandler(new PullRefreshHandler(this));
		listView.setOnLoadMoreListener(new LoadMoreHandler(this));
		// Posting delays the runnable until the refresh layout has been attached and laid out.
		refreshLayout.post(new CompleteRefreshRunnable(this));
	}

	@Override
	public String getActionBarTitle() {
		return "预定历史";
	}
	
	@Override
	protected void onDestroy() {
		// The requests are cancelled before super.onDestroy runs the base teardown.
		loadMoreTask.cancel();
		historyTask.cancel();
		super.onDestroy();
	}
	

}
