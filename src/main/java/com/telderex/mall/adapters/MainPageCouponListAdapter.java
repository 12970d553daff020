/*
 * Backs the home page coupon list with one row per coupon from the caller's list. Each row gets a
 * picture loaded through Glide into a CouponImageTarget and a validity range built from the
 * coupon's start and end times. Every bind sets the visibility of the price, validity, name and
 * remaining-count views, hiding price and name and showing the other two. Instances can be made
 * only inside the class, because its one constructor is private.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;

import java.util.ArrayList;

/**
 * 用于显示首页优惠券列表的适配器 
 */
public class MainPageCouponListAdapter extends BaseAdapter{
	
	/**
	 * 上下文环境
	 */
	Activity activity;
	
	/**
	 * 当前适配器中的数据集合
	 */
	ArrayList<LiuLianCoupon> coupons;

	/**
	 * Private with no factory shown, so instances can be built only from within this class.
	 */
	private MainPageCouponListAdapter(Activity activity) {
		super();
		// The activity is the Glide context for every image load in getView.
		this.activity = activity;
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy; null is allowed and shows an empty list.
	 */
	public void setCoupons(ArrayList<LiuLianCoupon> coupons){
		this.coupons = coupons;
		// notifyDataSetChanged makes the list call getView again, which then reads from the new
		// list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing before setCoupons is called.
		return coupons==null ? 0:coupons.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Only positions below getCount are valid; with a null list there are no such positions.
		return coupons.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so row ids cannot tell coupons apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if(convertView == null){
			// Inflated with a null parent, so layout params from the row's root element are not
			// applied.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mainpage_recommend_list,null);
			// A fresh holder is built only for a new view, so findViewById runs once per row
			// rather than on every bind.
			holder = new CouponViewHolder();
			holder.listLayout = (LinearLayout) convertView.findViewById(R.id.item_coupon_list);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_coupon_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_price);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_coupon_price);
			holder.validDateLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_validdate);
			holder.validDateText = (TextView) convertView.findViewById(R.id.tv_coupon_validdate);
			holder.remainCountText = (TextView) convertView.findViewById(R.id.tv_coupon_remaincount);
			// The holder rides on the plain tag and is read back when the row is recycled.
			convertView.setTag(holder);
		}
		else{
			holder = (CouponViewHolder) convertView.getTag();
		}
		// Data is read only after the holder is ready, for new and recycled rows alike.
		LiuLianCoupon coupon  = coupons.get(position);
		/**显示图片**/
		Glide.with(activity).load(coupon.getImgUrl()).asBitmap()
				.placeholder(R.drawable.ic_recommend_placeholder)
				.into(new CouponImageTarget(this, holder));
		
		/**显示有效期**/
		String startDateStr = coupon.getValidityStart()>0? DateUtil.formatDate(coupon.getValidityStart()):"?";
		// A start or end of zero or less shows "?", for example "? - 2024.01.01" when only the end
		// is set.
		String endDateStr = coupon.getValidityEnd()>0? DateUtil.formatDate(coupon.getValidityEnd()):"?";
		// Both parts go through the same pattern, so a coupon with neither date shows "? - ?".
		holder.validDateText.setText(String.format("%s - %s", startDateStr,endDateStr));
		
		/**隐藏面额与名称,显示有效期与剩余数目**/
		holder.priceLayout.setVisibility(View.INVISIBLE);
		// Visibility is set on every call because a recycled row may carry state from another
		// position.
		holder.validDateLayout.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the name's and price's space in the row, so the row
		// keeps the same shape while they are hidden.
		holder.name.setVisibility(View.INVISIBLE);
		holder.remainCountText.setVisibility(View.VISIBLE);
		
		return convertView;
	}

	/**
	 * Views of one coupon row, looked up once when the row is inflated and reused on recycling.
	 */
	class CouponViewHolder{
		private LinearLayout listLayout;
		ImageView image;
		private TextView name;
		private LinearLayout priceLayout;
		private TextView priceText;
		private LinearLayout validDateLayout;
		private TextView  validDateText;
		private TextView remainCountText;
	}
}
