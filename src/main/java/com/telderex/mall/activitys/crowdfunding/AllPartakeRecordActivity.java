/*
 * Activity that lists all participation records for one crowdfunding period. onCreate inflates the
 * layout, binds the views, then wires the list. The wiring sets the adapter and empty view, the
 * pull-to-refresh handler, the load-more listener and a PartakeRecordCallback presenter. Finally
 * it posts a task to the refresh frame, so the first refresh starts after onCreate has returned.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdAllPartakeRecordAdapter;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.PartakeRecordRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class AllPartakeRecordActivity extends BaseActivity {

    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.listview_result_past)
    LoadMoreListView listviewResultPast;

    private View headerView;

    int pageIndex;

    private String title;
    private String periodId;
    ArrayList<CrowdfundingPeriod> periods = new ArrayList<CrowdfundingPeriod>();
    CrowdAllPartakeRecordAdapter adapter;
    PartakeRecordRequest presenter;
    /**
     * Set from the "mPeriodId" intent extra in stopLocation.
     */
    String periodIdExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_past_list);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. stopLocation must come after binding, because it uses the bound views.
        ButterKnife.bind(this);
        stopLocation();
    }


    @Override
    public String getActionBarTitle() {
        return "所有参与记录";
    }

    private void stopLocation() {
        // getExtras() returns null when the intent carries no extras, so the starting intent must
        // supply a bundle.
        periodIdExtra = getIntent().getExtras().getString("mPeriodId");
      adapter = new CrowdAllPartakeRecordAdapter(this,1);
        listviewResultPast.setAdapter(adapter);

        // The list shows the empty-data container instead of rows whenever the adapter is empty.
        listviewResultPast.setEmptyView(mIdCommonEmptydataViewId);
        rotateHeaderListViewFrame.setPtrHandler(new AllPartakeRecordRefreshListener(this));
        listviewResultPast.setOnLoadMoreListener(new AllPartakeLoadMoreListener(this));

        presenter = new PartakeRecordCallback(this);
        // post queues the refresh task on the UI thread. It therefore runs after the presenter and
        // listeners above are in place.
        rotateHeaderListViewFrame.post(new PartakeRecordRefreshTask(this));
    }


}
