/*
 * Adapter that shows one full-width service image per row, loaded with Glide over a placeholder,
 * followed by a trailing more cell. setServices and setShowMore change state and notify the view.
 * The more cell shows its icon only while showMore is set.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telderex.mall.domain.NewService;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;

import java.util.ArrayList;

public class ServiceListAdapter extends BaseAdapter{

	private ArrayList<NewService> services;
	
	private Activity context;
	
	boolean showMore;
	
	public ServiceListAdapter(Activity c) {
		this.context = c;
	}
	
	public void setServices(ArrayList<NewService> list) {
		services = list;
		notifyDataSetChanged();
	}
	
	public void setShowMore(boolean show) {
		showMore = show;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// One extra cell for the "more" entry; none without data, so that the empty view shows.
		return services == null ? 0 : services.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The trailing more cell and any position without data give null.
		return services == null || position >= services.size() ? null : services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_vip_services_list, parent, false);
			holder = new ServiceViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_item_vip_services_image);
			// Sets each image to the screen width and a 208:750 height. On a 1080-pixel-wide
			// screen, 1080 * 208 / 750 = 299.52, truncated to 299.
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			lp.width = ScreenUtil.getScreenWidth(context);
			lp.height = (int) (lp.width * 208/750f);
			holder.image.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}
		// Visibility is reset on every bind because a recycled view may have been hidden earlier
		// as the more cell.
		holder.image.setVisibility(View.VISIBLE);
		if(services != null && position < services.size()){
			NewService s = services.get(position);
			Glide.with(context).load(s.getImg()).asBitmap().placeholder(R.drawable.ic_recommend_placeholder).into(holder.image);
		}else{
			holder.image.setImageResource(R.mipmap.ic_vip_more);
			if (!showMore) {
				// INVISIBLE rather than GONE keeps the cell's space in the layout.
				holder.image.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	class ServiceViewHolder {
		ImageView image;
	}
}
