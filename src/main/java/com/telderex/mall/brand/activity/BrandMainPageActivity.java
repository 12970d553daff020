/*
 * Shows one brand's main page: a header view from BrandMainPageView above a LoadMoreListView of
 * recommendations and exchanges, with pull-to-refresh and load-more. onCreate records the brand in
 * BrandCache, reads an optional touch point, builds the views and the detail request, and then
 * posts a refresh task to run later. A cached brand, if there is one, is shown at once.
 * getScrollListener later pushes a loaded EntityDetail into both the header and the adapter. Two
 * local broadcast receivers and the header's WifiConnector live from onCreate to onDestroy.
 * Leaving the page through the back button or Back plays a circular reveal that shrinks to zero
 * before BrandMainPageExitAnimListener takes over.
 */
package com.telderex.mall.brand.activity;

import static java.lang.Math.pow;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.adapters.CrowdfundingAdapter;
import com.telderex.mall.api.brand.BrandIndexDetailRequest;
import com.telderex.mall.brand.BrandCache;
import com.telderex.mall.brand.view.BrandMainPageView;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.util.QrScanResultHandler;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.wifi.WifiConnector;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class BrandMainPageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    View rootView;
    /**
     * Read from the "touchPoint" intent extra; onBackPressed uses it as the centre of the exit
     * reveal and falls back to the top-left corner when it is null.
     */
    PointF touchPoint;

    /**
     * Request that loads the brand detail; it is created in stopLocation and cancelled in
     * onDestroy.
     */
    BrandIndexDetailRequest presenter;

    View headerContentView;

    /**
     * Starts out null; onActivityResult checks it and uses entityId instead while it or its entity
     * is missing, and getScrollListener reads from it.
     */
    EntityDetail detail;

    LoadMoreListView listView;
    PtrClassicFrameLayout refreshFrame;

    private BrandMainPageView headerPresenter;
    private CrowdfundingAdapter adapter;
    private ImageButton backButton4;
    private BroadcastReceiver entityReceiver;
    private BroadcastReceiver stateReceiver;
    private int scrollOffsetX;
    private int scrollOffsetY;

    @Override @TargetApi(Build.VERSION_CODES.LOLLIPOP) protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is applied only from API 19 on, and it is added before
        // super.onCreate and before any content view is set.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        // The shared action bar is hidden because this layout has its own back button,
        // ibtn_brand_mainpage_back.
        actionBarIdView.setVisibility(View.GONE);
        // The inflated root is kept in a field because both exit reveals animate this exact view.
        rootView = getLayoutInflater().inflate(R.layout.activity_brand_mainpage, null);

        // The brand is marked as selected in BrandCache before anything loads, using the same
        // entityId that findBrand looks up below.
        BrandCache.getInstance().setSelectedBrandId(entityId);

        if (getIntent() != null) {
            touchPoint = getIntent().getParcelableExtra("touchPoint");
        }
        setContentView(rootView);
        // getLooper creates headerPresenter and adapter, so it must come before the posted refresh
        // and before bindEntity on the next lines.
        getLooper();
        stopLocation();
        // Posting to the decor view runs the refresh later on the UI thread, after onCreate has
        // returned.
        getWindow().getDecorView().post(new BrandMainPageRefreshTask(this));
        // A cached brand fills the header right away; the network result replaces it later through
        // getScrollListener.
        NewEntity brand = BrandCache.getInstance().findBrand(entityId);
        if (brand != null) {
            headerPresenter.bindEntity(brand);
        }

        entityReceiver = new BrandMainPageUpdateReceiver(this);
        stateReceiver = new BrandMainPageRefreshReceiver(this);
        // Both receivers registered here are unregistered in onDestroy through the same
        // LocalBroadcastManager.
        LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(entityReceiver);
        LocalBroadcastHelper.getInstance().registerBookListChangeReceiver(stateReceiver);
    }

    @Override protected boolean shouldFinishOnError() {
        return true;
    }

    private void stopLocation() {
        presenter = new BrandMainPageLoadCallback(this, this);
    }

    @Override protected void onDestroy() {
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(entityReceiver);
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(stateReceiver);
        this.presenter.cancel();
        // The connector is assigned in getLooper; its own receivers are released here before the
        // activity goes away.
        headerPresenter.connector.unregisterReceivers();
        super.onDestroy();
    }

    private void getLooper() {
        backButton4 = (ImageButton) findViewById(R.id.ibtn_brand_mainpage_back);
        refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        listView = (LoadMoreListView) findViewById(R.id.listview_brand_mainpage_mainlist);
        MaterialHeader refreshHeader = new MaterialHeader(this);
        refreshHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is as
        // tall as its content.
        refreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // 32dp of top and bottom padding is converted to pixels for the current screen density.
        refreshHeader.setPadding(0, ScreenUtil.dip2px(getApplicationContext(), 32f),
                0, ScreenUtil.dip2px(getApplicationContext(), 32f));
        refreshHeader.setPtrFrameLayout(refreshFrame);
        refreshFrame.setHeaderView(refreshHeader);
        // The header is both the frame's header view and a UI handler, so it gets pull-progress
        // callbacks and can draw its animation.
        refreshFrame.addPtrUIHandler(refreshHeader);
        // Pinned content keeps the list still while only the header moves during a pull.
        refreshFrame.setPinContent(true);

        headerPresenter = new BrandMainPageView(this);
        headerPresenter.connector = new WifiConnector(this);
        // headerPresenter receives the frame's scroll callbacks.
        refreshFrame.setMyOnScrollListener(headerPresenter);
        headerContentView = headerPresenter.getContentView();
        adapter = new CrowdfundingAdapter(this, false, true);
        // The header is added before setAdapter, with null data and not selectable. As a result,
        // getItemAtPosition returns null for it and onItemClick ignores taps on it.
        listView.addHeaderView(headerContentView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        refreshFrame.setPtrHandler(new BrandMainPagePtrHandler(this));

        listView.setOnLoadMoreListener(new BrandMainPageLoadMoreListener(this));
    }

    @Override public String getActionBarTitle() {
        return null;
    }

    /**
     * Needs detail to be non-null. It copies the wifi info and entity into the header, then the
     * recommendations and exchanges into the list adapter.
     */
    final void getScrollListener() {
        headerPresenter.wifi = detail.getWifi();
        headerPresenter.bindEntity(detail.getEntity());
        adapter.setRecommendList(detail.getRecommends());
        adapter.setData(detail.getExchanges());
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Going through the parent's adapter accounts for the header row, so position does not
        // need adjusting here.
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            // Any item that is not a Recommend is cast to LiuLianCoupon and opens its coupon
            // detail by exchange id.
            if (obj instanceof Recommend) {
                Recommend recommend = (Recommend) obj;
                String location = recommend.getLocation();
                if (!StringUtils.isEmpty(location)) {
                    // A non-empty location is rebuilt by WebLauncher with parameters taken from
                    // the recommendation; an empty one is passed through as it is.
                    location = WebLauncher.buildUrl(location, new BrandMainPageRecommendParams(this, recommend));
                }
                Intent intent = PushIntentHelper.createPushIntent(this, recommend.getEventType(),
                        recommend.getEntityId(), recommend.getTargetId(), location);
                // If the push intent cannot be started, the fallback depends on the recommendation
                // type. Types 2002 and 2003 open the unmodified location in CommonWebActivity; any
                // other type opens the coupon detail for the target id.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (recommend.getRecommendType() == 2002 || recommend.getRecommendType() == 2003) {
                        Intent activityIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
                        activityIntent.putExtra("WEBURL_WEBACTIVITY_EXTRA", recommend.getLocation());
                        startActivity(activityIntent);
                    } else {
                        Intent couponIntent = new Intent(getApplicationContext(), CouponDetailActivity.class);
                        // Entity type 1 is sent with the coupon id, in the same way as the
                        // non-recommendation branch below.
                        couponIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 1);
                        couponIntent.putExtra("COUPON_DETAIL_ID", recommend.getTargetId());
                        startActivity(couponIntent);
                    }
                }
            } else {
                LiuLianCoupon coupon = (LiuLianCoupon) obj;
                Intent couponIntent = new Intent(getApplicationContext(), CouponDetailActivity.class);
                couponIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 1);
                couponIntent.putExtra("COUPON_DETAIL_ID", coupon.getExchangeId());
                startActivity(couponIntent);
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (detail != null && detail.getEntity() != null) {
            // The scan result is tied to the loaded entity's id when there is one, and otherwise
            // to the entityId the page was opened with.
            QrScanResultHandler.handleScanResult(this, requestCode, resultCode, data, detail.getEntity().getId() + "");
        } else {
            QrScanResultHandler.handleScanResult(this, requestCode, resultCode, data, entityId + "");
        }
    }

    @Override @TargetApi(Build.VERSION_CODES.LOLLIPOP) public void onClick(View v) {
        // Only the page's own back button starts the exit; super.onClick runs afterwards for every
        // view.
        if (v.getId() == R.id.ibtn_brand_mainpage_back) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // start from the screen diagonal so the reveal covers the whole window
                int radius = (int) pow(
                        pow(ScreenUtil.getScreenHeight(getApplicationContext()), 2) + pow(
                                ScreenUtil.getScreenWidth(getApplicationContext()), 2), .5);
                // The reveal is centred on the top-left corner and shrinks from the diagonal to 0.
                // On a 1080×1920 screen the radius is sqrt(1920² + 1080²) = sqrt(4852800) ≈
                // 2202.9, which the int cast makes 2202.
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(rootView, 0, 0, radius, 0);
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.start();
                // BrandMainPageExitAnimListener handles what happens after the exit reveal.
                anim.addListener(new BrandMainPageExitAnimListener(this));
            } else {
                // Below Lollipop there is no reveal, so the activity finishes at once.
                finish();
            }
        }
        super.onClick(v);
    }

    /**
     * super.onBackPressed is never called, so leaving depends on the animation listener or on
     * finish() in the branch below.
     */
    @Override @TargetApi(Build.VERSION_CODES.LOLLIPOP) public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim;
            if (touchPoint != null) {
                // The touch point's float coordinates are truncated to ints to centre the reveal
                // where the page was opened from.
                anim = ViewAnimationUtils.createCircularReveal(rootView, (int) touchPoint.x, (int) touchPoint.y,
                        (int) pow(pow(ScreenUtil.getScreenHeight(getApplicationContext()), 2) +
                                pow(ScreenUtil.getScreenWidth(getApplicationContext()), 2), .5), 0);
            } else {
                anim =
                        ViewAnimationUtils.createCircularReveal(rootView, 0, 0,
                                (int) pow(pow(ScreenUtil.getScreenHeight(getApplicationContext()), 2) +
                                        pow(ScreenUtil.getScreenWidth(getApplicationContext()), 2), .5), 0);
            }
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.start();
            anim.addListener(new BrandMainPageExitAnimListener(this));
        } else {
            finish();
        }
    }

}
