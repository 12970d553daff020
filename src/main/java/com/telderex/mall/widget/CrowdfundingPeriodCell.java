/*
 * Displays one crowdfunding period as a row: the product image, an optional corner label, the
 * name, and either a progress text with a bar or, while the draw counts down, a countdown panel.
 * The constructor inflates the layout into the cell and binds its views, and
 * setmCrowdfundingPeriod stores a period and redraws. When the countdown reports its end through
 * onResult, a refresher is scheduled one second later.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

/**
 * 夺宝视图
 *
 */
public class CrowdfundingPeriodCell extends LinearLayout implements DialogUtils.ResultCallback{

	@Bind(R.id.iv_item_crowdfunding_list_single_image)
	ImageView mIvItemCrowdfundingListSingleImage;
	@Bind(R.id.iv_item_crowdfunding_list_single_label)
	ImageView mIvItemCrowdfundingListSingleLabel;
	@Bind(R.id.tv_item_crowdfunding_list_single_name)
	TextView mTvItemCrowdfundingListSingleName;
	@Bind(R.id.tv_item_crowdfunding_list_single_periodid)
	TextView mTvItemCrowdfundingListSinglePeriodid;
	@Bind(R.id.tv_item_crowdfunding_list_single_progress)
	TextView mTvItemCrowdfundingListSingleProgress;
	@Bind(R.id.pb_item_crowdfunding_list_single_progress)
	ProgressBar mPbItemCrowdfundingListSingleProgress;
	@Bind(R.id.tv_item_crowdfunding_list_single_username)
	TextView mTvItemCrowdfundingListSingleUsername;
	@Bind(R.id.tv_item_crowdfunding_list_single_winningnumber)
	TextView mTvItemCrowdfundingListSingleWinningnumber;
	@Bind(R.id.tv_item_crowdfunding_list_single_countdown)
	CoutdownTextView mTvItemCrowdfundingListSingleCountdown;

	@Bind(R.id.ll_item_crowdfunding_list_single_comesoon)
	LinearLayout mLlItemCrowdfundingListSingleComesoon;
	
	
	/**
	 * The period now shown; null until setmCrowdfundingPeriod is called.
	 */
	private CrowdfundingPeriod period;
	/**
	 * This is the same object as the cell itself, because inflate with attachToRoot true returns
	 * the root it attached to.
	 */
	private View rootView;
	
	public CrowdfundingPeriod getmCrowdfundingPeriod(){
		return period;
	}
	
	public void setmCrowdfundingPeriod(CrowdfundingPeriod period){
		this.period = period;
		// Calling this again with another period redraws the same cell, so every view state is set
		// anew each time.
		updateView();		
	}
	
	public CrowdfundingPeriodCell(Context context) {
		this(context, null);
	}

	public CrowdfundingPeriodCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_crowdfunding_list_single, this, true);
        // Binding rootView binds this cell's annotated fields.
        ButterKnife.bind(rootView);
	}
	
	@SuppressWarnings("deprecation")
	private void updateView(){
		// A null period leaves the previous contents on screen.
		if(this.period == null){
			return;
		}
		
		// The percent is rounded before formatting, so 42.6 shows as 43%; the doubled %% yields a
		// literal percent sign after the number.
		String html = String.format("夺宝进度:<font color=\"#d94f5f\">%d%%</font>", Math.round(period.getPercent()));
		mTvItemCrowdfundingListSingleProgress.setText(Html.fromHtml(html));
		mPbItemCrowdfundingListSingleProgress.setProgress(Math.round(period.getPercent()));

		mTvItemCrowdfundingListSingleProgress.setVisibility(View.VISIBLE);
		mPbItemCrowdfundingListSingleProgress.setVisibility(View.VISIBLE);

		mTvItemCrowdfundingListSinglePeriodid.setVisibility(View.GONE);
		mTvItemCrowdfundingListSingleUsername.setVisibility(View.GONE);
		mTvItemCrowdfundingListSingleWinningnumber.setVisibility(View.GONE);

		// The defaults show the progress text and bar and hide the period id, user name, winning
		// number and countdown panel; the status check below then picks progress or countdown.
		mLlItemCrowdfundingListSingleComesoon.setVisibility(View.GONE);
		//倒计时状态
		if (period.getLotteryStatus() == 1) {
			mLlItemCrowdfundingListSingleComesoon.setVisibility(View.VISIBLE);
			mTvItemCrowdfundingListSingleCountdown.start(period.getCountDownStartTime(),
					period.getAwardingTime() * 1000,this);
			mTvItemCrowdfundingListSingleProgress.setVisibility(View.GONE);
			mPbItemCrowdfundingListSingleProgress.setVisibility(View.GONE);
		} else {
			mTvItemCrowdfundingListSingleProgress.setVisibility(View.VISIBLE);
			mPbItemCrowdfundingListSingleProgress.setVisibility(View.VISIBLE);
			mLlItemCrowdfundingListSingleComesoon.setVisibility(View.GONE);
		}

		// Without a product, the image, label and name keep whatever they showed before.
		if(period.getProduct() != null){
			Glide.with(getContext())
					.load(period.getProduct().getBigImg())
					.into(mIvItemCrowdfundingListSingleImage);
			if(!StringUtils.isEmpty(period.getProduct().getSuperscript())){
				Glide.with(getContext())
						.load(period.getProduct().getSuperscript())
						.into(mIvItemCrowdfundingListSingleLabel);
            }else{
                //clear former
                mIvItemCrowdfundingListSingleLabel.setImageBitmap(null);
            }
			mTvItemCrowdfundingListSingleName.setText(period.getProduct().getProductName());			
		}
	}
	
	
	/**
	 * 按宽750:高600的比例调整缩略图高度
	 * @param width
	 */
	public void adjustImageHeight(int width) {
		// Measuring at an exact width with an unconstrained height gives the image its measured
		// width before the height is derived from it.
		measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The height becomes 600/750 of that width, so 750 px gives 600 and 360 px gives 288.
		ViewGroup.LayoutParams lp = mIvItemCrowdfundingListSingleImage.getLayoutParams();
		// 控件的宽设成测量后的宽度
		lp.width = mIvItemCrowdfundingListSingleImage.getMeasuredWidth();
		// 调整控件的高宽比为600:750
		lp.height = (int) (lp.width * 600 / 750f);

		mIvItemCrowdfundingListSingleImage.setLayoutParams(lp);
		// Requests a redraw; postInvalidate may be called from any thread.
		postInvalidate();
	}
	
	
	@Override
	public void onResult(Object sender) {
		// After the countdown finishes, a refresher runs one second later. onCancel does nothing.
		this.postDelayed(new PeriodCellRefresher(this), 1000);
	}

	@Override
	public void onCancel(Object sender) {
		
	}


}
