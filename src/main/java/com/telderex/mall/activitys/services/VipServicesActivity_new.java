/*
 * VIP services home: a header with a function grid and an intro image sits above a list of
 * services, and getScrollListener rebuilds both from a ServiceSetting. onCreate hides the action
 * bar and makes the status bar translucent on API 19 and later. It then finds the views, wires the
 * header, list and pull-to-refresh in getLooper, and renders once with no setting, so the page
 * starts cleared. Taps on grid items, the back button and the intro image go through onClick; list
 * taps open the activity list or the services selection.
 */
package com.telderex.mall.activitys.services;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.ServiceListAdapter;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.NewService;
import com.telderex.mall.domain.ServiceSetting;
import com.telderex.mall.request.ServiceSettingRequest;
import com.telderex.mall.util.MallFuncHandler;
import com.telderex.mall.vipservice.VIPSelectActivity;
import com.telderex.mall.vipservice.VipGuideActivity;
import com.telderex.mall.widget.MallFuncLinearLayout;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.StringUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class VipServicesActivity_new extends BaseActivity implements AdapterView.OnItemClickListener {

	int position;
	int selectedIndex;
	int headerHeight;

	ImageView headerImage;

	/**
	 * Starts null; read by getScrollListener and onItemClick.
	 */
	ServiceSetting setting;

	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	private View emptyView;
	TextView emptyMessage;

	ServiceListAdapter adapter;

	private View headerView;
	private MallFuncLinearLayout funcLayout;
	private ImageView headImage;
	private ImageView vipIntroImage;
	LinearLayout headerLayout;

	ServiceSettingRequest presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_services);

		actionBarIdView.setVisibility(View.GONE);
		// FLAG_TRANSLUCENT_STATUS exists from API 19, hence the version check.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		stopLocation();
		getLooper();
		getScrollListener();
	}

	private void stopLocation() {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
		listView = (ListView) findViewById(R.id.listview_vip_services);

		emptyView = this.findViewById(R.id.id_common_emptydata_view_id);
		emptyMessage = (TextView) emptyView.findViewById(R.id.id_common_emptydata_msg_id);
		listView.setEmptyView(emptyView);

		// Inflated with listView as parent but not attached, so it takes the list's layout params;
		// addHeaderView adds it later.
		headerView = getLayoutInflater().inflate(R.layout.header_vip_services, listView, false);

		funcLayout = (MallFuncLinearLayout) headerView.findViewById(R.id.ll_vip_services_funcs);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.rl_vip_services_header);
		headImage = (ImageView) headerView.findViewById(R.id.iv_vip_services_headimg);

		funcLayout.setmNeedDivider(false);
		vipIntroImage = (ImageView) headerView.findViewById(R.id.iv_vip_services_vipintroduct);
	}

	private void getLooper() {
		refreshLayout.setPinContent(true);
		// Posted, so VipServicesHeaderResizeTask runs after onCreate returns rather than during
		// it.
		headerLayout.post(new VipServicesHeaderResizeTask(this));
		refreshLayout.setMyOnScrollListener(new VipServicesOffsetListener(this));
		// Added before setAdapter, which older ListView versions require for header views.
		listView.addHeaderView(headerView);

		adapter = new ServiceListAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		refreshLayout.setPtrHandler(new VipServicesPtrHandler(this));

		// Posted like the resize task; presenter, created on the next line, exists before the
		// posted task runs.
		refreshLayout.post(new VipServicesRefreshTask(this));

		presenter = new VipServicesSettingCallback(this, this);
	}

	/**
	 * Rebuilds the header and list from setting. With no setting, the grid and the list are
	 * cleared, so the list's empty view shows.
	 */
	final void getScrollListener() {
		if (setting == null) {
			funcLayout.removeAllViews();
			adapter.setServices(null);
			adapter.setShowMore(true);
		}
		else {
			// Backgrounds cycle by position with i % 3: items 0, 1 and 2 get the three drawables
			// in order, and item 3 starts again with the first.
			int[] resIds = {R.drawable.selector_common_btn_bg, R.drawable.selector_common_btn_bg_midgray, R.drawable.selector_common_btn_bg_moregray,};

			if (setting.getIntroList() != null && setting.getIntroList().size() > 0) {
				ArrayList<View> introViews = new ArrayList<>();

				for (int i = 0; i < setting.getIntroList().size(); i++) {
					EntitySettingFunc func = setting.getIntroList().get(i);

					LinearLayout view = (LinearLayout) (getLayoutInflater().inflate(R.layout.view_mall_func_item, funcLayout, false));
					view.setBackgroundResource(resIds[i % resIds.length]);

					// Each item's icon is resized to a square of the big icon dimension, with a
					// half margin below and no margin above.
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.findViewById(R.id.iv_mall_func_item_icon).getLayoutParams();
					params.width = (int) getResources().getDimension(R.dimen.dim_ailiulian_func_icon_size_big);
					params.height = params.width;
					params.bottomMargin = (int) getResources().getDimension(R.dimen.dim_ailiulian_common_margin_half);
					params.topMargin = 0;
					view.findViewById(R.id.iv_mall_func_item_icon).setLayoutParams(params);

					func.bindBtnWithFunc(this, view);
					// The tag carries the func so that onClick can recover it from the view.
					view.setTag(func);
					view.setOnClickListener(this);

					introViews.add(view);

				}
				funcLayout.setFuncView(introViews);

			}
			else {
				// An empty or missing intro list clears the grid.
				funcLayout.removeAllViews();
			}

			// With an intro image, the service list is emptied and showMore is false. Without one,
			// the setting's own service list shows with showMore true.
			if (!StringUtils.isEmpty(setting.getVipIntroduce())) {

				Glide.with(this).load(setting.getVipIntroduce()).asBitmap().into(vipIntroImage);

				adapter.setServices(new ArrayList<NewService>());
				adapter.setShowMore(false);
			}
			else {
				adapter.setShowMore(true);
				adapter.setServices(setting.getServiceList());
			}

		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// The three checks are independent ifs, and super.onClick runs for every click.
		if (id == R.id.id_view_mall_func_item) {
			EntitySettingFunc func = (EntitySettingFunc) v.getTag();
			// Grid taps only act when the view carries an EntitySettingFunc tag.
			if (func != null) {
				MallFuncHandler.handleFuncClick(func, this, null, false, null, null, v);
			}
		}

		if (id == R.id.ibtn_mall_mainpage_back) {
			finish();
		}

		if (id == R.id.iv_vip_services_vipintroduct) {
			startActivity(new Intent(this, VipGuideActivity.class));
		}

		super.onClick(v);
	}

	@Override
	protected boolean shouldFinishOnError() {
		return true;
	}

	@Override
	public void reload() {
		refreshLayout.autoRefresh();
	}

	@Override
	public String getActionBarTitle() {
		return "VIP服务";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//活动列表
		NewService item = (NewService) parent.getItemAtPosition(position);
		// Header rows added with addHeaderView(View) have null data, so a tap on the header gives
		// a null item. With one header, position 0 then fails the headerViewsCount check and
		// nothing happens. Only items of type "activity" open a screen.
		if (item != null) {
			if ("activity".equals(item.getType())) {
				Intent intent = new Intent(this, ActivityListActivity.class);
				startActivity(intent);
			}
		} else if (position >= listView.getHeaderViewsCount() && StringUtils.isEmpty(setting.getVipIntroduce())) {
			// The "more" cell: the member's services, to order.
			startActivity(new Intent(this, VIPSelectActivity.class));
		}
	}

}
