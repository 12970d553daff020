/*
 * List adapter for booking-history rows. Each row shows the shop, nickname, party size, dining
 * time, remark, desk type and desk name, plus a cancel view driven by the row's status. The
 * adapter is the click listener for every cancel view. The clicked row's BookRequest travels in
 * the view's tag and goes to cancelListener.onSuccess, so the owner decides what cancelling does.
 * setItems stores the given list reference and refreshes the list.
 */
package com.telderex.mall.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.BookRequest;
import com.telderex.mallapp.R;
import com.yang.util.DateUtil;

import java.util.ArrayList;

public class BookRequestAdapter extends BaseAdapter implements View.OnClickListener{
	private ArrayList<BookRequest> requests;
	private Activity activity;
	/**
	 * May be null, in which case cancel clicks are ignored.
	 */
	ResultCallback<BookRequest, String> cancelListener;
	
	public void setCancelListener(
			ResultCallback<BookRequest, String> cancelListener) {
		this.cancelListener = cancelListener;
	}

	public BookRequestAdapter(Activity activity){
		this.activity = activity;
	}
	
	public void setItems(ArrayList<BookRequest> requests) {
		this.requests = requests;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list can be shown before the first setItems
		// call.
		return requests == null ? 0 : requests.size();
	}

	@Override
	public Object getItem(int pos) {
		// Precondition: setItems has supplied a non-null list.
		return requests.get(pos);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	class ViewHolder {   
	    private TextView typeText;// 类型   
	    private TextView deskNameText;// 桌位
	    private TextView nickNameText;//昵称
	    private TextView shopNameText;//店铺名称
	    private TextView peopleCountText;//人数
	    private TextView dateText;//用餐时间
	    private TextView remarkText;//备注信息
	    private TextView cancelText;//取消按钮
	}   
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null; 
		// Rows are reused through the ViewHolder kept in the view tag, and the cancel click
		// listener is attached only when a row is inflated.
		if( convertView == null ) {
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_book_requestlist, parent , false);
			holder = new ViewHolder();
			
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_typeStr); //类型
			holder.deskNameText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_deskname); //桌号
			holder.nickNameText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_nickname);  //昵称
			holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_shopname); //店铺名称
			holder.peopleCountText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_peoplecount); //就餐人数
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_date); //就餐时间
			holder.remarkText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_remark);
			holder.cancelText = (TextView) convertView.findViewById(R.id.tv_item_book_requestlist_cancel); //取消
			holder.cancelText.setOnClickListener(this);
			
			convertView.setTag(holder);
		} else 
			holder = (ViewHolder) convertView.getTag();
		
		BookRequest request = requests.get(position);
		holder.shopNameText.setText(request.getShopName());
		holder.nickNameText.setText(request.getNickName());
		holder.peopleCountText.setText(String.format("%d", request.getPeopleNum()));
		holder.dateText.setText(DateUtil.format(request.getRepastDayTime(), "yyyy-MM-dd HH:mm"));		
		holder.remarkText.setText(request.getRemark());
		holder.typeText.setText(request.getDeskType());
		holder.deskNameText.setText(request.getDeskName());
		// The tag is set for every row, even disabled ones, so a reused view never carries an
		// earlier row's request.
		holder.cancelText.setTag(R.integer.tag_common, request);

		// Status 1 can be cancelled, while 2 and 0 are shown disabled with fixed labels; any other
		// status changes neither the text nor the enabled state.
		if(request.getStatus() == 1){				
			holder.cancelText.setEnabled(true);
			holder.cancelText.setText("取消订餐");
			holder.cancelText.setTag(R.integer.tag_common, request);
		}else if(request.getStatus() == 2){
			holder.cancelText.setEnabled(false);
			holder.cancelText.setText("已完成");
		}else if(request.getStatus() == 0){
			holder.cancelText.setEnabled(false);
			holder.cancelText.setText("已取消");
		}

		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// A click with no request tag or no listener does nothing.
		if(v.getId() == R.id.tv_item_book_requestlist_cancel) {
			final BookRequest request = (BookRequest)v.getTag(R.integer.tag_common);
			if(request != null && cancelListener != null)
				cancelListener.onSuccess(request);
		}
	}

}
