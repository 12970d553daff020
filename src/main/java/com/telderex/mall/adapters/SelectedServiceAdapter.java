/*
 * Read-only adapter that shows one row per service with just its name, reusing recycled rows
 * through a holder stored as the row's tag. setServices swaps in a new list and redraws.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianService;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class SelectedServiceAdapter extends BaseAdapter{
	ArrayList<LiuLianService> services;
	Activity activity;
	
	public SelectedServiceAdapter(Activity activity) {
		this.activity = activity;
	}
	
	public void setServices(ArrayList<LiuLianService> services) {
		this.services = services;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached to a list view before
		// setServices is called.
		return services == null ? 0 : services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Unlike the other adapters here, which return 0, the row id is the service's own id.
		return services.get(position).getServiceId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedServiceViewHolder holder = null;
		if(convertView ==null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectedservice_list, null);
			holder = new SelectedServiceViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_item_selectedservice_name);
			convertView.setTag(holder);
		}else{
			holder = (SelectedServiceViewHolder) convertView.getTag();
		}
		
		LiuLianService service = services.get(position);
		holder.nameText.setText(service.getServiceName());
		
		return convertView;
	}
	
	
	class SelectedServiceViewHolder{
		TextView nameText;
	}
	
	
}
