/*
 * Shows the crowdfunding periods of one category and entity in a two-column grid with
 * pull-to-refresh. The factory stores the category and entity id in the arguments bundle, and the
 * setArguments override copies them into fields. onCreateView binds the views, then builds the
 * list. That builds a request object from those fields and attaches a scroll listener and a
 * pull-to-refresh handler, each given this fragment. It also registers a local broadcast receiver,
 * which onDestroyView unregisters after unbinding the views and cancelling the request.
 */
package com.telderex.mall.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.adapters.CrowdfundingListAdapter;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.CrowdfundingCategory;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.CrowdfundingListRequest;
import com.telderex.mallapp.R;
import com.yang.util.FooterHelper;
import com.yang.view.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 展示具体的众筹活动。
 */

public class CrowdfundingListFragment extends Fragment {

    @Bind(R.id.iv_common_enptydata_icon)
    ImageView mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.listview_common_list)
    RecyclerView mListviewCommonList;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;

    private View rootView;
    /**
     * Set only by setArguments, and it must be non-null before the view is built, because
     * setupRecyclerView calls getCategoryId on it.
     */
    CrowdfundingCategory category;

    String entityId;
    CrowdfundingListRequest presenter;
    CrowdfundingListAdapter adapter;
    /**
     * Starts empty; whether it is empty when the view is built decides if a first load is posted
     * and whether the empty-data view shows.
     */
    ArrayList<CrowdfundingPeriod> periods = new ArrayList<>();

    /**
     * 返回当前展示的分类
     *
     * @return 当前展示的分类
     */
    public CrowdfundingCategory getCategory() {
        return category;
    }

    /**
     * 设置当前页展示的列表。
     *
     * @param periods 要展示的众筹期列表
     */
    public void setPeriods(ArrayList<CrowdfundingPeriod> periods) {
        // Replaces the list reference only; it is passed to the adapter the next time
        // setupRecyclerView runs.
        this.periods = periods;
    }


    public static CrowdfundingListFragment newInstance(CrowdfundingCategory category, String entityId) {
        CrowdfundingListFragment fragment = new CrowdfundingListFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        // The keys "category" and "entityId" must match the ones read back in setArguments.
        args.putString("entityId", entityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Reading here fills the fields as soon as a bundle is attached, before any lifecycle
        // callback; a null bundle would throw here.
        category = (CrowdfundingCategory) bundle.getSerializable("category");
        entityId = bundle.getString("entityId");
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
        rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_crowdfunding_list, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        receiver = new CategoryRefreshReceiver(this);
        // A new receiver is registered on every view creation, which is why onDestroyView
        // unregisters it each time.
        LocalBroadcastHelper.getInstance().registerCrowdfundingChangeReceiver(receiver);
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new CrowdfundingListAdapter(getActivity());
        adapter.setPeriods(periods);

        mListviewCommonList.setAdapter(adapter);
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        // The inner adapter holds the period data, while this wrapper replaces it as the adapter
        // the list actually shows.
        mListviewCommonList.setAdapter(wrapperAdapter);

        // is gridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The lookup is given the wrapper and the span count of 2, so it sizes rows against two
        // columns.
        layoutManager.setSpanSizeLookup(new com.cundong.recyclerview.HeaderSpanSizeLookup(wrapperAdapter, layoutManager.getSpanCount()));

        mListviewCommonList.setLayoutManager(layoutManager);
        mListviewCommonList.addOnScrollListener(new LoadMoreScrollListener(this));

        presenter = new CrowdfundingListCallback(this, entityId, category.getCategoryId());

        mRotateHeaderListViewFrame.setPtrHandler(new CrowdfundingListPtrHandler(this));

        // 启动加载数据
        if (periods.isEmpty()) {
            // Posting defers the first load until the root view is attached and laid out.
            rootView.post(new CrowdfundingListRefreshTask(this));
        }
        FooterHelper.updateFooter(getActivity(), mListviewCommonList, periods.isEmpty(), LoadMoreFooter.FooterState.Normal, null);

        // For example, a fresh fragment with no periods both schedules a load above and shows the
        // empty view with its message here.
        if (periods.isEmpty()) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText("暂时没有任何数据");
        } else {
            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
    }


    private BroadcastReceiver receiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here keeps the request from reporting back once this view is gone.
        presenter.cancel();
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
    }
}
