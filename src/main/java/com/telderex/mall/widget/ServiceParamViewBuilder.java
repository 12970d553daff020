/*
 * Builds a vertical list of name/value rows from ServiceParam entries, inflating one row layout
 * per entry. createView builds the container on the first call and returns the same instance
 * afterwards, so later changes to params are not reflected. A null params list yields an empty
 * container.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.domain.ServiceParam;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ServiceParamViewBuilder {
	private Activity activity;
	ArrayList<ServiceParam> params;
	private LinearLayout container;
	
	public ServiceParamViewBuilder(Activity activity, ArrayList<ServiceParam> params){
		this.activity=activity;
		this.params=params;
		
	}
	
	public View createView(){
		if(container==null){
			container=new LinearLayout(activity);
			container.setOrientation(LinearLayout.VERTICAL);
			if(params==null)
				return container;
			for(int i=0;i<params.size();i++){
				LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(
						R.layout.waiter_view_serviceparam_list, null);

				TextView name = (TextView) view.findViewById(R.id.waiter_tv_view_serviceparam_name);
				TextView value=(TextView) view.findViewById(R.id.waiter_tv_view_serviceparam_value);
				// Names that are null, empty or the literal text "null" leave the row's name view
				// as inflated.
				if (params.get(i).getChinese() != null
						&& params.get(i).getChinese().length() > 0
						&& !params.get(i).getChinese()
										.equals("null"))
					name.setText("" + params.get(i).getChinese());
				
				if (!StringUtils.isEmpty(params.get(i).getValue())) {
					// getType must be non-null whenever the value is non-empty.
					if (params.get(i).getType().equals("date"))
					{
						try{
							// Date values are epoch milliseconds. A value of 0 or a non-numeric
							// value leaves the view as inflated; a positive value is formatted in
							// the device's default time zone.
							long timestamp=Long.valueOf(params.get(i).getValue());
							if(timestamp>0){
								Date d=new Date(timestamp);  
								SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
								value.setText(sdf.format(d));
							}
						}catch (NumberFormatException e) {
						}
					}
					else if(params.get(i).getType().equals("image"))
						value.setText("已上传");
					else value.setText(""+params.get(i).getValue());
				}
				container.addView(view);
			}
		}
		return container;
	}
}
