/*
 * Lists services, each with a checkbox, a grade view and, once ticked, a grid of option buttons.
 * Ticking a row stores a PlaceOrderNode in checkedNodes, and that entry alone decides both the
 * tick and whether the grid shows. Each option button opens a popup through
 * ServiceParamClickListener, and ServiceParamResultCallback writes the pick into sonSelections and
 * redraws, so getView can label the button with the picked value. Callers read the outcome through
 * getCheckedNodes and getSonSelections.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianService;
import com.telderex.mall.domain.PlaceOrderNode;
import com.telderex.mall.domain.ServiceParam;
import com.telderex.mall.domain.Service_Son;
import com.telderex.mall.widget.LiuLianGradeView;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceSelectAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{
	private ArrayList<LiuLianService> services;
	/**
	 * Both this map and sonSelections are keyed by row position. setServices clears neither, so
	 * their entries stay tied to positions rather than to particular services.
	 */
	private HashMap<Integer, PlaceOrderNode> checkedNodes = new HashMap<Integer, PlaceOrderNode>();
	
	/**
	 * 选择的服务的服务项
	 */
	HashMap<Integer, HashMap<Integer, Service_Son>> sonSelections = new HashMap<Integer,HashMap<Integer,Service_Son>>();
	Activity activity;
	
	public ServiceSelectAdapter(Activity activity){
		this.activity = activity;
	}
	
	public HashMap<Integer, HashMap<Integer, Service_Son>> getSonSelections() {
		return sonSelections;
	}
	
	public HashMap<Integer, PlaceOrderNode> getCheckedNodes() {
		return checkedNodes;
	}
	
	/**
	 * Swaps in a new list and redraws, leaving checkedNodes and sonSelections as they are.
	 */
	public void setServices(ArrayList<LiuLianService> services){
		this.services = services;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return services == null ? 0 : services.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		ServiceSelectViewHolder holder = null;
		if(view ==null){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipservice_select, null);
			holder = new ServiceSelectViewHolder();
			
			holder.nameText = (TextView)view.findViewById(R.id.tv_item_service_select_servicename);
			holder.checkBox = (CheckBox)view.findViewById(R.id.checkbox_item_service_select);
			holder.tipsText = (TextView)view.findViewById(R.id.tv_item_service_select_servicetips);
			holder.paramGrid = (GridLayout)view.findViewById(R.id.gridLayout_item_service_select);
			holder.gradeView = (LiuLianGradeView)view.findViewById(R.id.gradeview_item_service_select);
			
			// Attached once per inflated row. Later setChecked calls in getView also reach
			// onCheckedChanged.
			holder.checkBox.setOnCheckedChangeListener(this);
			
			view.setTag(holder);
		}else{
			holder = (ServiceSelectViewHolder) view.getTag();
		}
		
		LiuLianService service = services.get(position);
		// Set before setChecked because a state change fires onCheckedChanged, which reads this
		// tag to find the row. With the listener attached, re-ticking a recycled row puts a fresh
		// node for the same service, and unticking removes an absent key, so the map's content
		// stays the same.
		holder.checkBox.setTag(position);
		holder.nameText.setText(service.getServiceName());
		holder.tipsText.setText(service.getContent());
		if(checkedNodes.get(position)!=null){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		/*
		 * 处理服务授权等级显示
		 */
		holder.gradeView.setmGrade(service.getMemberLevel());
		// A getIsHave value of 1 enables the checkbox and shows the grade in colour. Any other
		// value greys the grade out and blocks ticking.
		if(service.getIsHave()==1){
			holder.gradeView.setGray(false);
			holder.checkBox.setEnabled(true);
		}else{
			holder.gradeView.setGray(true);
			holder.checkBox.setEnabled(false);
		}
		
		// The grid shows only when the service has params and the row is ticked. Otherwise it is
		// hidden.
		if(service.getParam() !=null && service.getParam().size()>0 && checkedNodes.get(position) != null){
			holder.paramGrid.setVisibility(View.VISIBLE);
			
			// When the row has no picks yet, a new map is used but not stored.
			// ServiceParamResultCallback puts it into sonSelections on the first pick.
			HashMap<Integer, Service_Son> sonMap = sonSelections.get(position);
			if(sonMap==null){
				sonMap = new HashMap<Integer, Service_Son>();
			}
			// Cleared because a recycled grid still holds the previous row's buttons.
			holder.paramGrid.removeAllViews();
			for(int i=0; i<service.getParam().size(); i++){
				// i is the param's index in the full list, including params that get no button.
				// Picks are stored and looked up by that index.
				final ServiceParam param  = service.getParam().get(i);
				//每个可选择的服务项生成一个下拉按钮
				if(param.getType().equals("select") && param.getPojo() != null && param.getPojo().size()>0){
					GridLayout.LayoutParams rowSpec = new GridLayout.LayoutParams();
					// Sizes are given in dp and scaled by the screen density. At density 2.0 the
					// width of 140 becomes 280 px, each margin of 4 becomes 8 px, and the 24-unit
					// arrow icon becomes 48 px.
					rowSpec.width = (int) (140.0F * ScreenUtil.getDensity(activity.getApplicationContext()));
					rowSpec.height = (int) activity.getResources().getDimension(R.dimen.dim_ailiulian_common_btnheight_large);
					int margin = (int) (4.0F * ScreenUtil.getDensity(activity.getApplicationContext()));
					rowSpec.rightMargin = margin;
					rowSpec.topMargin = margin;
					rowSpec.leftMargin = margin;
					rowSpec.bottomMargin = margin;
					
					FrameLayout frameLayout = new FrameLayout(activity);
					frameLayout.setBackgroundResource(R.drawable.selector_common_bluebtn_bg);
					
					final Button paramBtn = new Button(activity);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.CENTER;
					Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_common_arr_down_white);
					drawable.setBounds(0, 0, (int) (24.0F * ScreenUtil.getDensity(activity.getApplicationContext())), (int) (24.0F * ScreenUtil.getDensity(activity.getApplicationContext())));
					paramBtn.setCompoundDrawables(null, null, drawable, null);
					paramBtn.setBackgroundDrawable(null);
					paramBtn.setText(param.getChinese());
					paramBtn.setTextColor(Color.WHITE);
					frameLayout.addView(paramBtn,params);
					
					holder.paramGrid.addView(frameLayout,rowSpec);
					
					// The button starts with the param's label and changes to the option whose key
					// matches the stored pick.
					Service_Son son = sonMap.get(i);
					if(son!=null){
						for(ServiceParam.Pojo pojo : param.getPojo()){
							if(pojo.getKey() == son.getValue()){
								paramBtn.setText(pojo.getValue());
							}
						}
					}
					
					// Every button in a row shares the same sonMap, so picks for different params
					// of one service end up in one map.
					paramBtn.setOnClickListener(new ServiceParamClickListener(this, param, sonMap, i, position));
				}
			}
			
			
			
		}else{
			holder.paramGrid.setVisibility(View.GONE);
		}
		
		
		
		
		return view;
	}

	class  ServiceSelectViewHolder{
		TextView nameText;
		CheckBox checkBox;
		TextView tipsText;
		GridLayout paramGrid;
		LiuLianGradeView gradeView;
	}
	
	
	
	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		// The tag was set in getView before any setChecked, so it is the position of the row
		// currently bound.
		int position = (Integer) btn.getTag();
		// Ticking records the service's id and type under its position. Unticking removes only
		// that entry and leaves sonSelections alone, so ticking the row again brings back the
		// earlier picks.
		if(isChecked){
			PlaceOrderNode placeOrderNode = new PlaceOrderNode();
			LiuLianService service = services.get(position);
			placeOrderNode.setId(service.getServiceId());
			placeOrderNode.setType(service.getType());
			
			checkedNodes.put(position, placeOrderNode);
			
	
		}else{
			checkedNodes.remove(position);
		}
		
		// Redraws so the option grid appears or disappears with the tick.
		notifyDataSetChanged();
	}
}
