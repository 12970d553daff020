/*
 * Shows a crowdfunding history list inside a pull-to-refresh frame with load-more paging, and
 * opens a detail or award screen when a row is tapped. newInstance stores type, title and entityId
 * as arguments, and the setArguments override copies them into fields at once. onAttach requires
 * the host activity to supply an ErrorHandler, which setupListView hands to the request it builds
 * after the adapter, handlers and empty view are set. The receiver and request created with the
 * view are released again in onDestroyView.
 */
package com.telderex.mall.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.activitys.crowdfunding.AwardFictitiousStatusActivity;
import com.telderex.mall.activitys.crowdfunding.AwardStatusActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.adapters.CrowdfundingHistoryListAdapter;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.crowdfunding.PartakePeriodListRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class CrowdfundingHistoryFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    @Bind(R.id.iv_common_enptydata_icon)
    ImageView mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.listview_crowdfunding_history)
    LoadMoreListView mListviewCrowdfundingHistory;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;

    private View rootView;
    private String title;

    String entityId;
    PartakePeriodListRequest presenter;
    CrowdfundingHistoryListAdapter adapter;
    ArrayList<CrowdfundingPeriod> periods = new ArrayList<>();
    /**
     * type is passed to the adapter and decides in onItemClick which screen a tap opens: 3 selects
     * the award screens, any other value the period screen.
     */
    int type;

    /**
     * Set in onAttach; setupListView reads it, which relies on onAttach running before
     * onCreateView.
     */
    private HistoryFragmentListener host;

    public interface HistoryFragmentListener {
        ErrorHandler getPresenter();
    }


    /**
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * Starts the frame's autoRefresh, so it needs bound views and is only valid between
     * onCreateView and onDestroyView.
     */
    public void stopRefreshing() {
        mRotateHeaderListViewFrame.autoRefresh();
    }

    public static CrowdfundingHistoryFragment newInstance(int type, String title, String entityId) {
        CrowdfundingHistoryFragment fragment = new CrowdfundingHistoryFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("entityId", entityId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the values as soon as the arguments are set, so title, entityId and type are ready
     * before any lifecycle callback; a missing int key yields 0, and a null bundle throws here
     * before super is reached.
     */
    @Override
    public void setArguments(Bundle bundle) {
        title = bundle.getString("title");
        entityId = bundle.getString("entityId");
        type = bundle.getInt("type");
        super.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_crowdfunding_history, container, false);
        ButterKnife.bind(this, rootView);
        setupListView();

        // registers the crowdfunding change receiver
        receiver = new CrowdfundingTypeReceiver(this);
        LocalBroadcastHelper.getInstance().registerWonCrowdfundingChangeReceiver(receiver);
        return rootView;
    }

    private void setupListView() {
        adapter = new CrowdfundingHistoryListAdapter(getActivity(), type);
        mListviewCrowdfundingHistory.setAdapter(adapter);
        mListviewCrowdfundingHistory.setOnItemClickListener(this);
        mListviewCrowdfundingHistory.setEmptyView(mIdCommonEmptydataViewId);
        mRotateHeaderListViewFrame.setPtrHandler(new CrowdfundingPtrHandler(this));
        mListviewCrowdfundingHistory.setOnLoadMoreListener(new CrowdfundingLoadMoreListener(this));

        // Kept in a field because onDestroyView cancels it, so each created view owns one request.
        presenter = new CrowdfundingPeriodCallback(this, host.getPresenter());

        // Posting runs the first refresh on the UI thread after onCreateView has returned, not
        // during inflation.
        mRotateHeaderListViewFrame.post(new CrowdfundingStopRefreshRunnable(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for any activity that does not implement HistoryFragmentListener; it
            // is rethrown with a message naming the requirement.
            host = (HistoryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement CrowdfundingHistoryFragmentInterface");
        }
    }


    private BroadcastReceiver receiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the request from setupListView and removes the receiver registered in
        // onCreateView, pairing each created view with one cleanup; the bound fields are already
        // null after unbind.
        presenter.cancel();
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Any type but 3 opens PeriodInfoActivity with the period id and the product's relation
        // id; type 3 opens an award screen with the period id and the whole period object.
        if (type != 3) {
            CrowdfundingPeriod period = (CrowdfundingPeriod) adapterView.getItemAtPosition(position);
            CrowdfundingPeriod tempPeriod = period;
            // A null item leaves the tap without effect.
            if (tempPeriod == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), PeriodInfoActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_PERIODID",
                    tempPeriod.getPeriodId());
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONID",
                    tempPeriod.getProduct().getRelationId());
            startActivity(intent);
        } else {
            CrowdfundingPeriod period = (CrowdfundingPeriod) adapterView.getItemAtPosition(position);
            CrowdfundingPeriod tempPeriod = period;
            if (tempPeriod == null) {
                return;
            }
            // Concatenating with an empty string turns the product type into text, and its first
            // two characters choose the screen. For example, 3012 gives "3012", then "30" and
            // AwardFictitiousStatusActivity, while a one-character value such as 5 gives "" and
            // AwardStatusActivity.
            String productType = tempPeriod.getProduct().getProductType() + "";
            String tempProductType = (productType.length() > 1 ? productType
                    .substring(0, 2) : "");
            Intent intent;
            if ("30".equals(tempProductType)) {
                intent = new Intent(getActivity(), AwardFictitiousStatusActivity.class);
            } else {
                intent = new Intent(getActivity(), AwardStatusActivity.class);
            }
            intent.putExtra("INTENT_EXTRA_KEY_PERIODID",
                    tempPeriod.getPeriodId());
            intent.putExtra("INTENT_EXTRA_KEY_PERIOD",
                    tempPeriod);
            startActivity(intent);
        }
    }
}
