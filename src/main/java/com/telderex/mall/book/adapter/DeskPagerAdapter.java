/*
 * ViewPager adapter that puts desks ten to a page in ten slot views, with a no-desk panel when the
 * list is empty. Page views are pooled in recycledViews. instantiateItem takes one, inflating it
 * and wiring its click listeners only when the pool is empty, and fills it. destroyItem puts it
 * back. Pooled views are refilled rather than recreated, so notifyDataSetChanged and
 * getItemPosition use livePages and pageCount to make the pager destroy and re-create every live
 * page after a change. Desk taps go to the ItemValidator listener.
 */
package com.telderex.mall.book.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.Desk;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class DeskPagerAdapter extends PagerAdapter
			implements View.OnClickListener{
		private ArrayList<Desk> desks;
		private Desk selectedDesk;
		private ArrayList<View> recycledViews = new ArrayList<View>();
		private ItemValidator<Desk> listener;
		
		public void setListener(ItemValidator<Desk> listener) {
			this.listener = listener;
		}

		public void setSelectedDesk(Desk selectedDesk) {
			this.selectedDesk = selectedDesk;
			notifyDataSetChanged();
		}

		public void setDesks(ArrayList<Desk> desks) {
			this.desks = desks;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Pages are ceil(size / 10); for example, 23 desks give ceil(2.3) = 3. With no desks
			// there is still one page, for the no-desk panel.
			return (int)(desks != null && desks.size() > 0 
					? Math.ceil(desks.size() / 10D) : 1);
		}

		// number of pages still to be reported as changed, so each page gets rebuilt
		private int pageCount;
		// number of pages currently instantiated and not yet destroyed
		private int livePages;
		/**
		 * This records the current live page count before notifying, so getItemPosition can force
		 * that many pages to rebuild.
		 */
		@Override
		public void notifyDataSetChanged() {
			pageCount = livePages;
			super.notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returns POSITION_NONE for the first pageCount calls after a change; with 3 live
			// pages, the next 3 calls each force one page to be rebuilt, then the default answer
			// applies.
			if(pageCount > 0){
				pageCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The page object is the page view itself.
			return arg0 == arg1;
		}


		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Inflates only when the pool is empty, and wires the ten slots' click listeners only
			// here; a reused view keeps that wiring.
			if(recycledViews.size() <= 0){
				View view  = LayoutInflater.from(container.getContext())
						.inflate(R.layout.viewpager_book_desk_select, container, false);
				recycledViews.add(view);
				
				View[] deskViews = new View[10];
				LinearLayout noDeskLayout = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_nodesk);
				ImageView noDeskIcon = (ImageView)view.findViewById(R.id.iv_viewpager_book_desk_select_nodesk_ic);
				TextView noDeskTips = (TextView)view.findViewById(R.id.tv_viewpager_book_desk_select_nodesk_tips);
				LinearLayout desksLayout = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_desks);
				LinearLayout desksLayout1 = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_row1);
				LinearLayout desksLayout2 = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_row2);
				for(int i=0; i<deskViews.length; i++){
					// Maps slot index 0 to 9 to its layout id; the loop bound keeps the last
					// fallback unreachable.
					int id = (i == 0 ? R.id.view_item_book_desk_1 : i == 1 ? R.id.view_item_book_desk_2 
							: i == 2 ? R.id.view_item_book_desk_3 : i == 3 ? R.id.view_item_book_desk_4 
							: i == 4 ? R.id.view_item_book_desk_5 : i == 5 ? R.id.view_item_book_desk_6 
							: i == 6 ? R.id.view_item_book_desk_7 : i == 7 ? R.id.view_item_book_desk_8 
							: i == 8 ? R.id.view_item_book_desk_9 : i == 9 ? R.id.view_item_book_desk_10 
							:R.id.view_item_book_desk_1);
					deskViews[i] = view.findViewById(id);
					deskViews[i].setOnClickListener(this);
				}
				
			}
			View view = recycledViews.remove(0);
			fillPage(view, container, position);
			// livePages counts the pages in the container; notifyDataSetChanged reads it.
			container.addView(view, 0);
			livePages++;
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
			livePages--;
			// The destroyed view goes back into the pool for the next instantiateItem.
			recycledViews.add((View)object);
		}
		
		/**
		 * Finds the slot views again on each fill; the page position selects desks 10 * position
		 * through 10 * position + 9.
		 */
		private void fillPage(View view, ViewGroup container, int position){
			View[] deskViews = new View[10];
			LinearLayout noDeskLayout = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_nodesk);
			ImageView noDeskIcon = (ImageView)view.findViewById(R.id.iv_viewpager_book_desk_select_nodesk_ic);
			TextView noDeskTips = (TextView)view.findViewById(R.id.tv_viewpager_book_desk_select_nodesk_tips);
			LinearLayout deskss = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_desks);
			LinearLayout desksLayout1 = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_row1);
			LinearLayout desksLayout2 = (LinearLayout)view.findViewById(R.id.ll_viewpager_book_desk_select_row2);
			for(int i=0; i<deskViews.length; i++){
				int id = (i == 0 ? R.id.view_item_book_desk_1 : i == 1 ? R.id.view_item_book_desk_2 
						: i == 2 ? R.id.view_item_book_desk_3 : i == 3 ? R.id.view_item_book_desk_4 
						: i == 4 ? R.id.view_item_book_desk_5 : i == 5 ? R.id.view_item_book_desk_6 
						: i == 6 ? R.id.view_item_book_desk_7 : i == 7 ? R.id.view_item_book_desk_8 
						: i == 8 ? R.id.view_item_book_desk_9 : i == 9 ? R.id.view_item_book_desk_10 
						:R.id.view_item_book_desk_1);
				deskViews[i] = view.findViewById(id);
			}
			noDeskIcon.setEnabled(false);
			
			if(desks != null && desks.size() > 0){
				noDeskLayout.setVisibility(View.INVISIBLE);
				deskss.setVisibility(View.VISIBLE);
				// For example, position 2 with 23 desks shows desks 20 to 22 in slots 0 to 2 and
				// hides slots 3 to 9.
				int start = 10 * position;
				for(int i=start; i<start + 10; i++){
					if(i >= desks.size()){
						deskViews[i-start].setVisibility(View.INVISIBLE);
					} else {
						Desk desk = desks.get(i);
						// The desk is stored in the slot's tag for onClick to read.
						deskViews[i-start].setTag(R.integer.tag_common, desk);
						deskViews[i-start].setVisibility(View.VISIBLE);
						ImageView deskIcon = (ImageView)deskViews[i-start].findViewById(R.id.iv_item_book_desk_select_ic);
						TextView deskName = (TextView)deskViews[i-start].findViewById(R.id.tv_item_book_desk_select_name);
						deskName.setText(desk.getCode());
						// Desk type 1 gets the big icon and every other type the small one.
						if(desk.getDeskType() == 1)
							deskIcon.setImageResource(R.drawable.selector_book_ic_desk_big);
						else 
							deskIcon.setImageResource(R.drawable.selector_book_ic_desk_small);
						
						// Selection uses Desk.equals, so a different instance that compares equal
						// is still highlighted.
						if(desk.equals(selectedDesk)){
							deskIcon.setSelected(true);
						}else {
							deskIcon.setSelected(false);
						}
					}
				}
				
			} else {
				noDeskLayout.setVisibility(View.VISIBLE);
				deskss.setVisibility(View.INVISIBLE);
			}
		}


		@Override
		public void onClick(View v) {
			// Tags that are missing or are not a Desk are ignored, and the listener's return value
			// is discarded.
			Object object = v.getTag(R.integer.tag_common);
			if(object != null && object instanceof Desk){
				Desk desk = (Desk)object;
				if(listener != null)
					listener.isBlocked(desk);
			}
			
		}
	}
