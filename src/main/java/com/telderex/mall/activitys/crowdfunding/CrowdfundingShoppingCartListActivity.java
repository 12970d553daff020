/*
 * Shows a shopping-cart list with pull-to-refresh, load-more and an empty view. onCreate binds the
 * layout, then stopLocation creates the request object. getLooper then builds the adapter and
 * attaches the refresh and load-more listeners, each of which is given this activity.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingCartAdapter;
import com.telderex.mall.request.crowdfunding.PastAnnounceRelationRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdfundingShoppingCartListActivity extends BaseActivity {
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.listview_result_past)
    LoadMoreListView listviewShoppingCart;


    /**
     * Declared as PastAnnounceRelationRequest but holds the CrowdfundingShoppingCartCallback that
     * stopLocation creates.
     */
    PastAnnounceRelationRequest presenter;
    private String cartKey;
    private String cartTitle;

    private CrowdfundingCartAdapter adapter;
    String cartId;
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_past_list);
        ButterKnife.bind(this);

        // The request object is created before the listeners that receive this activity are
        // attached.
        stopLocation();

        getLooper();
    }

    private void stopLocation() {
        presenter = new CrowdfundingShoppingCartCallback(this);
    }

    private void getLooper() {

        adapter = new CrowdfundingCartAdapter(this);
        listviewShoppingCart.setAdapter(adapter);
        // Registers the shared empty-data layout with the list, which then controls its
        // visibility.
        listviewShoppingCart.setEmptyView(mIdCommonEmptydataViewId);
        rotateHeaderListViewFrame.setPtrHandler(new CrowdfundingShoppingCartRefreshListener(this));
        listviewShoppingCart.setOnLoadMoreListener(new CrowdfundingShoppingCartLoadMoreListener(this));

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; this override only adds finishing on the
        // crowd_funding_classify_sub_back id.
        super.onClick(v);
        if (v.getId() == R.id.crowd_funding_classify_sub_back) {
            finish();
        }
    }

    @Override
    public String getRightText() {
        // Label for the action bar's right button.
        return "编辑";
    }

    @Override
    public String getActionBarTitle() {
        return "清单";
    }
}
