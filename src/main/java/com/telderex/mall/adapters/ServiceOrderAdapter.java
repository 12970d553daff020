/*
 * Shows service orders as rows with the waiter's avatar and name, the order's start time, a status
 * text and, for some statuses, a star rating. Two inputs decide how a row looks: whether a waiter
 * is assigned, and the numeric status. The status text comes from
 * LiuLianServiceOrder.OrderStatusStr or CommentStatusStr. Every branch sets the avatar, each text
 * view and the rating bar's visibility, so a recycled row carries nothing over from its previous
 * order.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class ServiceOrderAdapter extends BaseAdapter {
	private ArrayList<LiuLianServiceOrder> orders;
	private Activity activity;

	public ServiceOrderAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setOrders(ArrayList<LiuLianServiceOrder> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty until setOrders is called.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceOrderViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_servicelist, null);
			holder = new ServiceOrderViewHolder();
			holder.avatar = (RoundAngleImageView) convertView.findViewById(R.id.riv_item_servicelist_avatar);
			holder.waiterName = (TextView) convertView.findViewById(R.id.tv_item_servicelist_waitername);
			holder.orderTime = (TextView) convertView.findViewById(R.id.tv_item_servicelist_ordertime);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar_item_servicelist);
			
			holder.orderStatus = (TextView) convertView.findViewById(R.id.tv_item_servicelist_orderStatus);
			
			convertView.setTag(holder);
		} else {
			holder = (ServiceOrderViewHolder) convertView.getTag();
		}
		
		LiuLianServiceOrder order = orders.get(position);
		// With no waiter, the row shows the default avatar, a fixed placeholder name and a hidden
		// rating. The status text comes from OrderStatusStr whatever the status is.
		if (order.getWaiter() == null) {
			holder.avatar.setImageResource(R.drawable.ic_common_default_avatar);
			holder.waiterName.setText("暂未被接单");
			holder.orderTime.setText(DateUtil.formatDateTime(order.getGmtStart()));
			holder.ratingBar.setVisibility(View.GONE);
			holder.orderStatus.setText(LiuLianServiceOrder.OrderStatusStr.get(order.getStatus()));
		} else {
			// If the portrait fails to load, the default avatar is shown instead.
			Glide.with(activity).load(order.getWaiter().getPortrait()).error(R.drawable.ic_common_default_avatar).into(holder.avatar);
			holder.waiterName.setText(order.getWaiter().getStaffName());
			holder.orderTime.setText(DateUtil.formatDateTime(order.getGmtStart()));
			
			// Statuses 3 and 7 show an empty rating of 0 stars with CommentStatusStr text.
			// Statuses 4 and 8 show the order's appraise star, so a value of 4 fills four stars.
			// Any other status hides the rating and uses OrderStatusStr, as in the no-waiter case.
			if(order.getStatus() == 3 || order.getStatus() == 7) {
				holder.ratingBar.setVisibility(View.VISIBLE);
				holder.ratingBar.setRating(0);
				holder.orderStatus.setText(LiuLianServiceOrder.CommentStatusStr.get(order.getStatus()));
			}else if(order.getStatus() == 4 || order.getStatus() == 8){
				holder.ratingBar.setVisibility(View.VISIBLE);
				holder.ratingBar.setRating((float)order.getAppraiseStar());
				holder.orderStatus.setText(LiuLianServiceOrder.CommentStatusStr.get(order.getStatus()));
			}else{
				holder.ratingBar.setVisibility(View.GONE);
				holder.orderStatus.setText(LiuLianServiceOrder.OrderStatusStr.get(order.getStatus()));
			}
		}
		
		return convertView;
	}

	class ServiceOrderViewHolder {
		RoundAngleImageView avatar;
		TextView waiterName;
		TextView orderTime;
		RatingBar ratingBar;
		TextView orderStatus;
	}
	


}
