/*
 * Runs a three-page swipeable introduction shown on first launch. onCreate marks the
 * "isFirstStart" preference false, then initViews inflates the three page layouts, hands them to
 * the pager through GuidePagerAdapter, and builds the shared animation objects. Page changes
 * arrive through the CirclePageIndicator, and onPageSelected plays the entering page's animations
 * with startPageAnimation before resetPage hides and clears the other two pages. The page views
 * live as long as the activity, so visibility set on a page persists until resetPage changes it.
 */
package com.telderex.mall.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mallapp.R;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.yang.util.ScreenUtil;

import java.util.List;

/**
 * 新安装或者升级之后第一次启动打开启动导航界面
 */
@SuppressLint("NewApi")
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private static final String TAG = GuideActivity.class.getName();
	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;

	View guide1View;
	View guide2View;
	View guide3View;

	private ImageView guide1CircleImage;
	private ImageView guide1PayImage;
	private ImageView guide1HandImage;
	private ImageView guide1TextImage;

	private ImageView guide2CircleImage;
	private ImageView guide2MoneyImage;
	private ImageView guide2BillImage;
	private ImageView guide2TextImage;

	private ImageView guide3LogoImage;
	private TextView guide3EnterText;
	private ImageView guide3CityImage;
	private ImageView guide3TextImage;

	/**
	 * Shared animation instances: animSetGuide1Text is started on the first page's text, the
	 * second page's text and the third page's logo, and fadeIn is a child of all three sets.
	 */
	Animation slideInLeft;
	Animation slideInRight;
	AnimationSet animSetGuide1Text;

	Animation scaleAnim;
	AlphaAnimation fadeIn;
	AlphaAnimation fadeInSlow;

	Animation floatAnimMoney;
	AnimationSet animSetGuide2Money;
	Animation floatAnimBill;
	AnimationSet animSetGuide2Bill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window styling is applied before super.onCreate. API 21 and up color the status and
		// navigation bars, API 19 and 20 make both bars translucent instead, and older versions
		// keep the default.
		if(Build.VERSION.SDK_INT >= 19) {
			if(Build.VERSION.SDK_INT >= 21) {
				getWindow().setStatusBarColor(getResources().getColor(R.color.color_common_textwhite));
				getWindow().setNavigationBarColor(getResources().getColor(R.color.color_common_textwhite));
			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		//标示不是第一次运行
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirstStart", false);
        edit.commit();

		initViews();
	}

	
	private void initViews(){
		// The pages are inflated without a parent so the pager adapter can add and remove them
		// itself.
		guide1View = getLayoutInflater().inflate(R.layout.view_guide_1, null);
		guide2View = getLayoutInflater().inflate(R.layout.view_guide_2, null);
		guide3View = getLayoutInflater().inflate(R.layout.view_guide_3, null);
		viewPager = (ViewPager)findViewById(R.id.pager_guide);
		pageIndicator = (CirclePageIndicator)findViewById(R.id.indicator_guide);

		android.view.ViewGroup.LayoutParams lp =new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		GuideViewList viewList = new GuideViewList(this);

		viewPager.setAdapter(new GuidePagerAdapter(viewList));

		pageIndicator.setViewPager(viewPager);
		// The page listener is registered on the indicator, which is bound to the pager by
		// setViewPager on the line above.
		pageIndicator.setOnPageChangeListener(this);

		guide1CircleImage = (ImageView)guide1View.findViewById(R.id.iv_guide_1_circle);
		guide1PayImage = (ImageView)guide1View.findViewById(R.id.iv_guide_1_pay);
		guide1HandImage = (ImageView)guide1View.findViewById(R.id.iv_guide_1_hand);
		guide1TextImage = (ImageView)guide1View.findViewById(R.id.iv_guide_1_text);


		guide2CircleImage = (ImageView)guide2View.findViewById(R.id.iv_guide_2_circle);
		guide2BillImage = (ImageView)guide2View.findViewById(R.id.iv_guide_2_bill);
		guide2MoneyImage = (ImageView)guide2View.findViewById(R.id.iv_guide_2_money);
		guide2TextImage = (ImageView)guide2View.findViewById(R.id.iv_guide_2_text);

		guide3LogoImage = (ImageView)guide3View.findViewById(R.id.iv_guide_3_logo);
		guide3EnterText = (TextView)guide3View.findViewById(R.id.tv_guide_3_enter);
		guide3TextImage = (ImageView)guide3View.findViewById(R.id.iv_guide_3_text);
		guide3CityImage = (ImageView)guide3View.findViewById(R.id.iv_guide_3_city);

		guide3EnterText.setOnClickListener(this);

		//重置页面
		resetPage(0);
		
		// Posting to guide1View makes the runnable run on the UI thread after initViews returns,
		// by which time every animation below exists.
		guide1View.post(new GuidePageSelectRunnable(this));

		scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale_0_1);

		// Slides in horizontally over 500 ms, from one screen width off the left edge to the
		// resting position; slideInRight mirrors this from the right. For example, on a screen
		// 1080 pixels wide, x starts at -1080.
		slideInLeft = new TranslateAnimation(-ScreenUtil.getScreenWidth(getApplicationContext()), 0, 0, 0);
		slideInLeft.setDuration(500);
		slideInLeft.setInterpolator(new DecelerateInterpolator());

		slideInRight = new TranslateAnimation(ScreenUtil.getScreenWidth(getApplicationContext()), 0, 0, 0);
		slideInRight.setDuration(500);
		slideInRight.setInterpolator(new DecelerateInterpolator());

		// Fill-before with fill enabled holds alpha at 0 until the animation starts, so a view
		// made visible before a delayed start does not flash at full opacity.
		fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
		fadeIn.setDuration(500);
		fadeIn.setFillEnabled(true);
		fadeIn.setFillBefore(true);

		fadeInSlow = new AlphaAnimation(0.0f, 1.0f);
		fadeInSlow.setInterpolator(new AccelerateDecelerateInterpolator());
		fadeInSlow.setDuration(1000);
		fadeInSlow.setFillEnabled(true);
		fadeInSlow.setFillBefore(true);

		// Moves down by 40 density units and back, forever; REVERSE makes every second cycle
		// return to the start. At density 2 that is 80 pixels. The bill copy below adds a 100 ms
		// start offset, so the two images bob out of step.
		floatAnimMoney = new TranslateAnimation(0, 0, 0, 40*ScreenUtil.getDensity(getApplicationContext()));
		floatAnimMoney.setDuration(1000);
		floatAnimMoney.setRepeatMode(Animation.REVERSE);
		floatAnimMoney.setRepeatCount(Animation.INFINITE);
		floatAnimMoney.setInterpolator(new AccelerateDecelerateInterpolator());

		floatAnimBill = new TranslateAnimation(0, 0, 0, 40*ScreenUtil.getDensity(getApplicationContext()));
		floatAnimBill.setDuration(1000);
		floatAnimBill.setRepeatMode(Animation.REVERSE);
		floatAnimBill.setRepeatCount(Animation.INFINITE);
		floatAnimBill.setInterpolator(new AccelerateDecelerateInterpolator());
		floatAnimBill.setStartOffset(100);

		// Passing false lets each child keep its own interpolator instead of sharing one
		// interpolator for the whole set.
		animSetGuide1Text = new AnimationSet(false);
		animSetGuide1Text.addAnimation(fadeIn);
		animSetGuide1Text.addAnimation(slideInLeft);

		animSetGuide2Money = new AnimationSet(false);
		animSetGuide2Money.addAnimation(fadeIn);
		animSetGuide2Money.addAnimation(floatAnimMoney);

		animSetGuide2Bill = new AnimationSet(false);
		animSetGuide2Bill.addAnimation(fadeIn);
		animSetGuide2Bill.addAnimation(floatAnimBill);
	}

	/**
	 * Makes the given page's images visible and starts their animations, and does nothing for
	 * positions outside 0 to 2. isFirst only adds a 500 ms delay to the first page's scale
	 * animation. That animation is loaded fresh on each call, so the offset never carries over to
	 * later runs.
	 */
	final void startPageAnimation(int position, boolean isFirst){

		if( position == 0 ){
			//页面动画
			Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale_0_1);
			if(isFirst){
				scale.setStartOffset(500);
			}
			guide1PayImage.setVisibility(View.VISIBLE);
			guide1HandImage.setVisibility(View.VISIBLE);
			guide1TextImage.setVisibility(View.VISIBLE);
			guide1PayImage.startAnimation(scale);
			guide1HandImage.startAnimation(slideInRight);
			guide1TextImage.startAnimation(animSetGuide1Text);
		}

		if(position == 1){
			guide2TextImage.startAnimation(animSetGuide1Text);
			guide2MoneyImage.startAnimation(animSetGuide2Money);
			guide2BillImage.startAnimation(animSetGuide2Bill);
			guide2BillImage.setVisibility(View.VISIBLE);
			guide2MoneyImage.setVisibility(View.VISIBLE);
			guide2TextImage.setVisibility(View.VISIBLE);
		}

		if(position == 2){
			guide3LogoImage.setVisibility(View.VISIBLE);
			guide3EnterText.setVisibility(View.VISIBLE);
			guide3TextImage.setVisibility(View.VISIBLE);
			guide3CityImage.setVisibility(View.VISIBLE);

			guide3LogoImage.startAnimation(animSetGuide1Text);
			guide3EnterText.startAnimation(fadeInSlow);
			guide3TextImage.startAnimation(fadeInSlow);
			guide3CityImage.startAnimation(fadeInSlow);
		}
	}

	/**
	 * Clears the animations of every image on the two pages other than position, and hides those
	 * images, so their entry animations can replay when those pages are selected again. For
	 * example, position 1 resets pages one and three.
	 */
	private void resetPage(int position) {

		if(position == 0){
			guide2BillImage.clearAnimation();
			guide2MoneyImage.clearAnimation();
			guide2TextImage.clearAnimation();
			guide2BillImage.setVisibility(View.INVISIBLE);
			guide2MoneyImage.setVisibility(View.INVISIBLE);
			guide2TextImage.setVisibility(View.INVISIBLE);

			guide3LogoImage.clearAnimation();
			guide3EnterText.clearAnimation();
			guide3TextImage.clearAnimation();
			guide3LogoImage.setVisibility(View.INVISIBLE);
			guide3EnterText.setVisibility(View.INVISIBLE);
			guide3TextImage.setVisibility(View.INVISIBLE);
			guide3CityImage.clearAnimation();
			guide3CityImage.setVisibility(View.INVISIBLE);
		}
		if(position == 1){
			guide1PayImage.clearAnimation();
			guide1HandImage.clearAnimation();
			guide1TextImage.clearAnimation();
			guide1PayImage.setVisibility(View.INVISIBLE);
			guide1HandImage.setVisibility(View.INVISIBLE);
			guide1TextImage.setVisibility(View.INVISIBLE);

			guide3LogoImage.clearAnimation();
			guide3EnterText.clearAnimation();
			guide3TextImage.clearAnimation();
			guide3LogoImage.setVisibility(View.INVISIBLE);
			guide3EnterText.setVisibility(View.INVISIBLE);
			guide3TextImage.setVisibility(View.INVISIBLE);
			guide3CityImage.clearAnimation();
			guide3CityImage.setVisibility(View.INVISIBLE);
		}
		if(position == 2){
			guide1PayImage.clearAnimation();
			guide1HandImage.clearAnimation();
			guide1TextImage.clearAnimation();
			guide1PayImage.setVisibility(View.INVISIBLE);
			guide1HandImage.setVisibility(View.INVISIBLE);
			guide1TextImage.setVisibility(View.INVISIBLE);

			guide2BillImage.clearAnimation();
			guide2MoneyImage.clearAnimation();
			guide2TextImage.clearAnimation();
			guide2BillImage.setVisibility(View.INVISIBLE);
			guide2MoneyImage.setVisibility(View.INVISIBLE);
			guide2TextImage.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Starts the new page's animations, then resets the other pages. The two calls touch separate
	 * views, so their order does not change the result.
	 */
	@Override
	public void onPageSelected(int position) {
		startPageAnimation(position, false);
		resetPage(position);
	}

	@Override
	public void onBackPressed() {
		//屏蔽返回键
	}

	/**
	 * Serves a fixed list of views that are already inflated, and each page's key object is the
	 * view itself, which isViewFromObject compares by identity. Removed views stay in the list and
	 * are re-added unchanged when their page comes back.
	 */
	class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {

		private List<View> items;

		public GuidePagerAdapter(List<View> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(items.get(position), 0);
			return items.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			container.removeView(items.get(position));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the screen's resume and pause to Umeng analytics; this call stays paired with
		// the one in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {

		if(v.getId() == R.id.tv_guide_3_enter){//点击进入
			finish();
		}
	}

}
