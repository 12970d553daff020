/*
 * Adapter for a list of crowdfunding periods in a cart. setPeriods stores a copy of the data and
 * getCount reports its size. getView inflates the cart row layout and attaches a CartViewHolder to
 * it as the view's tag. getItem always returns null and getItemId always returns 0.
 */
package com.telderex.mall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class CrowdfundingCartAdapter extends BaseAdapter {

	private ArrayList<CrowdfundingPeriod> periods;

	private Context context;

	public CrowdfundingCartAdapter(Context c) {
		this.context = c;
	}

	/**
	 * Copies the caller's list into a new one, so later changes to the caller's list do not reach
	 * this adapter. A null argument throws from addAll, and no change notification is sent here.
	 */
	public void setPeriods(ArrayList<CrowdfundingPeriod> data) {
		this.periods = new ArrayList<CrowdfundingPeriod>();
		this.periods.addAll(data);
	}

	@Override
	public int getCount() {
		// Before setPeriods is first called the count is five rather than zero, so five rows are
		// inflated with no data behind them.
		return this.periods == null ? 5 : this.periods.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartViewHolder holder = null;
		// holder is always null here, so every row is inflated anew
		if (null == holder) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_crowdfunding_shoppingcart, parent, false);
			holder = new CartViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}

		return convertView;
	}

	static class CartViewHolder {

		CartViewHolder(View convertView) {
			TextView name = (TextView) convertView
					.findViewById(R.id.item_crowfunding_shoppingcart_name);
			ImageView image = (ImageView) convertView
					.findViewById(R.id.item_crowfunding_shoppingcart_image);
			TextView sum = (TextView) convertView
					.findViewById(R.id.item_crowfunding_shoppingcart_sum);
			TextView surplus = (TextView) convertView
					.findViewById(R.id.item_crowfunding_shoppingcart_surplus);

			TextView subtration = (TextView) convertView
					.findViewById(R.id.tv_crowdfunding_shoppingcart_sub);

			TextView count = (TextView) convertView
					.findViewById(R.id.edit_crowdfunding_shoppingcart_count);
			TextView add = (TextView) convertView
					.findViewById(R.id.tv_crowdfunding_shoppingcart_add);
		}
	}

}
