/*
 * Coupon list screen with pull-to-refresh and load-more. The type in the intent decides whether
 * the loader is a MallCouponListCallback or a MallCouponRequestCallback. Setup binds the views,
 * attaches the adapter and the refresh and load-more listeners, and then posts a
 * RefreshCompleteRunnable on the refresh layout. Tapping a coupon with no short-language text
 * opens its detail page; any other item shows a toast.
 */
package com.telderex.mall.activitys.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingAdapter;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.net.exchange.ExchangesRequest;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class MallCouponActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 用于标记传进来的是什么类型的优惠券
     */
    public static final String EXTRA_COUPON_TYPE_KEY = "INTENT_EXTRA_KEY_COUPON_TYPE";
    public static final String EXTRA_COUPON_TITLE_KEY = "INTENT_EXTRA_KEY_COUPON_TITLE";

    /**
     * 需要请求优惠券分类
     */
    public static final int COUPON_TYPE_OTHER = 1;
    /**
     * 请求兑换分类
     */
    public static final int COUPON_TYPE_EXCHANGE = 0;
    private View emptyView;
    TextView emptyMsgView;
    LoadMoreListView listView;
    PtrClassicFrameLayout refreshLayout;
    CrowdfundingAdapter adapter;
    ArrayList<LiuLianCoupon> coupons = new ArrayList<>();
    ExchangesRequest loader;
    /**
     * Stays the exchange type when the extra is missing.
     */
    private int couponType = COUPON_TYPE_EXCHANGE;
    private String title = "兑换券";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mallcoupon);
        if (getIntent() != null) {
            couponType = getIntent().getIntExtra(EXTRA_COUPON_TYPE_KEY, COUPON_TYPE_EXCHANGE);
            // getStringExtra returns null for a missing extra, and then the setTitle call below is
            // skipped.
            title = getIntent().getStringExtra(EXTRA_COUPON_TITLE_KEY);
        }
        if (title != null) {
            setTitle(title);
        }
        // Views are bound first because getLooper uses listView, refreshLayout and emptyView.
        stopLocation();
        getLooper();
    }

    @Override
    protected boolean shouldFinishOnError() {
        return true;
    }

    private void stopLocation() {
        listView = (LoadMoreListView) findViewById(R.id.listview_mallcoupon_list);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        emptyView = findViewById(R.id.id_common_emptydata_view_id);
        emptyMsgView = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);
        // The list shows this view whenever its adapter has no items.
        listView.setEmptyView(emptyView);
    }

    private void getLooper() {
        adapter = new CrowdfundingAdapter(this, false, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyView);
        refreshLayout.setPtrHandler(new MallCouponRefreshListener(this));
        listView.setOnLoadMoreListener(new MallCouponLoadMoreListener(this));
        // Any type other than COUPON_TYPE_EXCHANGE, not only COUPON_TYPE_OTHER, gets the request
        // callback.
        if (couponType == COUPON_TYPE_EXCHANGE) {
            loader = new MallCouponListCallback(this, this);
        }else{
            loader = new MallCouponRequestCallback(this, this);
        }
        // Posting runs the runnable later from the refresh layout's queue, after setup has
        // finished.
        refreshLayout.post(new RefreshCompleteRunnable(this));
    }

    @Override
    public void onClick(View view) {


        super.onClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        LiuLianCoupon coupon = (LiuLianCoupon) view.getItemAtPosition(position);
        // A null item, or one with non-empty short-language text, shows a toast instead of opening
        // the detail page.
        if (coupon != null && StringUtils.isEmpty(coupon.getShortLanguage())) {
            Intent intent = new Intent(this.getApplicationContext(), CouponDetailActivity.class);
            // Sends entity type 0 and the exchange id; no entity id extra is added here.
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0);
            intent.putExtra("COUPON_DETAIL_ID", coupon.getExchangeId());
            startActivity(intent);
        } else {
            Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public String getActionBarTitle() {
        // Returns this fixed title even when the intent passed a different one to setTitle.
        return "兑换券";
    }

    @Override
    protected void onDestroy() {
        // The loader is cancelled before the base destroy runs.
        loader.cancel();
        super.onDestroy();
    }
}
