/*
 * Hosts the parking payment screen: a ViewPager of orders above a ParkChargingFragment, with this
 * activity acting as the fragment's ParkChargingListener. The fragment gets order, car park and
 * tips data and its payment calls through that listener. onCreate creates the fragment, sizes the
 * pager, creates the order and pay presenters, loads orders, and registers a local receiver for
 * pay results that onDestroy unregisters. Orders reload on return from the plate manager with a
 * refresh flag or from a successful payment. A failed payment with no orders closes the screen.
 */
package com.telderex.mall.park.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ParkOrderPayRequest;
import com.telderex.mall.request.carorder.CarOrderRequest;
import com.telderex.mall.domain.CarPort;
import com.telderex.mall.domain.ParkOrder;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.park.fragment.ParkChargingFragment;
import com.telderex.mallapp.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

import java.util.ArrayList;

/**
 * Activity park main
 */
public class ParkMainActivity extends BaseActivity implements ParkChargingFragment.ParkChargingListener {

    /**
     * Request codes checked in onActivityResult: REQUEST_MANAGER for the plate manager screen,
     * REQUEST_PAY for payment results.
     */
    private static final int REQUEST_MANAGER = 0, REQUEST_PAY = 1;

    private String currentOrderId;
    /**
     * Pager page index, saved and restored across recreation.
     */
    private int currentPage = 0;

    ViewPager viewPager;
    private LinearLayout parentLayout;

    private CarOrderRequest orderPresenter;
    /**
     * Read by getParkOrder and getLooper; either may be null.
     */
    ArrayList<ParkOrder> parkOrders;
    ArrayList<CarPort> carPorts;
    ParkChargingFragment chargingFragment;

    private ParkOrderPayRequest payPresenter;
    IWXAPI wxApi;

    private ParkOrder payOrder;
    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver payReceiver;

    PayOrderInfo payOrderInfo;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Page, order id and pending pay order are kept across recreation; on restore the orders
        // are reloaded in onCreate.
        outState.putInt("mCurrentPage", currentPage);
        outState.putString("mCurrentOrderId", currentOrderId);
        outState.putSerializable("mCurrentPayOrder", payOrder);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unregisters the receiver registered in onCreate and cancels both presenters before the base
     * teardown runs.
     */
    @Override
    protected void onDestroy() {
        broadcastManager.unregisterReceiver(payReceiver);
        payPresenter.cancel();
        orderPresenter.cancel();
        super.onDestroy();
    }

    /**
     * The fragment must exist before setupPager adds it, and setupPager creates orderPresenter, so
     * loadOrders can only follow it. Both the fresh and the restored path do a non-forced load.
     * The restored path first brings back the page, order id and pay order.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_main);
        chargingFragment = ParkChargingFragment.newInstance();
        initViews();
        setupPager();
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("mCurrentPage");
            currentOrderId = savedInstanceState.getString("mCurrentOrderId");
            payOrder = (ParkOrder) savedInstanceState.getSerializable("mCurrentPayOrder");
            loadOrders(false);
        } else {
            loadOrders(false);
        }
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        payReceiver = new PayResultReceiver(this);

        // Pay results arrive as local broadcasts with this action; the receiver must be
        // unregistered in onDestroy.
        broadcastManager.registerReceiver(payReceiver, new IntentFilter("WXPayResultBroadIntentAction"));
    }


    String parkTips;

    private void initViews() {
        parentLayout = (LinearLayout) findViewById(R.id.ll_gallery_park_switcher_parent);
        viewPager = (ViewPager) findViewById(R.id.gallery_park_switcher);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        // set view pager height
        View v = getLayoutInflater().inflate(R.layout.item_park_carnumber_switcher, (ViewGroup) inflatedView, false);
        // Measures one switcher item, with the screen size as upper bound, and gives the pager
        // that height, so the pager is as tall as one item.
        v.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(this), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(this), View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = v.getMeasuredHeight();
        viewPager.setLayoutParams(params);
    }

    private void setupPager() {
        // The commit is asynchronous, so the fragment's views are not ready as soon as this
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_park_main_content, chargingFragment).commit();
        parentLayout.setOnTouchListener(new MainTouchListener(this));
        viewPager.setAdapter(new OrderPagerAdapter(this));
        viewPager.addOnPageChangeListener(new OrderPageChangeListener(this));

        orderPresenter = new OrderQueryCallback(this, this);

        payPresenter = new WxPayCallback(this, this);
    }

    /**
     * Passes the entity id as text when it is not empty, else null, plus the force flag, to the
     * order presenter and runs it.
     */
    private void loadOrders(boolean force) {
        orderPresenter.setEntity(!StringUtils.isEmpty(entityId) ? ("" + entityId) : null, force).execute();
    }

    @Override
    public String getActionBarTitle() {
        return "积分停车";
    }

    @Override
    public String getRightText() {
        return "车牌管理";
    }

    @Override
    public void onRightBtnClicked(View v) {
        startActivityForResult(new Intent(this, ParkManagerActivity.class), REQUEST_MANAGER);
    }

    @Override
    public void reload() {
        loadOrders(false);
        super.reload();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
    }

    /**
     * REQUEST_MANAGER forces a reload only when the refresh extra is true. REQUEST_PAY forces a
     * reload on RESULT_OK and otherwise finishes if there are no orders to show. Other codes go to
     * the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_MANAGER:
                if (data != null && data.getBooleanExtra("INTENT_EXTRA_KEY_NEED_REFRESH", false)) {
                    // 需要刷新
                    loadOrders(true);
                }
                break;
            case REQUEST_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    loadOrders(true);
                } else if (parkOrders == null || parkOrders.size() <= 0) {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands the fragment this activity as its ErrorHandler.
     */
    @Override
    public ErrorHandler stopLocation() {
        return this;
    }

    /**
     * Returns null when the list is missing or too short, e.g. with 3 orders, position 3 gives
     * null.
     */
    @Override
    public ParkOrder getParkOrder(int position) {
        return parkOrders != null && parkOrders.size() > position ? parkOrders.get(position) : null;
    }


    @Override
    public ArrayList<CarPort> getLooper() {
        return carPorts;
    }

    /**
     * Sends the order, the entity id as text, the fragment's pay type code (0, 1 or 2) and the
     * score flag to the pay presenter, then runs it.
     */
    @Override
    public void pay(ParkOrder order, int payType, boolean bUseScore) {
        payPresenter.setOrderParams(order, "" + entityId, payType, bUseScore).execute();
    }

    /**
     * Tips text shown at the top of the fragment; null until assigned.
     */
    @Override
    public String getScrollListener() {
        return parkTips;
    }

}
