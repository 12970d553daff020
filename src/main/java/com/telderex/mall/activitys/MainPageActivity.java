/*
 * Home page of a mall entity: a pull-to-refresh list whose header is a MallMainPageView and whose
 * rows come from a CrowdfundingAdapter. onCreate binds views with ButterKnife, then calls
 * stopLocation, getScrollListener and getLooper in that order. The order matters because
 * getScrollListener uses pullRefreshLayout and listView, which stopLocation assigns. bindEntity
 * needs entityDetail to be set; it pushes recommendations, exchanges, treasures and wifi into the
 * adapter and header, and switches the mine button between login and logged-in. One local receiver
 * for score and coupon changes lives from onCreate to onDestroy, where both requests are also
 * cancelled.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdfundingAdapter;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.request.MallIndexDetailRequest;
import com.telderex.mall.api.brand.BrandNoticeListRequest;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.util.QrScanResultHandler;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.MallMainPageView;
import com.telderex.mall.widget.WebPopupView;
import com.telderex.mall.wifi.WifiConnector;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;
import com.yang.util.ScreenUtil;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

/**
 * 首页
 * 
 */
public class MainPageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Package-private so MainPageActivity$$ViewBinder can assign these fields directly.
	 */
	@Bind(R.id.rl_mainpage_topbar)
	RelativeLayout mRlMainpageTopbar;
	@Bind(R.id.ll_mainpage_topbar)
	LinearLayout mLlMainpageTopbar;
	@Bind(R.id.iv_mine_changebtn_location)
	ImageView mIvMineChangebtnLocation;
	@Bind(R.id.iv_mine_changebtn_arr)
	ImageView mIvMineChangebtnArr;
	@Bind(R.id.ll_mainpage_change)
	LinearLayout mLlMainpageChange;
	@Bind(R.id.iv_mine_minebtn_mine)
	ImageView mIvMineMinebtnMine;
	@Bind(R.id.ll_mainpage_mine)
	LinearLayout mLlMainpageMine;
	@Bind(R.id.tv_mainpage_change)
	TextView mTvMainpageChange;
	@Bind(R.id.tv_mainpage_mine)
	TextView mTvMainpageMine;


	/**
	 * mainPresenter is created in getScrollListener and recommendPresenter in getLooper; onDestroy
	 * cancels both.
	 */
	MallIndexDetailRequest mainPresenter;
	BrandNoticeListRequest recommendPresenter;

	PtrClassicFrameLayout pullRefreshLayout;
	LoadMoreListView listView;

	MallMainPageView headerWidget;

	/**
	 * Read by bindEntity, which dereferences it without a null check.
	 */
	public EntityDetail entityDetail;

	/**
	 * popupWindow and popupContent are created on the first showPopup call and reused afterwards.
	 */
	PopupWindow popupWindow;
	View headerView;
	private CrowdfundingAdapter homeAdapter;
	private WebPopupView popupContent;


	/**
	 * One receiver is registered for two broadcasts in onCreate and unregistered once in
	 * onDestroy.
	 */
	private BroadcastReceiver broadcastReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarIdView.setVisibility(View.GONE);
		setContentView(R.layout.activity_mainpage);

		ButterKnife.bind(this);
		// FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older devices keep the normal status
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// The header must exist before stopLocation, which adds its content view to the list. Its
		// connector must exist before onDestroy unregisters it.
		headerWidget = new MallMainPageView(this);
		headerWidget.connector = new WifiConnector(this);
		stopLocation();
		getScrollListener();
		getLooper();

		// The runnable runs on the UI thread after onCreate returns and the window is attached.
		getWindow().getDecorView().post(new MainPageRefreshRunnable(this));

		broadcastReceiver = new MainPageRefreshReceiver(this);
		LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(broadcastReceiver);
		LocalBroadcastHelper.getInstance().registerMyCouponChangeReceiver(broadcastReceiver);
	}

	
	@Override
	protected boolean shouldFinishOnError() {
		return true;
	}

	/**
	 * 初始化列表和头部视图
	 */
	private void stopLocation() {
		pullRefreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (LoadMoreListView) findViewById(R.id.listview_brand_mainpage_mainlist);
		homeAdapter = new CrowdfundingAdapter(this, false, true);
		headerView = headerWidget.getContentView();
		// The header is added before setAdapter and marked not selectable. getItemAtPosition
		// counts it, so row positions line up with adapter items.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(homeAdapter);
		listView.setOnItemClickListener(this);
	}

	private void getLooper() {
		// Only constructs the request; this line sends nothing.
		recommendPresenter = new MainPageBrandNoticeCallback(this, this);
	}

	private void getScrollListener() {
		mainPresenter = new MainPageDetailCallback(this, this);
		// The header widget receives the pull layout's scroll events.
		pullRefreshLayout.setMyOnScrollListener(headerWidget);
		StoreHouseHeader header = new StoreHouseHeader(this);
		header.setLineWidth(ScreenUtil.dip2px(getApplicationContext(), 2f));
		header.setTextColor(getResources().getColor(R.color.color_common_textwhite));
		header.setPadding(0, ScreenUtil.dip2px(getApplicationContext(), 32.0f), 0,
				ScreenUtil.dip2px(getApplicationContext(), 32.0f));
		header.initWithString("TeldeRex");
		pullRefreshLayout.setHeaderView(header);
		pullRefreshLayout.addPtrUIHandler(header);
		// Pins the list in place while the pull header is drawn above it.
		pullRefreshLayout.setPinContent(true);
		pullRefreshLayout.setPtrHandler(new MainPagePullListener(this));
		listView.setOnLoadMoreListener(new MainPageLoadMoreListener(this));
		// Posted, so the first list refresh starts after onCreate finishes.
		getWindow().getDecorView().post(new MainPageListRefreshRunnable(this));

		listView.setOnScrollListener(new MainPageScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// The two navigation targets return without calling super; every other view goes to the
		// header widget first and then to the base class.
		if (i == R.id.fl_mainpage_change) {
			Intent intent_1 = new Intent(this, AllEntityActivity.class);
			startActivity(intent_1);
		} else if (i == R.id.fl_mainpage_mine) {
			Intent intent_2 = new Intent(this, MineActivity.class);
			startActivity(intent_2);
		} else {
			headerWidget.onClick(v);
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Every result goes to both the token manager and the QR scan handler.
		TokenManager.getInstance().onActivityResult(this, requestCode, resultCode, intent, false);
		QrScanResultHandler.handleScanResult(this, requestCode, resultCode, intent, null);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(broadcastReceiver);
		headerWidget.pauseNotices();
		headerWidget.connector.unregisterReceivers();
		mainPresenter.cancel();

		recommendPresenter.cancel();
		super.onDestroy();
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The header was added with null data, so guarding null skips any position without an
		// item.
		Object object = parent.getItemAtPosition(position);
		if (object != null) {
			// Recommend items open through a push intent. Any other non-null item is cast to
			// LiuLianCoupon, so a third item type would throw ClassCastException.
			if (object instanceof Recommend) {
				Recommend recommend = (Recommend) object;
				String url = recommend.getLocation();
				// Only a non-empty location is rebuilt with the recommend parameters; an empty one
				// is passed on unchanged.
				if (!StringUtils.isEmpty(url)) {
					url = WebLauncher.buildUrl(url,
							new MainPageRecommendParams(this, recommend));
				}
				Intent intent = PushIntentHelper.createPushIntent(this, recommend.getEventType(),
						recommend.getEntityId(), recommend.getTargetId(), url);
				// When no intent is built, nothing opens. Any exception from startActivity, such
				// as ActivityNotFoundException, is caught and ignored.
				if (intent != null) {
					try {
						startActivity(intent);
					} catch (Exception e) {

					}
				}
			} else { // 进入优惠券详情
				LiuLianCoupon coupon = (LiuLianCoupon) object;
				Intent intent = new Intent(this.getApplicationContext(), CouponDetailActivity.class);
				// Opens coupon detail with this page's entity id, entity type 0 and the coupon's
				// exchange id.
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", this.entityId);
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0);
				intent.putExtra("COUPON_DETAIL_ID", coupon.getExchangeId());
				startActivity(intent);
			}
		}
	}

	void showPopup(final String url) {
		if (popupContent == null) {
			popupContent = new WebPopupView(this);
		}
		// -1 is MATCH_PARENT, so the popup fills the screen, takes focus and ignores outside
		// touches.
		if (this.popupWindow == null) {
			popupWindow = new PopupWindow(popupContent.getView(), -1,
					-1);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(com.yang.R.color.color_common_translucent_black_40));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);
			popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		}
		// The window is handed over again on every call, before the URL loads.
		popupContent.setPopupWindow(popupWindow);
		popupContent.loadUrl(url, new MainPagePopupCallback(this));

	}

	final void bindEntity() {
		// Recommendations and exchanges are always replaced, but grab treasures are replaced only
		// when present, so an earlier list survives a detail without them.
		homeAdapter.setRecommendList(entityDetail.getRecommends());
		homeAdapter.setData(entityDetail.getExchanges());
		if (entityDetail.getGrabTreasures() != null) {
			homeAdapter.setGrabTreasures(entityDetail.getGrabTreasures());
		}
		headerWidget.wifi = entityDetail.getWifi();
		headerWidget.bindEntity(entityDetail.getEntity());
		// An empty access token counts as logged out and shows the login label; any token shows
		// the mine label.
		if (StringUtils.isEmpty(TokenManager.getInstance().getAccessToken())) {
			mIvMineMinebtnMine.setImageResource(R.mipmap.ic_mine_white);
			mTvMainpageMine.setText("登录");
		} else {
			mIvMineMinebtnMine.setImageResource(R.mipmap.ic_mine_white_logined);
			mTvMainpageMine.setText("我的");
		}

	}
}
