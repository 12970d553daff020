/*
 * Runs an onboarding pager that ignores the back key and is left only through a start button taken
 * from the second inflated guide page. onCreate marks the guide as seen in the config preferences.
 * initViews then wires the pager, page indicator and button and prepares the button's entrance
 * animation. Page selection drives the button: it fades and slides in on position 1 and is hidden
 * on position 0. Tapping it opens the entity main page when a current entity is cached, otherwise
 * the locating screen, and then closes the guide.
 */
package com.telderex.mall.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.telderex.mall.cache.EntityCache;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.yang.util.ScreenUtil;

import java.util.List;

@SuppressLint("NewApi")
public class CrowdfundingGuideActivity extends Activity implements OnPageChangeListener, OnClickListener { 
	
	private static final String TAG = CrowdfundingGuideActivity.class.getName();

	private ViewPager pager;
	private CirclePageIndicator pageIndicator;

	View guidePage1;
	View guidePage2;

	/** 在引导的最后一页显示的开始按钮
	 *
	 */

	private TextView startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		//for different android version
		if (Build.VERSION.SDK_INT >= 19) {
			Window w = getWindow();
			// 透明状态栏
			w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		// The flag is cleared as soon as the guide opens, and commit writes it synchronously. A
		// guide closed before the start button is tapped still counts as seen.
		SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("isCrowdfundingFirstStart", false);
		editor.commit();

		initViews();
	}

	private void initViews() {

		guidePage1 = getLayoutInflater().inflate(R.layout.view_crowdfunding_guide_1, null);
		guidePage2 = getLayoutInflater().inflate(R.layout.view_crowdfunding_guide_2, null);
		
		pager = (ViewPager) findViewById(R.id.pager_guide);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_guide);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
		//实例化一个pagerAdapter
		List<View> list = new GuidePageList(CrowdfundingGuideActivity.this);
		pager.setAdapter(new GuidePagerAdapter(list));
		pageIndicator.setViewPager(pager);
		pageIndicator.setOnPageChangeListener(this);

		// The button is found inside guidePage2, not through the activity's findViewById.
		// updateStartButton(0) hides it for the first page before any page is selected.
		startButton = (TextView) guidePage2.findViewById(R.id.tv_crowdfunding_guide2_start);
		startButton.setOnClickListener(this);
		updateStartButton(0);

		fadeInAnimation = new AlphaAnimation(0f, 1f);
		fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		fadeInAnimation.setDuration(1000);
		fadeInAnimation.setFillEnabled(true);
		fadeInAnimation.setFillBefore(true);
		fadeInAnimation.setFillAfter(true);

		// The slide starts 50 dp below the final spot, converted with the screen density. At
		// density 2 the button rises 100 px over one second.
		slideUpAnimation = new TranslateAnimation(0, 0, 50*ScreenUtil.getDensity(getApplicationContext()), 0);
		slideUpAnimation.setDuration(1000);//设置动画持续时间  
		slideUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());


		// Passing false lets each child keep its own interpolator. Fade and slide both run for
		// 1000 ms at the same time.
		guideAnimation = new AnimationSet(false); 
		guideAnimation.addAnimation(fadeInAnimation);  
		guideAnimation.addAnimation(slideUpAnimation);
	}

	AnimationSet guideAnimation;
	Animation slideUpAnimation;
	AlphaAnimation fadeInAnimation;

	/**
	 * Only position 1 reveals and animates the button; every other position leaves it unchanged.
	 */
	private void showStartButton(int position, boolean init) {
		if(position == 1){
			startButton.setVisibility(View.VISIBLE);
			startButton.startAnimation(guideAnimation);
		}
	}

	/**
	 * Only position 0 resets the button. clearAnimation drops any running set so that INVISIBLE
	 * takes effect.
	 */
	private void updateStartButton(int position) {
		if(position == 0){
			startButton.clearAnimation();
			startButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		//nothing todo
	}



	@Override
	public void onPageSelected(int position) {
		// Show runs before update, and each acts on a different position, so at most one of them
		// changes the button per selection.
		showStartButton(position, false);
		updateStartButton(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//nothing todo
	}

	class GuidePagerAdapter extends PagerAdapter {

		private List<View> pages;

		public GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Each page view is added at index 0 and returned as its own key. That is why
		 * isViewFromObject compares by identity and destroyItem removes the same list entry.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}
	}

	/**
	 * Swallowing back leaves the start button as the only way out of the guide.
	 */
	@Override
	public void onBackPressed() {
		//不可退出
		return;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_crowdfunding_guide2_start){
			// Both paths call finish after starting the next screen, so the guide does not stay on
			// the back stack.
			NewEntity entity = EntityCache.getInstance().loadCurrentEntity();
			if(entity != null){
				Intent intent = new Intent(CrowdfundingGuideActivity.this, EntityMainPageActivity.class);
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY", entity);
				startActivity(intent);
			}else{
				Intent intent = new Intent(CrowdfundingGuideActivity.this, LocatingActivity.class);
				startActivity(intent);
			}
			finish();
		}
	}

}
