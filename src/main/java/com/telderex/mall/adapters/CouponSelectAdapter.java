/*
 * Backs a list of coupons the user can tick. Each row shows an image loaded through Glide, a name,
 * a validity range and a checkbox. The selection lives in selectedCoupons, and the checkboxes are
 * drawn only from it: getView reads it, and a row click toggles the coupon in it after asking the
 * ItemValidator listener, then redraws every row. Each bound row carries its position as a keyed
 * tag so onClick can find its coupon, and callers read the result through getSelectedCoupons.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class CouponSelectAdapter extends BaseAdapter implements View.OnClickListener {
	private ArrayList<LiuLianCoupon> coupons;
	/**
	 * Starts empty, not null. Membership is tested with contains, so whether a coupon counts as
	 * selected rests on the coupon's equals.
	 */
	private ArrayList<LiuLianCoupon> selectedCoupons = new ArrayList<LiuLianCoupon>();

	private Activity activity;
	private ItemValidator<LiuLianCoupon> listener;
	
	public CouponSelectAdapter(Activity activity) {
		this.activity = activity;
	}
	
	public void setCoupons(ArrayList<LiuLianCoupon> coupons) {
		this.coupons = coupons;
		notifyDataSetChanged();
	}
	
	public ArrayList<LiuLianCoupon> getSelectedCoupons(){
	    return selectedCoupons;
	}
	
	/**
	 * Keeps the given list itself, so later row clicks add to and remove from the caller's list.
	 * Null is accepted and is replaced by a new list on the first selecting click.
	 */
	public void setSelectedCoupons(ArrayList<LiuLianCoupon> coupons){
		this.selectedCoupons = coupons;
	}

	/**
	 * Must be set before any row is clicked, because onClick calls the listener without a null
	 * check. A toggle happens only when the listener's check returns true.
	 */
	public void setListener(ItemValidator<LiuLianCoupon> listener){
		this.listener = listener;
	}	
	
	
	@Override
	public int getCount() {
		int length = 0;
		if (coupons != null) {
			length += coupons.size();
		}
		return length;
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_discount_coupon, parent, false);
			holder = new CouponViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_item_select_discount_coupon);
			holder.couponImage = (ImageView) convertView.findViewById(R.id.iv_coupon_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.validDateLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_validdate);
			holder.validDateText = (TextView) convertView.findViewById(R.id.tv_coupon_validdate);
			// The adapter listens for clicks on the whole row. This is set once, when the row is
			// inflated, and onClick finds the coupon from the position tag set below.
			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		LiuLianCoupon coupon = coupons.get(position);
		// Rewritten on every bind because recycled rows move to new positions. onClick reads this
		// keyed tag, which is kept apart from the holder tag.
		convertView.setTag(R.id.id_common_coupon_item_id, position);


		// A new target is made on every bind. asBitmap() makes Glide deliver a Bitmap, which is
		// the type CouponSelectImageTarget casts the resource to.
		Glide.with(activity)
        .load(coupon.getImgUrl())
        .asBitmap().placeholder(R.drawable.ic_recommend_placeholder)
        .into(new CouponSelectImageTarget(this, holder));
	
		
		if(!StringUtils.isEmpty(coupon.getName())) {
			holder.nameText.setText(coupon.getName());
		}
		holder.validDateText.setText(String.format("%s-%s", 
				DateUtil.format(coupon.getValidityStart(), "yyyy.MM.dd"),
				DateUtil.format(coupon.getValidityEnd(), "yyyy.MM.dd")
				));
		// The checkbox only mirrors selectedCoupons. It is reset on every bind so a recycled row
		// never keeps the previous coupon's tick.
		boolean checked = selectedCoupons == null ? false : selectedCoupons.contains(coupon);
		holder.checkBox.setChecked(checked);
		
		return convertView;
	}

	class CouponViewHolder {
		private CheckBox checkBox;
		ImageView couponImage;
		private TextView nameText;
		private TextView validDateText;
		private LinearLayout validDateLayout;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch(viewId) {
		// Only clicks from a view with this id are handled; the listener is attached to the row
		// inflated in getView.
		case R.id.item_select_discount_coupon:
			Integer tagId = (Integer) v.getTag(R.id.id_common_coupon_item_id);
			if(tagId != null) {
				int position = tagId.intValue();
				
				// A selected coupon is removed only if listener.isRequired returns true, and is
				// then passed to isAllowed. An unselected one is added only if isReadOnly returns
				// true, and is then passed to isBlocked.
				if(selectedCoupons != null && selectedCoupons.contains(coupons.get(position)) ) {
					
					//已选中,校验通过后取消选择
					if(listener.isRequired(coupons.get(position))){
						selectedCoupons.remove(coupons.get(position));
						listener.isAllowed(coupons.get(position));
					}
					
				} else {
					
					//未选中,校验通过后加入选择
					if(listener.isReadOnly(coupons.get(position))){
						if(selectedCoupons == null)
							selectedCoupons = new ArrayList<LiuLianCoupon>();
						
						selectedCoupons.add(coupons.get(position));
						listener.isBlocked(coupons.get(position));
						
					}

				}
				
				// Redraws all rows so every checkbox matches the changed selection.
				notifyDataSetChanged();
			} 
			break;
		}
	}
	
}
