/*
 * Spinner adapter listing party sizes from min to max inclusive, each shown as text. Position maps
 * to the count as min + position, and getItemId returns that count so listeners can read it from
 * the id. setRange only stores the bounds.
 */
package com.telderex.mall.book.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.telderex.mallapp.R;

public class PeopleCountAdapter extends BaseAdapter implements SpinnerAdapter{
	int min;
	int max;
	
	public void setRange(int min, int max){
		this.min = min;
		this.max = max;
	}
	@Override
	public int getCount() {
		// The range is inclusive: 1 to 10 gives 10 items, and min equal to max gives one item.
		return max - min + 1;
	}

	@Override
	public Object getItem(int arg0) {
		// There are no item objects; callers read the count through getItemId.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return min + position;
	}

	class PeopleCountHolder {
		TextView label;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		 PeopleCountHolder holder = null; 
		    if(convertView==null) {   
		      holder=new PeopleCountHolder();   
		      convertView = LayoutInflater.from(parent.getContext())
		    		  .inflate(R.layout.item_book_peoplecount_spinner, parent, false);
		      convertView.setTag(holder);
		      holder.label = (TextView)convertView.findViewById(R.id.tv_item_book_peoplecount_spinner);
		    }   
		    else   
		    {   
		      holder=(PeopleCountHolder)convertView.getTag();   
		    }   
		    //给控件设置数据   
		    holder.label.setText(""+(min+pos));
		    
		return convertView;
	}

}
