/*
 * Lists flaunt orders in a vertical RecyclerView with pull-to-refresh, load-more and an empty
 * view. onCreate reads the list type and product id extras, wraps the list adapter in a
 * header/footer adapter, attaches the scroll and refresh listeners and creates a
 * FlauntOrderPresenter. The presenter reports each paged request through onSuccess, onData,
 * onError and onCancel. Those callbacks set the footer state, merge or clear pages in the
 * adapter's order list, and show or hide the empty view by the adapter's item count.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.FlauntOrderListAdapter;
import com.telderex.mall.domain.FlauntOrder;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.presenter.FlauntOrderPresenter;
import com.telderex.mallapp.R;
import com.yang.util.FooterHelper;
import com.yang.view.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class FlauntOrderListActivity extends BaseActivity implements FlauntOrderPresenter.FlauntOrderView {

    /**
     * Intent keys read in onCreate; callers put the list type and product id under them.
     */
    public static final String EXTRA_LIST_TYPE = "INTENT_EXTRA_KEY_LISTTYPE";
    public static final String EXTRA_PRODUCT_ID = "INTENT_EXTRA_KEY_PRODUCTID";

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

    private FlauntOrderListAdapter adapter;

    String productId;
    int listType;

    FlauntOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crowdfunding_flauntorder);
        ButterKnife.bind(this);

        // A missing list type extra gives 1, and a missing product id leaves productId null.
        listType = getIntent().getIntExtra(EXTRA_LIST_TYPE,1);
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        adapter = new FlauntOrderListAdapter(this);
        mListviewCommonList.setAdapter(adapter);

        // wrapping adapter that adds header/footer support
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter headerAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        // The wrapper replaces the plain adapter on the RecyclerView, so rows are shown through
        // the header/footer adapter, while data changes are made and notified on the inner
        // adapter.
        mListviewCommonList.setAdapter(headerAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListviewCommonList.setLayoutManager(lm);
        mListviewCommonList.addOnScrollListener(new FlauntOrderListLoadMoreListener(this));
        mRotateHeaderListViewFrame.setPtrHandler(new FlauntOrderListRefreshListener(this));

        presenter = new FlauntOrderPresenter(this);

        // Posting to inflatedView runs the runnable on the main thread after the current pass,
        // once the views are attached.
        inflatedView.post(new StopFlauntOrderRefreshRunnable(this));
    }

    @Override
    public String getActionBarTitle() {
        return "晒单";
    }

    @Override
    public boolean onSuccess(PagedRequest<ArrayList<FlauntOrder>> request) {
        // Sets the footer to Loading when a request succeeds; every callback here returns false.
        FooterHelper.updateFooter(this, mListviewCommonList, adapter.getItemCount() <= 0, LoadMoreFooter.FooterState.Loading, null);
        return false;
    }

    @Override
    public boolean onData(PagedRequest<ArrayList<FlauntOrder>> request, ArrayList<FlauntOrder> data) {
        FooterHelper.updateFooter(this, mListviewCommonList, adapter.getItemCount() <= 0, LoadMoreFooter.FooterState.Normal, null);
        mRotateHeaderListViewFrame.refreshComplete();
        // A page of 1 or lower replaces the list and later pages append: page 1 with 10 orders
        // gives 10 rows, then page 2 with 10 more gives 20. A null data list adds nothing.
        if (request.page <= 1) {
            adapter.getOrders().clear();
        }
        if (data != null) {
            adapter.getOrders().addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() <= 0) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText(R.string.gcenter_str_emptydata);
        } else {
            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public boolean onError(PagedRequest<ArrayList<FlauntOrder>> request, NetError error) {
        FooterHelper.updateFooter(this, mListviewCommonList, adapter.getItemCount() <= 0, LoadMoreFooter.FooterState.Normal, null);
        mRotateHeaderListViewFrame.refreshComplete();
        if (request.page <= 1) {
            // The size is read before clear, so the removal notice covers every old row; a failed
            // first page leaves the list empty.
            adapter.notifyItemRangeRemoved(0, adapter.getOrders().size());
            adapter.getOrders().clear();
        }
        if (adapter.getItemCount() <= 0) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText(error.getInfo());
        } else {
            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public boolean onCancel(PagedRequest<ArrayList<FlauntOrder>> request) {
        // A cancelled request sets the footer to TheEnd, and falls back to the empty-data text
        // when no orders are held.
        FooterHelper.updateFooter(this, mListviewCommonList, adapter.getItemCount() <= 0, LoadMoreFooter.FooterState.TheEnd, null);
        if (adapter.getItemCount() <= 0) {
            mIdCommonEmptydataViewId.setVisibility(View.VISIBLE);
            mIdCommonEmptydataMsgId.setText(R.string.gcenter_str_emptydata);
        } else {
            mIdCommonEmptydataViewId.setVisibility(View.INVISIBLE);
        }
        return false;
    }

}
