/*
 * Renders an order's services, one row each with names, a selection checkbox in editable mode, a
 * dynamic parameter form and an optional image thumbnail. Selection lives in each service's
 * status, with 1 meaning selected. A checkbox change writes the status back into the caller's
 * service objects, refreshes all rows and calls the selection listener. setServices reports
 * emptiness through the empty listener, and a thumbnail click opens FullScreenImageBrowserActivity
 * with the service's image parameters. The editable flag is fixed at construction and decides both
 * the listener wiring and which rows get a form.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.FullScreenImageBrowserActivity;
import com.telderex.mall.domain.LiuLianService;
import com.telderex.mall.domain.ServiceParam;
import com.telderex.mall.widget.ServiceParamViewBuilder;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.Callbacks.ResultCallback;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 服务列表适配器
 */
public class OrderServiceListAdapter extends BaseAdapter implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	
	/**上下文环境**/
	private Activity activity;
	/**
	 * Fixed for the adapter's life, so every recycled row was wired under the same mode that
	 * getView binds it with.
	 */
	private boolean editable;//是否允许用户编辑
	/**当前列表的事件监听器**/
	private ResultCallback emptyListener;
	/**
	 * Called with null after every checkbox change that updates a service.
	 */
	private ResultCallback selectionListener;
	/**服务列表数据**/
	private ArrayList<LiuLianService> services;
	
	public OrderServiceListAdapter(Activity activity,boolean editable){
		this.activity = activity;
		this.editable = editable;
	}
	
	/**申请或刷新列表数据**/
	public void setServices(ArrayList<LiuLianService> services){
		// The data change is announced before the empty listener runs, so the list is already
		// updated when the callback fires.
		this.services = services;
		notifyDataSetChanged();
		// onSuccess fires for a non-empty list; onFailure fires for null or an empty list, both
		// with null.
		if(emptyListener!=null){
			if(this.services!=null && this.services.size()>0){
				emptyListener.onSuccess(null);
			}else{
				emptyListener.onFailure(null);
			}
		}
	}
	
	/**
	 * May be null, in which case setServices skips the empty report.
	 */
	public void setEmptyListener(ResultCallback listener){
		this.emptyListener = listener;
	}
	
	public void setSelectionListener(ResultCallback listener){
		this.selectionListener = listener;
	}

	@Override
	public int getCount() {
		return services==null ? 0:services.size();
	}

	@Override
	public Object getItem(int arg0) {
		return services.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The service id is used as the row id; this call throws if services is null.
		return services.get(arg0).getServiceId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder = null;
		if(convertView == null){
			// Inflated with a null parent, so the row root's layout params from XML are not
			// applied.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.waiter_item_processing_service, null);
			
			holder = new ServiceViewHolder();
			holder.serviceName = (TextView) convertView.findViewById(R.id.waiter_tv_item_processing_service_servicename);
			holder.detailName = (TextView) convertView.findViewById(R.id.waiter_tv_item_processing_service_detailname);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.waiter_checkbox_item_processing_service);
			holder.ticketImage = (RoundAngleImageView) convertView.findViewById(R.id.waiter_riv_item_processing_service_ticketimg);
			holder.paramList = (LinearLayout) convertView.findViewById(R.id.waiter_ll_item_processing_service_paramlist);
			// The change listener is attached only in editable mode; otherwise the checkbox is
			// hidden.
			if(editable){
				holder.checkBox.setOnCheckedChangeListener(this);
			}else{
				holder.checkBox.setVisibility(View.GONE);
			}
			// The click is handled here through the tag set in getView, so one listener serves
			// every row.
			holder.ticketImage.setOnClickListener(this);
			
			convertView.setTag(holder);
		}else{
			holder = (ServiceViewHolder) convertView.getTag();
		}

		//显示服务
		LiuLianService service = services.get(position);
		// A null service name shows as empty text rather than the word null.
		holder.serviceName.setText(service.getServiceName()==null ? "":service.getServiceName());
		// The text "null" counts as absent, the same as null or an empty name.
		if(service.getDetailName()!=null && service.getDetailName().length()>0 && !service.getDetailName().equals("null")){
			holder.detailName.setText(service.getDetailName()==null ? "":service.getDetailName());
		}else{
			holder.detailName.setText("");
		}
		// The tag is written before setChecked because, with the listener attached, a state change
		// fires onCheckedChanged at once, and that method reads this tag to pick the service.
		if(editable){
			//显示对应checkbox的位置
			holder.checkBox.setTag(position);
			
			// Status 1 marks a service as selected; any other value leaves it unchecked.
			if(service.getStatus() == 1){
				holder.checkBox.setChecked(true);
			}else{
				holder.checkBox.setChecked(false);
			}
		}
		
		// Hidden first so a recycled row shows the image only when this service has an image
		// parameter.
		holder.ticketImage.setVisibility(View.GONE);
		//创建动态表单
		if(editable || service.getStatus() == 1){
			// Rows get a form when the adapter is editable or the service is selected; for
			// example, a read-only adapter with status 0 falls to the else branch.
			ServiceParamViewBuilder paramViewBuilder = new ServiceParamViewBuilder(activity, service.getParam());
			// Old parameter views from a recycled row are cleared before the new form is added.
			holder.paramList.removeAllViews();
			//添加动态表单
			holder.paramList.addView(paramViewBuilder.createView());
			
			//查找图片类型的服务参数
			if(service.getParam()!=null){
				for (ServiceParam serviceParam : service.getParam()) {
					// Each parameter's type must be non-null, since equals is called on it.
					if(serviceParam.getType().equals("image")){
						// Shown as soon as an image parameter exists, even when its URL is empty
						// and the default icon is used.
						holder.ticketImage.setVisibility(View.VISIBLE);
						if(!StringUtils.isEmpty(serviceParam.getValue())){
							//如果图片网址不为空,则显示图片网址
							Glide.with(activity).load(serviceParam.getValue()).error(R.drawable.ic_common_default_icon).into(holder.ticketImage);
							//把图片参数绑定
							holder.ticketImage.setTag(R.id.id_processingorder_ticketimg_tag, service);
						}else{
							// Loading a null model makes Glide show the error icon, which replaces
							// any picture left from a recycled row; the cleared tag makes clicks
							// on it do nothing.
							Glide.with(activity).load((String) null).error(R.drawable.ic_common_default_icon).into(holder.ticketImage);
							holder.ticketImage.setTag(R.id.id_processingorder_ticketimg_tag, null);
						}
						// Only the first image parameter controls the thumbnail.
						break;
					}
				}
			}
			//hide the service param always when service is not selected and it is in detail page
		} else {
			// Unselected services in read-only mode show only a cancelled notice in place of
			// parameters.
			holder.paramList.removeAllViews();
			//Dont need any params here
			TextView infoView = new TextView(activity);
			// Built fresh on every bind; the removeAllViews call above drops the previous one.
			infoView.setText("该服务已取消");
			holder.paramList.addView(infoView);
		}
		
		// A black border marks status 1 and a gray border marks the rest; it is set each time to
		// override recycled state.
		if(service.getStatus() == 1){
			convertView.findViewById(R.id.waiter_ll_item_processing_service_parent).setBackgroundResource(R.drawable.waiter_selector_orderprocessing_service_border_black);
		}else{
			convertView.findViewById(R.id.waiter_ll_item_processing_service_parent).setBackgroundResource(R.drawable.waiter_selector_orderprocessing_service_border_gray);;
		}

		return convertView;
	}
	
	/**勾选状态改变时,更新对应服务的状态并通知监听器**/
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The switch on the view id limits this listener to the row checkbox.
		int checkBoxId = buttonView.getId();
		switch(checkBoxId){
			case R.id.waiter_checkbox_item_processing_service:
				// The row position comes from the tag written in getView; if the tag is missing,
				// the cast throws.
				int position = (Integer) buttonView.getTag();
				if(position>=0){
					LiuLianService service = services.get(position);
					if(isChecked){
						// The status is changed on the caller's own service object, so the
						// caller's list sees the new selection.
						service.setStatus(1);
					}else{
						service.setStatus(0);
					}
					// Refreshes the rows so borders and parameter forms match the new status.
					notifyDataSetChanged();
					// The listener learns only that something changed, with null as the result.
					if(selectionListener!=null){
						selectionListener.onSuccess(null);
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.waiter_riv_item_processing_service_ticketimg:
				Object tag = v.getTag(R.id.id_processingorder_ticketimg_tag);
				// The tag is set only when a non-empty image URL was shown, so thumbnails without
				// one ignore clicks.
				if(tag!=null && tag instanceof LiuLianService){
					LiuLianService service = (LiuLianService)tag;
					if(service.getParam()!=null){
						// The list holds at least the image whose URL set the tag, unless the
						// parameters changed after the row was bound.
						ArrayList<ServiceParam> params = new ArrayList<ServiceParam>();
						for (ServiceParam serviceParam : service.getParam()) {
							// Only image parameters with a non-empty value are passed to the
							// full-screen browser.
							if(serviceParam.getType().equals("image") && !StringUtils.isEmpty(serviceParam.getValue())){
								//如果图片网址不为空,加入到待查看列表中
								params.add(serviceParam);
							}
						}
						//查看大图
						Intent intent = new Intent(activity, FullScreenImageBrowserActivity.class);
						// An ArrayList resolves to putExtra's Serializable overload, so the
						// ServiceParam objects must be serializable for the intent to start.
						intent.putExtra("params", params);
						activity.startActivity(intent);
					}
				}
				break;
			
			default:
				break;
		}
	}

	
	/**
	 * One row's views, found at inflation and kept on the plain tag.
	 */
	class ServiceViewHolder {
		TextView serviceName;
		TextView detailName;
		CheckBox checkBox;
		RoundAngleImageView ticketImage;
		LinearLayout paramList;
	}
}
