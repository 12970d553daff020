/*
 * Shows a paged, pull-to-refresh list of score bills for one entity id. The id comes from the
 * arguments or the saved state and is saved again under the same key. The view is inflated first,
 * but the list is wired only when TokenManager runs the reload runnable passed to ensureLoggedIn,
 * and wiring posts an automatic refresh that starts the first load. ScoreBillListCallback is the
 * request, and it writes results straight into this fragment's bills, adapter, list and loading
 * state.
 */
package com.telderex.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telderex.mall.adapters.ScoreHistoryAdapter;
import com.telderex.mall.net.request.scores.ScoreBillRequest;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.domain.ScoreBill;
import com.telderex.mall.util.LoadingStateView;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 账单历史记录
 */
public class ScoreBillFragment extends Fragment implements AdapterView.OnItemClickListener {
    PtrClassicFrameLayout ptrFrame;
    LoadMoreListView listView;
    ScoreHistoryAdapter adapter;
    int loadingId;
    String entityId;
    /**
     * Shared with ScoreBillListCallback, which clears it and appends to it; the adapter is handed
     * this list.
     */
    ArrayList<ScoreBill> bills = new ArrayList<>();
    ScoreBillRequest presenter;
    LoadingStateView loadingHelper = new LoadingStateView();
    private View rootView;

    public static ScoreBillFragment newInstance(String entityId) {
        ScoreBillFragment instance = new ScoreBillFragment();
        Bundle args = new Bundle();
        args.putString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        instance.setArguments(args);
        return instance;
    }

    @Override public void setArguments(Bundle args) {
        // Null arguments leave entityId as it was.
        if (args != null) {
            this.entityId = args.getString("INTENT_KEY_CURRENT_ENTITY_ID");
        }
        super.setArguments(args);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // A saved state overrides the argument id. onSaveInstanceState writes that key, so it
        // carries the same id.
        if (savedInstanceState != null) {
            this.entityId = savedInstanceState.getString("INTENT_KEY_CURRENT_ENTITY_ID");
        }
        // Built with a null ErrorHandler, and before super.onCreate, so the request exists by the
        // time the view is built.
        presenter = new ScoreBillListCallback(this, null);
        super.onCreate(savedInstanceState);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the argument key, which onCreate and onCreateView read back.
        outState.putString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.entityId = savedInstanceState.getString("INTENT_KEY_CURRENT_ENTITY_ID");
        }
        // Inflated only once. ensureLoggedIn gets a runnable that calls initListView, so the
        // adapter and the list listeners are not set up until it runs.
        if (rootView == null) {
            initViews(inflater, container, savedInstanceState);
            TokenManager.getInstance()
                .ensureLoggedIn(getActivity(), new ScoreBillReloadRunnable(this), true);
        } else {
            // A reused view is removed from the container before being returned.
            container.removeView(rootView);
        }
        return rootView;
    }

    private void initViews(final LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scorebill_list, container, false);
        ptrFrame = (PtrClassicFrameLayout)rootView.findViewById(R.id.rotate_header_list_view_frame);
        listView = (LoadMoreListView)rootView.findViewById(R.id.listview_billhistory_list);
        // The loading state wraps the refresh frame, and its retry listener reloads from the first
        // page.
        loadingId = loadingHelper.attach(ptrFrame, true, true, true,
            new RetryClickListener(this));
    }

    /**
     * Must run after initViews, because it uses listView and ptrFrame;
     * ScoreBillListCallback.handleData needs the adapter made here.
     */
    void initListView() {
        adapter = new ScoreHistoryAdapter(getActivity());
        listView.setAdapter(adapter);
        ptrFrame.setPtrHandler(new ScoreBillPtrHandler(this));
        listView.setOnLoadMoreListener(new ScoreBillLoadMoreListener(this));
        // The posted automatic refresh reaches ScoreBillPtrHandler.onRefreshBegin, which makes the
        // first load.
        ptrFrame.post(new ScoreBillRefreshRunnable(this));
        listView.setOnItemClickListener(this);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to TokenManager together with the activity.
        TokenManager.getInstance()
            .onActivityResult(getActivity(), requestCode, resultCode, data, true);
    }
}
