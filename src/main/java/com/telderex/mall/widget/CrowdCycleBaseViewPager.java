/*
 * Shows a horizontal banner of caller-supplied ImageViews in a ViewPager, with a row of indicator
 * dots, and can wrap around and play automatically. setDataAt fills a BannerAdapter whose pages
 * are the ImageViews themselves, builds one dot per real page and picks the start page; the
 * page-change callbacks then keep currentPosition and the highlighted dot in step. In
 * infinite-loop mode the list must carry one extra page at each end: index 0 mirrors the last real
 * page and the last index mirrors the first. After a scroll settles, the pager jumps without
 * animation from a mirror page to its real page. onCreateView must run before the other methods
 * because it finds the views and creates the handler, and setInfiniteLoop or setAutoPlay must come
 * before setData because they change the dot count and the start page.
 */
package com.telderex.mall.widget;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telderex.mall.domain.Recommend;
import com.telderex.mallapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Support looping scrolling
 *	轮播滚动&指示器
 */
@SuppressLint("NewApi")
public class CrowdCycleBaseViewPager extends Fragment implements ViewPager.OnPageChangeListener{
	
	public interface OnItemClickListener{
		void onItemClick(Recommend Recommend ,int position,View view);
	}
	
	/**
	 * Holds the pages in adapter order, copied from the list given to setDataAt; in loop mode this
	 * includes the two mirror pages.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();
	List<Recommend> recommends;
	OnItemClickListener itemClickListener;
	CrowdADViewPager viewPager;
	/**
	 * Another pager locked by lockPager; it is made scrollable again when this pager's scroll goes
	 * idle.
	 */
	private CrowdADViewPager adPager;
	private BannerAdapter adapter;
	ContextHandler handler;
	int autoPlayDelay = 5000;
	private ImageView[] indicators;
	/**
	 * Adapter index of the page shown, after a mirror page has been mapped to its real page.
	 */
	int currentPosition = 0;
	/**
	 * True from the start of a drag until the next scroll-state change.
	 */
	boolean isDragging = false;
	private boolean infiniteLoop = false;
	boolean autoPlay = false;
	/**
	 * Time in milliseconds at which the last scroll came to rest.
	 */
	long lastScrollTime = 0;
	private FrameLayout contentLayout;

	private LinearLayout indicatorLayout;

	int pageSizeHint = 100;
	int pageSizeMax = 100 + 1;
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.crowd_view_cycle_viewpager_contet, null);
		viewPager = (CrowdADViewPager) v.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) v.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (FrameLayout) v.findViewById(R.id.layout_viewager_content);
		// setAutoPlay posts to this handler, so it must be called after onCreateView.
		handler = new CycleMessageHandler(CrowdCycleBaseViewPager.this, getActivity());
	    return v;
	}
	
	
	/**
	 * 填充轮播广告图片
	 * @param imageViews  ImageView集合 
	 * @param recommends Recommend集合obj
	 * @param itemClickListener  点击事件接口
	 */
	public void setData(List<ImageView> imageViews,List<Recommend> recommends,OnItemClickListener itemClickListener ){
		setDataAt(imageViews, recommends, itemClickListener, 0);
	}

	public void setDataAt(List<ImageView> imageViews,List<Recommend> recommends,OnItemClickListener itemClickListener,
						  int currentItem){
		this.itemClickListener = itemClickListener;
		this.recommends = recommends; 	
		this.imageViews.clear();
		// An empty list hides the whole banner and returns before any dots or adapter are built.
		if(imageViews.size() == 0){
			contentLayout.setVisibility(View.GONE);
			return;
		}
		contentLayout.setVisibility(View.VISIBLE);
		for (ImageView imageView : imageViews) {
			this.imageViews.add(imageView);
		}
		int length = imageViews.size();
		indicators = new ImageView[length];

		// In loop mode the two mirror pages get no dot, so 5 pages give 3 dots.
		if(infiniteLoop){
			length -= 2;
			indicators = new ImageView[length];
		}
		{
			indicatorLayout.removeAllViews();
			for (int i = 0; i < indicators.length; i++) {
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.crowd_view_cycle_viewpager_indicator, null);
				indicators[i] = (ImageView)view.findViewById(R.id.image_indicator);
				indicatorLayout.addView(view);
			}
		}
		
		adapter = new BannerAdapter();
		// Highlights the first dot before any page has been selected.
		updateIndicators(0);

		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);
	
		// The bound is checked against the full page count, mirrors included; in loop mode the
		// index is shifted past the leading mirror, so currentItem 2 opens page 3, the third real
		// page.
		if(currentItem >= 0 && currentItem < imageViews.size()){
			if (infiniteLoop){
				viewPager.setCurrentItem((currentItem + 1));
			}else {
				viewPager.setCurrentItem((currentItem));
			}
		}else{
			// A request out of range falls back to the first real page.
			currentItem = 0;
			if (infiniteLoop) {
				// item 1 is the first item, item[0] is the last item.
				viewPager.setCurrentItem((1));
			}else {
				viewPager.setCurrentItem((0));
			}

		}

	}
	
		
	/**
	 * Pins the indicator row to the bottom centre; these rules only take effect when its parent is
	 * a RelativeLayout.
	 */
	public void layoutIndicators() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}
	/**
	 * 是否应该无限循环.
	 * 
	 * @param infiniteLoop
	 *            默认不是无限循环
	 */
	public void setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
	}
	
	public boolean isInfiniteLoop(){
		return infiniteLoop;
	}
	
	/**
	 * Whether should play automatically <br/>
	 * 设置为自动播放,会强制为无限循环模式
	 * @param autoPlay 默认不自动播放
	 */
	public void setAutoPlay(boolean autoPlay) {
		// Loop mode is switched on even when autoPlay is false; the first auto-advance is posted
		// autoPlayDelay milliseconds later.
		this.autoPlay = autoPlay;
		setInfiniteLoop(true);
		if(autoPlay){			
			handler.postDelayed(autoPlayRunnable, autoPlayDelay);
		}
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}
	
	/**
	 * After the width and height of the full screen <br/>
	 * 将控件放大以填充会全屏布局
	 */
	public void expandToFill(){
		// getView is only non-null after onCreateView; refresh then rebuilds the pages at the new
		// height.
		getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		refresh();
	}
	
	/**
	 * Automatically play the delay interval <br/>
	 * 自动播放的延时间隔.
	 * @param autoPlayDelay  时间间隔#millisecond
	 */
	public void setAutoPlayDelay(int autoPlayDelay) {
		this.autoPlayDelay = autoPlayDelay;
	}
	
	/**
	 * 刷新内容,需在资源更新后,否则不会刷新<br/>
	 * 在强制展开/收缩布局后可调用此方法以更新视图.
	 */
	public void refresh(){
		// Does nothing before setDataAt creates an adapter; because getItemPosition returns
		// POSITION_NONE, notifyDataSetChanged makes the pager destroy and re-create every page.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	public void hide(){
		contentLayout.setVisibility(View.GONE); 
	}

	public CrowdADViewPager getViewPager() {
		return viewPager;
	}

	class BannerAdapter extends PagerAdapter {
		final CrowdCycleBaseViewPager owner = CrowdCycleBaseViewPager.this;
		private BannerAdapter() {
		}

		/**
		 * 将对应位置的ImageView添加到容器中
		 */
		public View createPage(ViewGroup container, int position) {
			// The position indexes imageViews directly, so adapter positions equal list positions,
			// mirrors included.
			ImageView imageView = imageViews.get(position);
			// A click listener is attached only if one was set when the page is instantiated.
			if(itemClickListener != null){
				imageView.setOnClickListener(new RecommendClickListener(this));
			}
			container.addView(imageView);
			return imageView;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage(container, position);
		}
		
		@Override
		public int getCount() {
			return imageViews.size();
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		 @Override
		 public void destroyItem(ViewGroup container, int position, Object object) {
			 container.removeView((View) object);
			
		 }
		 @Override
		 public int getItemPosition(Object object) {
		 	// Reporting every page as gone forces a full rebuild on each notifyDataSetChanged,
		 	// which refresh relies on.
		 	return POSITION_NONE;
		 }
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
			isDragging = true;
		} else if(arg0 == ViewPager.SCROLL_STATE_IDLE){
			if(adPager != null){
				adPager.setScrollable(true);
			}
			lastScrollTime = System.currentTimeMillis();
			viewPager.setCurrentItem(currentPosition, false);
			isDragging = false;
		} else {
			isDragging = false;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// With 3 real images plus mirrors the size is 5 and maxPosition is 4: landing on page 0
		// sets currentPosition to 3, landing on page 4 sets it to 1, and the dot index is
		// currentPosition minus 1, so it stays within 0 to 2.
		int maxPosition = imageViews.size() - 1;
		currentPosition = position;
		if (infiniteLoop) {
			if (position == 0) {
				currentPosition = maxPosition - 1;
			} else if (position == maxPosition) {
				currentPosition = 1;
			}
			// 指示器下标不计首个占位页
			position = currentPosition - 1;
		}
		updateIndicators(position);
	}
	
	/**
	 * 切换viewPager 是否可以滚动
	 * @param scrollable
	 */
	public void setPagerScrollable(boolean scrollable) {
		viewPager.setScrollable(scrollable);
	}
		
	public int getCurrentPosition(){
		return currentPosition;
	}

		/**
		 * All dots get the normal drawable, then the one at currentPosition gets the selected
		 * drawable; an index at or past the dot count leaves every dot unselected.
		 */
		private void updateIndicators(int currentPosition) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(com.yang.R.drawable.abc_list_pressed_holo_dark);
		}
		if (indicators.length <= currentPosition) {
			return;
		} else {
			indicators[currentPosition].setBackgroundResource(com.yang.R.drawable.abc_list_longpressed_holo);
		}

	}
	
	/**
	 * The task that setAutoPlay posts to the handler after autoPlayDelay.
	 */
	final Runnable autoPlayRunnable = new CycleTask(this);

	/**
	 * Disables scrolling of the given pager until this pager's next scroll goes idle; passing null
	 * clears the lock without touching any pager.
	 */
	public void lockPager(CrowdADViewPager pager){
		adPager = pager;
		if(pager != null){
			pager.setScrollable(false);
		}
	}
}
