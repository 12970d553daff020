/*
 * Lists VIP activities with an image, title, address, counts and optional time, limit and status
 * rows, plus one action button. The button's text, colour and enabled state follow the activity's
 * status and the user's status. The adapter itself listens to clicks on every row's action button
 * and call view. getView stores the row's VipActivity on both views under R.integer.tag_common so
 * onClick can read it back. Clicks send a sign request through the shared ActivitySignRequest or
 * open the appraise or call screen.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.services.AppraiseListActivity;
import com.telderex.mall.activitys.services.CallMeActivity;
import com.telderex.mall.domain.VipActivity;
import com.telderex.mall.request.activity.ActivitySignRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class VipActivityListAdapter extends BaseAdapter implements View.OnClickListener{

	private ArrayList<VipActivity> activities;
	
	/**
	 * Shared by all rows; onClick sets its sign parameters and calls refresh for sign-up and
	 * sign-in clicks.
	 */
	private ActivitySignRequest api;
	
	/**
	 * Host activity for screen width, Glide, drawables and starting screens. Inside getView a
	 * local named activity shadows it, so there the field is reached as this.activity.
	 */
	private Activity activity;
	
	public VipActivityListAdapter(Activity c, ActivitySignRequest api) {
		this.activity = c;
		this.api = api;
	}
	
	public void setData(ArrayList<VipActivity> list) {
		activities = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return null == activities ? 0 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VipActivityViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_vip_activitylist, parent, false);
			holder = new VipActivityViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_item_vip_activity_image);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_status);
			holder.callText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_call);
			holder.divider = convertView.findViewById(R.id.view_vip_activitylist_divider);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_title);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_time);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_address);
			holder.registerCountText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_registercount);
			holder.signedCountLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vip_activity_signedcount);
			
			holder.registerSignButton = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_regist_sign);
			holder.limitCountLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vip_activity_limitcount);
			holder.limitCountText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_limitcount);
			
			holder.signedCountText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_signedcount);
			holder.closeTimeLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vip_activity_closetime);
			holder.closedTimeText = (TextView) convertView
					.findViewById(R.id.tv_item_vip_activity_closedtime);
			holder.startTimeLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vip_activity_starttime);
			
			// Each image takes the screen width and a 450:560 height; for a 1080-pixel screen,
			// 1080 * 450 / 560 = 867.86, truncated to 867. Sizes and listeners are set once per
			// inflated view, not on rebinding.
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			lp.width = ScreenUtil.getScreenWidth(activity);
			lp.height = (int) (lp.width * 450 / 560f);
			holder.image.setLayoutParams(lp);
			holder.registerSignButton.setOnClickListener(this);
			holder.callText.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (VipActivityViewHolder) convertView.getTag();
		}
		
		VipActivity activity = activities.get(position);
		// The click listener is shared, so the row's data rides on the views as a keyed tag and is
		// replaced each time a recycled row is bound.
		holder.callText.setTag(R.integer.tag_common, activity);
		holder.registerSignButton.setTag(R.integer.tag_common, activity);
		
		Glide.with(this.activity).load(activity.getPic()).asBitmap().placeholder(R.drawable.ic_brand_brandselect_placeholder).into(holder.image);
		holder.titleText.setText(activity.getName());
		holder.addressText.setText(activity.getAddress());
		holder.registerCountText.setText(String.format("%d", activity.getRegistration()));
		holder.signedCountText.setText(String.format("%d", activity.getSignIn()));
		// A zero or negative limit hides the limit row.
		if (activity.getLimitCount() > 0) {
			holder.limitCountLayout.setVisibility(View.VISIBLE);
			holder.limitCountText.setText(String.format("%d", activity.getLimitCount()));
		}else{
			holder.limitCountLayout.setVisibility(View.GONE);
		}
		
		// The status label, closing time and start time rows are shown only when their strings are
		// non-empty. Each branch sets visibility both ways, so a recycled row does not keep an
		// earlier row's state.
		if(!StringUtils.isEmpty(activity.getSpaceDays())) {
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(activity.getSpaceDays());
		}else{
			holder.statusText.setVisibility(View.GONE);
		}
		
		if (StringUtils.isEmpty(activity.getClosedTimeString())) {
			holder.closeTimeLayout.setVisibility(View.GONE);
		}else{
			holder.closedTimeText.setText(activity.getClosedTimeString());
			holder.closeTimeLayout.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isEmpty(activity.getActivityTime())) {
			holder.startTimeLayout.setVisibility(View.GONE);
		}else{
			holder.timeText.setText(activity.getActivityTime());
			holder.startTimeLayout.setVisibility(View.VISIBLE);
		}
		
		
		// Green is restored on every bind because a recycled row may still carry the yellow or
		// purple background set below for another activity.
		holder.registerSignButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.selector_color_telderex_new_green));
		
		
		// Each branch first sets the button's default text and enabled state for the phase, then
		// overrides them for the user statuses that allow an action.
		if (activity.getStatus() == 1) {
			//报名阶段
			holder.signedCountLayout.setVisibility(View.INVISIBLE);
			holder.statusText.setEnabled(true);
			holder.registerSignButton.setText("报名");
			holder.registerSignButton.setEnabled(true);
			
			// User status 1 in sign-up means already registered, so the button says so and is
			// disabled.
			if(activity.getUserStatus() == 1){
				holder.registerSignButton.setText("已报名");
				holder.registerSignButton.setEnabled(false);
			}
			
		} else if(activity.getStatus() == 4){
			// 报名截止阶段
			holder.registerSignButton.setEnabled(false);
			// With sign-up closed the button is disabled; only its text differs between not
			// registered (0) and registered (1).
			if (activity.getUserStatus() == 0) {
				holder.registerSignButton.setText("报名已截止");
			}else if(activity.getUserStatus() == 1){
				holder.registerSignButton.setText("已报名");
			}
		}else if (activity.getStatus() == 2) {
			// 签到阶段
			holder.signedCountLayout.setVisibility(View.VISIBLE);
			holder.statusText.setEnabled(true);
			
			holder.registerSignButton.setText("进行中");
			holder.registerSignButton.setEnabled(false);
			// A registered user (1) gets an enabled yellow sign-in button, and user status 3 gets
			// an enabled purple button for activity messages. Other users see a disabled
			// in-progress button.
			if(activity.getUserStatus() == 1){
				holder.registerSignButton.setText("签到");
				holder.registerSignButton.setEnabled(true);
				holder.registerSignButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.selector_color_telderex_new_yellow));
			}else if(activity.getUserStatus() == 3){
				holder.registerSignButton.setText("活动留言");
				holder.registerSignButton.setEnabled(true);
				holder.registerSignButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.selector_color_telderex_new_purple));
			}
		}else {
			// 活动结束
			holder.signedCountLayout.setVisibility(View.VISIBLE);
			holder.registerSignButton.setText("已结束");
			holder.registerSignButton.setEnabled(false);
			holder.statusText.setEnabled(false);
			// After the end only user status 3 keeps an enabled button, leading to the message
			// list.
			if (activity.getUserStatus() == 3) {
				holder.registerSignButton.setText("活动留言");
				holder.registerSignButton.setEnabled(true);
				holder.registerSignButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.selector_color_telderex_new_purple));
			}
		}
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The action button and the call view share this listener, so the view id decides which
		// action runs.
		if (v.getId() == R.id.tv_item_vip_activity_regist_sign) {
			VipActivity vipActivity = (VipActivity) v.getTag(R.integer.tag_common);
			if(vipActivity != null){
				if (vipActivity.getStatus() == 1) {
					//报名阶段
					api.setSignParams(vipActivity.getActivityId() + "", 1).refresh();
				}else if(vipActivity.getStatus() == 2){
					
					// In the sign-in phase, user status 1 sends the sign request with code 3.
					// Status 3 opens AppraiseListActivity with the activity id and evaluation
					// status.
					if (vipActivity.getUserStatus() == 1) {
						api.setSignParams(vipActivity.getActivityId() + "", 3).refresh();
					}else if(vipActivity.getUserStatus() == 3){
						Intent i = new Intent(this.activity, AppraiseListActivity.class);
						i.putExtra("INTENT_EXTRA_ACTIVITYID", vipActivity.getActivityId());
						i.putExtra("INTENT_EXTRA_EvalStatus", vipActivity.getEvalStatus());
						this.activity.startActivity(i);
					}
				} else {
					// For any other activity status only user status 3 acts, opening the same
					// appraise list.
					if (vipActivity.getUserStatus() == 3) {
						Intent i = new Intent(this.activity, AppraiseListActivity.class);
						i.putExtra("INTENT_EXTRA_ACTIVITYID", vipActivity.getActivityId());
						i.putExtra("INTENT_EXTRA_EvalStatus", vipActivity.getEvalStatus());
						this.activity.startActivity(i);
					}
				}
			}
		}else if (v.getId() == R.id.tv_item_vip_activity_call) {
			VipActivity vipActivity = (VipActivity) v.getTag(R.integer.tag_common);
			if (vipActivity != null) {
				// Opens CallMeActivity with the activity's custom service list as an extra.
				Intent i = new Intent(this.activity, CallMeActivity.class);
				i.putExtra("INTENT_EXTRA_CUSTOMSERVER_LIST", vipActivity.getCustomServiceList());
				this.activity.startActivity(i);
			}
		}
	}

	/**
	 * Holds a row's child views, found once at inflation and reused whenever the row is recycled.
	 */
	class VipActivityViewHolder {
		private ImageView image;
		private TextView statusText;
		private TextView callText;
		private TextView titleText;
		private TextView timeText;
		private LinearLayout startTimeLayout;
		private TextView addressText;
		private TextView registerCountText;
		private LinearLayout signedCountLayout;
		private TextView signedCountText;
		private TextView registerSignButton;
		private LinearLayout limitCountLayout;
		private TextView limitCountText;
		private LinearLayout closeTimeLayout;
		private TextView closedTimeText;
		private View divider;
	}
}
