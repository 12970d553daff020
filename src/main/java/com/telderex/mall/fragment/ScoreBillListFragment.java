/*
 * Shows a paged, pull-to-refresh list of trade records for one entity, and opens a trade's detail
 * screen when a row is tapped. setArguments copies the arguments given by newInstance into fields.
 * onCreate registers a broadcast receiver and builds the request callback. onCreateView inflates
 * the views only once and, after the login check, wires the adapter and the refresh and load-more
 * handlers. ScoreBillLoadCallback fills the shared tradeInfos list and switches the loading state
 * view between loading, error, empty and hidden, and broadcasts or the retry button lead back to a
 * reload.
 */
package com.telderex.mall.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telderex.mall.activitys.TradeInfoActivity;
import com.telderex.mall.adapters.TradeHistoryAdapter;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.request.api.trade.TradeListRequest;
import com.telderex.mall.util.LoadingStateView;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class ScoreBillListFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Shared with ScoreBillLoadCallback, which clears this list on first-page loads and appends
	 * later pages; it is created in the constructor, so it is never null.
	 */
	ArrayList<LiuLianTradeInfo> tradeInfos;
	String entityId;

	PtrClassicFrameLayout refreshFrame;
	LoadMoreListView listView;
	TradeHistoryAdapter adapter;
	LoadingStateView loadingHelper;
	/**
	 * Handle returned by loadingHelper.attach; each setState call passes it back to select this
	 * fragment's state view.
	 */
	int loadingId;
    /**
     * Built once in onCreate and then reused by the retry button for every reload.
     */
    TradeListRequest tradeRequest;

	private BroadcastReceiver receiver;

	// lets ScoreBillInitTask run the private setupList()
	static void runSetupList(ScoreBillListFragment fragment) {
		fragment.setupList();
	}

	/**
	 * The arguments go through setArguments, which copies both values into fields right away.
	 */
	public static ScoreBillListFragment newInstance(String entityId, boolean waitingPay) {
		ScoreBillListFragment fragment = new ScoreBillListFragment();
		Bundle args = new Bundle();
		args.putString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
		args.putBoolean("mWaittingPay", waitingPay);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The list and the state view exist from construction, so initViews and the callbacks can use
	 * them without null checks.
	 */
	public ScoreBillListFragment() {
		tradeInfos = new ArrayList<LiuLianTradeInfo>();
		loadingHelper = new LoadingStateView();
	}

    /**
     * Read from the mWaittingPay argument and sent along with each retry request.
     */
    boolean waitingPay;

@Override
public void onCreate(Bundle savedInstanceState) {
	if (savedInstanceState != null) {
		// A saved entity id takes precedence over the one from the arguments; if no id was saved,
		// the default argument of getString keeps the current value.
		entityId = savedInstanceState.getString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
	}
	// A single receiver is registered for three broadcasts, and onDestroy() unregisters it once.
	receiver = new ScoreBillReceiver(this);
	LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(receiver);
	LocalBroadcastHelper.getInstance().registerMyCouponChangeReceiver(receiver);
	LocalBroadcastHelper.getInstance().registerCashierTradeListChangeReceiver(receiver);
    // Built before onCreateView runs, so the retry listener attached there always finds a request
    // to reuse.
    this.tradeRequest = new ScoreBillLoadCallback(this, null);
	super.onCreate(savedInstanceState);
}


	@Override
	public void onDestroy() {
		// Removes the single receiver registered in onCreate, so broadcasts no longer reach a
		// destroyed fragment.
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
		super.onDestroy();
	}

@Override
public void setArguments(Bundle args) {
	// The fields are read as soon as the arguments are set, so they are ready before onCreate() or
	// onCreateView run.
	if (args != null) {
		entityId = args.getString("INTENT_KEY_CURRENT_ENTITY_ID");
        waitingPay = args.getBoolean("mWaittingPay");
	}
	super.setArguments(args);
}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			entityId = savedInstanceState.getString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
		}
        // The views are inflated only once; when the view is requested again, the existing
        // rootView is removed from container before being returned, because a view cannot have two
        // parents.
        if (rootView == null) {
            initViews(inflater, container, savedInstanceState);
            // List setup waits for the login check: ScoreBillInitTask is handed to it and calls
            // setupList when it runs.
            TokenManager.getInstance().ensureLoggedIn(getActivity(), new ScoreBillInitTask(this), true);
        }else{
            container.removeView(rootView);
        }
		return rootView;
	}

	private void initViews(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scorebill_list, container, false);
        refreshFrame = (PtrClassicFrameLayout) rootView.findViewById(R.id.rotate_header_list_view_frame);
        listView = (LoadMoreListView) rootView.findViewById(R.id.listview_billhistory_list);
        // The state view is attached over the refresh frame, and its retry action goes to
        // ScoreBillRetryListener.
        loadingId = loadingHelper.attach(refreshFrame, true, true, true, new ScoreBillRetryListener(this));
	}

	private void setupList() {

		adapter = new TradeHistoryAdapter(getActivity());
		listView.setAdapter(adapter);
		refreshFrame.setPtrHandler(new PullRefreshHandler(this));

		listView.setOnLoadMoreListener(new LoadMoreHandler(this));
		// The first load is posted to the frame so that it runs later on the UI thread, not inside
		// this call.
		refreshFrame.post(new RefreshRunnable(this));

		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reading the item through parent instead of tradeInfos keeps the position matched to the
		// adapter the list view actually holds, including any header or footer rows.
		LiuLianTradeInfo trade = (LiuLianTradeInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), TradeInfoActivity.class);
		intent.putExtra("INTENT_EXTRA_TRADEINFO", trade);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the default handling, every activity result is also handed to TokenManager along
		// with the host activity.
		TokenManager.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data, true);
	}
}
