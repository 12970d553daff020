/*
 * Lists past crowdfunding announcements for the relation id passed in the Intent. onCreate binds
 * the views and calls stopLocation. stopLocation wires the list adapter, the empty view, the
 * pull-to-refresh handler, the load-more listener, the request callback and item clicks, then
 * posts a refresh task. Each helper is constructed with this activity.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdResultPastListAdapter;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.PastAnnounceTypeRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class ResultPastActivity extends BaseActivity {

    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;

    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.listview_result_past)
    LoadMoreListView listviewResultPast;

    private String lastKey;
    private View emptyView;

    int pageIndex;
    String relationId;
    CrowdResultPastListAdapter adapter;

    private String lastRelationId;
    ArrayList<CrowdfundingPeriod> periods = new ArrayList<>();

    PastAnnounceTypeRequest resultPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_past_list);
        ButterKnife.bind(this);
        stopLocation();
    }

    private void stopLocation() {
        // getExtras is dereferenced directly, so the Intent must carry extras; if the
        // "mRelationId" entry is absent, relationId is left null.
        relationId = getIntent().getExtras().getString("mRelationId");
        adapter = new CrowdResultPastListAdapter(this, 1);
        listviewResultPast.setAdapter(adapter);

        // The list shows the empty-data container whenever the adapter has no items.
        listviewResultPast.setEmptyView(mIdCommonEmptydataViewId);
        rotateHeaderListViewFrame.setPtrHandler(new ResultPastRefreshHandler(this));

        listviewResultPast.setOnLoadMoreListener(new ResultPastLoadMoreListener(this));

        // The presenter is created before the refresh task is posted, so it already exists when
        // that task runs.
        resultPresenter = new ResultPastCallback(this);

        // Posting defers the first refresh to run later on the main thread, after onCreate has
        // returned, instead of starting it during setup.
        rotateHeaderListViewFrame.post(new ResultPastRefreshTask(this));

        listviewResultPast.setOnItemClickListener(new ResultPastItemClickListener(this));

    }

    @Override
    public String getActionBarTitle() {
        return "往期揭晓";
    }
}
