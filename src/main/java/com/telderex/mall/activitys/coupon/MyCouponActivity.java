/*
 * Shows the user's coupons in a pull-to-refresh list with paging, and opens a detail screen for a
 * tapped coupon. onCreate looks up the views, then wires the adapter, the empty view, the refresh
 * and load-more listeners and a list request, and finally queues an initial refresh. reload
 * re-triggers that refresh, and onDestroy cancels the request.
 */
package com.telderex.mall.activitys.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingAdapter;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.request.ExchangeListRequest;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class MyCouponActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    LoadMoreListView listView;
    PtrClassicFrameLayout ptrFrame;
    TextView emptyMsgView;
    private View emptyView;
    CrowdfundingAdapter couponAdapter;
    private com.android.volley.RequestQueue dataLoader;

    ArrayList<LiuLianCoupon> coupons = new ArrayList<LiuLianCoupon>();
    ExchangeListRequest presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);

        // Views must be looked up first, since getLooper dereferences listView, ptrFrame and
        // emptyView.
        stopLocation();
        getLooper();
    }

    private void stopLocation() {
        listView = (LoadMoreListView) findViewById(R.id.listview_mycoupon_list);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        emptyView = findViewById(R.id.id_common_emptydata_view_id);
        emptyView = findViewById(R.id.id_common_emptydata_view_id);
        emptyMsgView = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);


    }

    private void getLooper() {

        couponAdapter = new CrowdfundingAdapter(this, true, false);
        listView.setAdapter(couponAdapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);

        ptrFrame.setPtrHandler(new MyCouponRefreshListener(this));
        listView.setOnLoadMoreListener(new MyCouponLoadMoreListener(this));


        // The list request is kept in presenter so onDestroy can cancel it.
        presenter = new MyCouponListCallback(this, this);
        // Posting defers the first refresh to the frame's message queue, so it runs after onCreate
        // returns rather than during view setup.
        ptrFrame.post(new RefreshCouponTask(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        LiuLianCoupon coupon = (LiuLianCoupon) parent.getItemAtPosition(position);
        Intent intent = new Intent(getApplicationContext(), MyCouponDetailActivity.class);
        intent.putExtra("COUPON_DETAIL_ID", coupon.getTicket().getTicketId());

        // entityId is an inherited field; when it is empty, the tapped coupon's own entity id is
        // passed to the detail screen instead.
        if (StringUtils.isEmpty(entityId)) {
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", coupon.getEntityId());
        } else {
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        }
        startActivity(intent);
    }

    @Override
    public void reload() {

        // Triggers the frame's refresh from code, which goes through the same refresh handler as a
        // user pull.
        ptrFrame.autoRefresh();
    }

    @Override
    public String getActionBarTitle() {
        return "我的优惠券";
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request owned by this activity before the superclass teardown.
        presenter.cancel();
        super.onDestroy();
    }


}
