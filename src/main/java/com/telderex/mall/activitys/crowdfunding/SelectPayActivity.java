/*
 * Lets the user pick how to pay for a crowdfunding period and sends the order. onCreate reads the
 * period info and count from the intent, and getLooper then shows only the supported pay rows,
 * checks the first visible one and creates the two request objects. Every radio-button change or
 * spinner member change funnels into getScrollListener, which recomputes each row's amount, the
 * bottom price and the buy button state from payType and selectedMember. A buy click sends the
 * order through orderCreator, and startPayQuery later queries the trade through payRequester using
 * the saved orderId.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.activitys.PayActivityBase;
import com.telderex.mall.adapters.SelectMemberScoreSpinnerAdapter;
import com.telderex.mall.domain.CrowdfundingPeriodInfo;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.domain.Member;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.request.crowdfunding.GrabTreasuresPayRequest;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mallapp.R;

/**
 * Acts as its own listener for the four radio buttons and the score spinner. payType and
 * selectedMember are the shared state those callbacks update before redrawing.
 */
public class SelectPayActivity extends PayActivityBase implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Intent keys: this one carries the serializable CrowdfundingPeriodInfo, and EXTRA_COUNT
	 * carries the item count, which defaults to 1 when absent.
	 */
	public static final String EXTRA_PERIOD_INFO = "INTENT_EXTRA_KEY_PERIODINFO";
	public static final String EXTRA_COUNT = "INTENT_EXTRA_KEY_COUNT";
	/**
	 * The bound fields below are filled by the generated ViewBinder during ButterKnife.bind, so
	 * none may be used before that call in onCreate.
	 */
	@Bind(R.id.btn_crowdfunding_selectpay_buy)
	TextView mBtnCrowdfundingSelectpayBuy;
	@Bind(R.id.tv_crowdfunding_selectpay_price)
	TextView mTvCrowdfundingSelectpayPrice;

	@Bind(R.id.rl_crowdfunding_selectpay_bottom)
	RelativeLayout mRlCrowdfundingSelectpayBottom;
	@Bind(R.id.tv_pay_select_none)
	TextView mTvPaySelectNone;
	@Bind(R.id.iv_crowdfunding_selectpay_icon_wx)
	ImageView mIvCrowdfundingSelectpayIconWx;
	@Bind(R.id.tv_common_selectpay_title_wx)
	TextView mTvCommonSelectpayTitleWx;
	@Bind(R.id.rbtn_crowdfunding_selectpay_sel_wx)
	RadioButton mRbtnCrowdfundingSelectpaySelWx;
	@Bind(R.id.tv_common_selectpay_need_wx)
	TextView mTvCommonSelectpayNeedWx;
	@Bind(R.id.tv_common_selectpay_need_title_wx)
	TextView mTvCommonSelectpayNeedTitleWx;
	@Bind(R.id.rl_crowdfunding_selectpay_sel_wx)
	RelativeLayout mRlCrowdfundingSelectpaySelWx;
	@Bind(R.id.iv_crowdfunding_selectpay_icon_alipay)
	ImageView mIvCrowdfundingSelectpayIconAlipay;
	@Bind(R.id.tv_common_selectpay_title_ali)
	TextView mTvCommonSelectpayTitleAli;
	@Bind(R.id.rbtn_crowdfunding_selectpay_sel_alipay)
	RadioButton mRbtnCrowdfundingSelectpaySelAlipay;
	@Bind(R.id.tv_common_selectpay_need_ali)
	TextView mTvCommonSelectpayNeedAli;
	@Bind(R.id.tv_common_selectpay_need_title_ali)
	TextView mTvCommonSelectpayNeedTitleAli;
	@Bind(R.id.rl_crowdfunding_selectpay_sel_alipay)
	RelativeLayout mRlCrowdfundingSelectpaySelAlipay;
	@Bind(R.id.iv_crowdfunding_selectpay_icon_score)
	ImageView mIvCrowdfundingSelectpayIconScore;
	@Bind(R.id.spinner_common_selectpay_title_score)
	Spinner mSpinnerCommonSelectpayTitleScore;
	@Bind(R.id.rbtn_crowdfunding_selectpay_sel_score)
	RadioButton mRbtnCrowdfundingSelectpaySelScore;
	@Bind(R.id.tv_common_selectpay_need_score)
	TextView mTvCommonSelectpayNeedScore;
	@Bind(R.id.tv_common_selectpay_need_title_score)
	TextView mTvCommonSelectpayNeedTitleScore;
	@Bind(R.id.rl_crowdfunding_selectpay_sel_score)
	RelativeLayout mRlCrowdfundingSelectpaySelScore;
	@Bind(R.id.iv_crowdfunding_selectpay_icon_liulianbill)
	ImageView mIvCrowdfundingSelectpayIconLiulianbill;
	@Bind(R.id.tv_common_selectpay_title_liulianbill)
	TextView mTvCommonSelectpayTitleLiulianbill;
	@Bind(R.id.rbtn_crowdfunding_selectpay_sel_liulianbill)
	RadioButton mRbtnCrowdfundingSelectpaySelLiulianbill;
	@Bind(R.id.tv_common_selectpay_need_liulianbill)
	TextView mTvCommonSelectpayNeedLiulianbill;
	@Bind(R.id.tv_common_selectpay_need_title_liulianbill)
	TextView mTvCommonSelectpayNeedTitleLiulianbill;
	@Bind(R.id.rl_crowdfunding_selectpay_sel_liulianbill)
	RelativeLayout mRlCrowdfundingSelectpaySelLiulianbill;
	@Bind(R.id.ll_crowdfunding_selectpay_label)
	LinearLayout mLlCrowdfundingSelectpayLabel;

	@Bind(R.id.tv_crowdfunding_selectpay_buytips)
	TextView mTvCrowdfundingSelectpayBuytips;
	@Bind(R.id.ll_crowdfunding_selectpay_buytips)
	LinearLayout mLlCrowdfundingSelectpayBuytips;

	/**
	 * Both are created at the end of getLooper. orderCreator sends the order on a buy click, and
	 * payRequester runs the trade query in startPayQuery.
	 */
	private TradeInfoRequest payRequester;
	private GrabTreasuresPayRequest orderCreator;
	CrowdfundingPeriodInfo periodInfo;

	/**
	 * Number of units being bought; every amount shown is multiplied by it.
	 */
	int count;
	/**
	 * Member picked in the score spinner. It stays null until the spinner reports a selection, and
	 * while it is null no score amount is computed or shown.
	 */
	private Member selectedMember;
	private SelectMemberScoreSpinnerAdapter scoreAdapter;
	/**
	 * Codes as set in onCheckedChanged: 0 wx, 1 alipay, 2 score, 4 liulianbill. As an int field it
	 * starts at 0.
	 */
	private int payType;//付款方式

	LiuLianTradeInfo tradeInfo;
	/**
	 * Set on each buy click and read back in startPayQuery, so a query uses whatever the last buy
	 * click stored.
	 */
	String orderId;
	/**
	 * Copy of the bottom price text, rewritten alongside it in getScrollListener.
	 */
	String priceText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfunding_selectpay);
		ButterKnife.bind(this);

		// periodInfo and count must be assigned before getLooper. Its setChecked calls fire
		// onCheckedChanged, which runs getScrollListener, and that reads both values.
		periodInfo = (CrowdfundingPeriodInfo) getIntent().getSerializableExtra(EXTRA_PERIOD_INFO);
		count = getIntent().getIntExtra(EXTRA_COUNT, 1);
		getLooper();
		// getLooper already triggers a redraw through its default check; this explicit call also
		// covers the case where no row gets checked.
		getScrollListener();
		
	}

	@Override
	public boolean stopLocation() {

		return true;
	}
	/**
	 * Listeners are attached first so the setChecked calls below reach onCheckedChanged and set
	 * payType. The first visible row is checked, in the order wx, alipay, score, liulianbill.
	 */
	private void getLooper() {
		mRbtnCrowdfundingSelectpaySelAlipay.setOnCheckedChangeListener(this);
		mRbtnCrowdfundingSelectpaySelWx.setOnCheckedChangeListener(this);
		mRbtnCrowdfundingSelectpaySelScore.setOnCheckedChangeListener(this);
		mRbtnCrowdfundingSelectpaySelLiulianbill.setOnCheckedChangeListener(this);

		if (periodInfo.getPeriod().getSupportPayType().contains("weixin")) {
			mRlCrowdfundingSelectpaySelWx.setVisibility(View.VISIBLE);
			mRbtnCrowdfundingSelectpaySelWx.setChecked(true);
		}else {
			mRlCrowdfundingSelectpaySelWx.setVisibility(View.GONE);
		}
		if (periodInfo.getPeriod().getSupportPayType().contains("alipay")) {
			mRlCrowdfundingSelectpaySelAlipay.setVisibility(View.VISIBLE);
			// Alipay becomes the default only when the wx row is hidden; the unbraced if guards
			// just the next statement.
			if (mRlCrowdfundingSelectpaySelWx.getVisibility() != View.VISIBLE)
			mRbtnCrowdfundingSelectpaySelAlipay.setChecked(true);
		}else {
			mRlCrowdfundingSelectpaySelAlipay.setVisibility(View.GONE);
		}
		// The score row needs both the supported type and a non-empty member list, because its
		// spinner is fed from that list.
		if (periodInfo.getPeriod().getSupportPayType().contains("score") && periodInfo.getMemberlist()!=null && !periodInfo.getMemberlist().isEmpty()) {
			mRlCrowdfundingSelectpaySelScore.setVisibility(View.VISIBLE);
			if (mRlCrowdfundingSelectpaySelAlipay.getVisibility() != View.VISIBLE && mRlCrowdfundingSelectpaySelWx.getVisibility() != View.VISIBLE)
			mRbtnCrowdfundingSelectpaySelScore.setChecked(true);

			scoreAdapter = new SelectMemberScoreSpinnerAdapter();
			scoreAdapter.setMembers(periodInfo.getMemberlist());
			mSpinnerCommonSelectpayTitleScore.setAdapter(scoreAdapter);
			mSpinnerCommonSelectpayTitleScore.setOnItemSelectedListener(this);
		}else {
			mRlCrowdfundingSelectpaySelScore.setVisibility(View.GONE);
		}
		// The liulianbill row also needs telderex coin info, since getScrollListener reads the
		// coin rate and member score from it.
		if (periodInfo.getPeriod().getSupportPayType().contains("telderex") && periodInfo.getTelderexCoin()!=null) {
			mRlCrowdfundingSelectpaySelLiulianbill.setVisibility(View.VISIBLE);
			if (mRlCrowdfundingSelectpaySelAlipay.getVisibility() != View.VISIBLE && mRlCrowdfundingSelectpaySelWx.getVisibility() != View.VISIBLE && mRlCrowdfundingSelectpaySelScore.getVisibility() != View.VISIBLE)
			mRbtnCrowdfundingSelectpaySelLiulianbill.setChecked(true);
		}else {
			mRlCrowdfundingSelectpaySelLiulianbill.setVisibility(View.GONE);
		}
		
		orderCreator = new SelectPayCallback(this,this);
		payRequester = new PayQueryCallback(this,this);
	}

	/**
	 * Recomputes every amount from scratch on each call, so it can run after any change of payType
	 * or selectedMember.
	 */
	@SuppressLint("DefaultLocale")
	private void getScrollListener() {
		
			// Resetting the button first matters because the shortage checks below may disable it.
			// Without the reset, a button disabled for one pay type would stay disabled after
			// switching to another.
			mBtnCrowdfundingSelectpayBuy.setEnabled(true);
			mBtnCrowdfundingSelectpayBuy.setText("立即支付");
			
			double needLiuLianCoin = 0.0;
			// The cash amount is cost times count with two decimals; for example, cost 9.9 and
			// count 3 give ￥29.70. wx and alipay show the same figure.
			mTvCommonSelectpayNeedAli.setText(String.format("￥%.2f",periodInfo.getPeriod().getCost()*count));
			mTvCommonSelectpayNeedWx.setText(String.format("￥%.2f",periodInfo.getPeriod().getCost()*count));
			if (periodInfo.getTelderexCoin() != null) {
				//所需榴莲币
				needLiuLianCoin = periodInfo.getPeriod().getCost() * periodInfo.getTelderexCoin().getRate() *count;
				//榴莲币
				mTvCommonSelectpayTitleLiulianbill.setText(String.format("榴莲币\n共%d", periodInfo.getTelderexCoin().getMemberScore()));
				// %.0f rounds the coin amount for display, while the comparison below uses the
				// unrounded value.
				mTvCommonSelectpayNeedLiulianbill.setText(String.format("%.0f", needLiuLianCoin));
				
				// Only the selected type can disable the button. For example, rate 100, cost 9.9
				// and count 3 need 2970 coins, so a member score of 2000 gets the shortage text
				// and a disabled button.
				if (payType == 4 && periodInfo.getTelderexCoin().getMemberScore() < needLiuLianCoin) {
					mBtnCrowdfundingSelectpayBuy.setText("榴莲币不足");
					mBtnCrowdfundingSelectpayBuy.setEnabled(false);
				}
			}
			double needScore=0.0;
			// The score amount is known only once a member is picked, because the rate comes from
			// that member.
			if (selectedMember != null) {
				//所需积分为： rate * cost * count
				needScore = selectedMember.getRate() * periodInfo.getPeriod().getCost() * count;

				mTvCommonSelectpayNeedScore.setText(String.format("%.0f",(needScore)));
				// For example, member rate 10, cost 5 and count 2 need 100 points, so a member
				// holding 80 disables the button when payType is 2.
				if (payType == 2 && selectedMember.getMemberScore() < needScore) {
					mBtnCrowdfundingSelectpayBuy.setText("积分不足");
					mBtnCrowdfundingSelectpayBuy.setEnabled(false);
				}
			}
			// The bottom price follows payType: coins for 4, the wx cash text for 0 and 1, and
			// points for 2.
			if (payType == 4) {
				mTvCrowdfundingSelectpayPrice.setText(String.format("%.0f榴莲币", (needLiuLianCoin)));
				priceText = String.format("%.0f榴莲币", (needLiuLianCoin));
			}else if(payType == 1 || payType == 0){
				mTvCrowdfundingSelectpayPrice.setText(mTvCommonSelectpayNeedWx.getText());
				priceText = mTvCommonSelectpayNeedWx.getText().toString();
			}else if(payType == 2){
				mTvCrowdfundingSelectpayPrice.setText(String.format("%.0f积分", (needScore)));
				priceText = String.format("%.0f积分", (needScore));
			}
			
			
			// Tips are hidden by default and shown only while WebLauncher.showTips is on and the
			// stored tip step is at most 1. A missing key reads as 0.
			mLlCrowdfundingSelectpayBuytips.setVisibility(View.GONE);
			if (WebLauncher.showTips) {
				if (PreferenceHelper.getInstance().getInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 0)<=1) {
					mLlCrowdfundingSelectpayBuytips.setVisibility(View.VISIBLE);
					Spanned buy_text = Html.fromHtml("选择<b><font color=\"#ecbb41\">榴莲币</font></b>支付，点击<b><font color=\"#ecbb41\">确定</font></b>即可购买");
					mTvCrowdfundingSelectpayBuytips.setText(buy_text);
				}
			}
		
	}

	@Override
	public String getActionBarTitle() {
		return "选择支付方式";
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			return;
		}
		if (buttonView == mRbtnCrowdfundingSelectpaySelAlipay) {
			mRbtnCrowdfundingSelectpaySelWx.setChecked(false);
			mRbtnCrowdfundingSelectpaySelScore.setChecked(false);
			mRbtnCrowdfundingSelectpaySelLiulianbill.setChecked(false);
			payType = 1;
		}else if(buttonView == mRbtnCrowdfundingSelectpaySelWx){
			mRbtnCrowdfundingSelectpaySelAlipay.setChecked(false);
			mRbtnCrowdfundingSelectpaySelScore.setChecked(false);
			mRbtnCrowdfundingSelectpaySelLiulianbill.setChecked(false);
			payType = 0;
		}else if(buttonView == mRbtnCrowdfundingSelectpaySelScore){
			mRbtnCrowdfundingSelectpaySelWx.setChecked(false);
			mRbtnCrowdfundingSelectpaySelAlipay.setChecked(false);
			mRbtnCrowdfundingSelectpaySelLiulianbill.setChecked(false);
			payType = 2;
		}else if(buttonView == mRbtnCrowdfundingSelectpaySelLiulianbill){
			mRbtnCrowdfundingSelectpaySelWx.setChecked(false);
			mRbtnCrowdfundingSelectpaySelAlipay.setChecked(false);
			mRbtnCrowdfundingSelectpaySelScore.setChecked(false);
			payType = 4;
		}
		
		// Redraws once for each real selection, after payType has been updated.
		getScrollListener();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_crowdfunding_selectpay_sel_alipay) {
			mRbtnCrowdfundingSelectpaySelAlipay.performClick();
		}else if (v.getId() == R.id.rl_crowdfunding_selectpay_sel_wx) {
			mRbtnCrowdfundingSelectpaySelWx.performClick();
		}else if (v.getId() == R.id.rl_crowdfunding_selectpay_sel_score) {
			mRbtnCrowdfundingSelectpaySelScore.performClick();
		}else if (v.getId() == R.id.rl_crowdfunding_selectpay_sel_liulianbill) {
			mRbtnCrowdfundingSelectpaySelLiulianbill.performClick();
		}else if(v.getId() == R.id.btn_crowdfunding_selectpay_buy){
			// The first buy click turns the tip off for this run and stores step 2, so the step
			// check in getScrollListener stays false afterwards.
			if (WebLauncher.showTips) {
				WebLauncher.showTips = false;
				PreferenceHelper.getInstance().putInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 2);
			}
			// The default id comes from the base-class field entityId. Paying with score replaces
			// it with the selected member's entity id.
			orderId = ""+entityId;
			if (payType == 2 && selectedMember != null) {
				orderId = selectedMember.getEntityId();
			}
			// Every parameter is read at click time, so the current payType, count and ids go with
			// the order.
			orderCreator.withPayParams(orderId,count,periodInfo.getPeriod().getProduct().getRelationId(),periodInfo.getPeriod().getPeriodId(),payType).refresh();
		}else {
			super.onClick(v);
		}
		
	}


	@Override
	public void startPayQuery(PayOrderInfo order, int payType) {
		payRequester.setTradeParamsWithFlag(orderId,order.getOrder_id(),null,false,false,payType,true).refresh();
		
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		selectedMember = (Member) parent.getItemAtPosition(position);
		getScrollListener();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
