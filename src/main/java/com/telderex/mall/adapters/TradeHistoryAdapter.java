/*
 * Shows a list of trade records: setTrades swaps in the list and notifies the view, getCount
 * reports its size, and getView fills one row per record. It reuses inflated rows through a holder
 * kept in each row's tag.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 交易历史记录适配器
 */
public class TradeHistoryAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Null until setTrades is first called, and getCount then reports zero rows.
	 */
	private ArrayList<LiuLianTradeInfo> trades; 
	
	public TradeHistoryAdapter(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Stores the given list itself, not a copy, then notifies so the list view asks for its rows
	 * again.
	 */
	public void setTrades(ArrayList<LiuLianTradeInfo> trades){
		this.trades = trades;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return trades==null ? 0:trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeViewHolder holder = null;
		// A null convertView means no recycled row is available, so one is inflated and its child
		// views are looked up once and cached in a new holder.
		if(convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payhistory, parent,false);
			holder = new TradeViewHolder();
			//找到子控件
			holder.brandIcon = (RoundAngleImageView) convertView.findViewById(R.id.riv_item_billhistory_brandicon);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_item_billhistory_amount);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_item_billhistory_status);
			holder.brandNameText = (TextView) convertView.findViewById(R.id.tv_item_billhistory_brandname);
			holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_item_billhistory_orderid);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_item_billhistory_time);
			
			// Keeping the holder in the tag lets a recycled row skip the findViewById calls on
			// later getView calls.
			convertView.setTag(holder);
		}else{
			holder = (TradeViewHolder) convertView.getTag();
		}
		
		LiuLianTradeInfo trade = trades.get(position);
		holder.brandNameText.setText(trade.getShop_name());
		// Loads with the application context rather than the activity, and a failed load shows the
		// default icon.
		Glide.with(activity.getApplicationContext()).load(trade.getLogo()).error(R.drawable.ic_common_default_icon).into(holder.brandIcon);
		// An empty order id prints as 订单号:无, while an id such as A17 prints as 订单号:A17.
		holder.orderIdText.setText(String.format("订单号:%s", StringUtils.isEmpty(trade.getOrder_id())?"无":trade.getOrder_id()));
		holder.timeText.setText(DateUtil.formatDateWithPattern(trade.getPlace_date(), "yyyy.MM.dd HH:mm"));
		holder.amountText.setText(trade.getFinalAmount());
		holder.statusText.setText(trade.getStatusString());
		return convertView;
	}
	
	class TradeViewHolder{
		private RoundAngleImageView brandIcon;
		private TextView amountText;
		private TextView statusText;
		private TextView brandNameText;
		private TextView orderIdText;
		private TextView timeText;
	}

}
