/*
 * Screen for buying points, or for entity "1017" a coin balance, paid through WeChat or Alipay.
 * onCreate binds the views, wires listeners and presenters, reads an optional fixed point count
 * from the intent and asks rechargePresenter for the member's recharge info. getScrollListener
 * does nothing until rechargeInfo is set; after that it fills the profile, the rate text and the
 * available pay types, then calls updateAmountViews to recompute totals from inputMoney. Confirm
 * sends entityId, inputMoney and the chosen pay type to payPresenter. With a fixed count the
 * amount is precomputed and locked, and a payment result closes the screen with RESULT_OK.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.ScoreRechargeDo;
import com.telderex.mall.request.PayOrderRequest;
import com.telderex.mall.request.ScoreRechargeRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.view.RoundAngleImageView;

import java.math.BigDecimal;

public class BuyScoreActivity extends PayActivityBase implements OnCheckedChangeListener {
	/**
	 * Intent extra holding a point count to buy; when it is absent or zero the user types a free
	 * amount. CommonWebActivity passes 125.
	 */
	public static final String EXTRA_FIXED_COUNT = "INTENT_EXTRA_KEY_FIXED_COUNT";
	
	@Bind(R.id.tv_buy_score_total_price)TextView mTvBuyScoreTotalPrice;
	@Bind(R.id.btn_buy_score_confirm_buy)Button mBtnBuyScoreConfirmBuy;
	@Bind(R.id.civ_buy_score_avatar)RoundAngleImageView mCivBuyScoreAvatar;
	@Bind(R.id.tv_buy_score_card_name)TextView mTvBuyScoreCardName;
	@Bind(R.id.tv_buy_score_current_score)TextView mTvBuyScoreCurrentScore;
	@Bind(R.id.tv_buy_score_card_level)TextView mTvBuyScoreCardLevel;
	@Bind(R.id.tv_buy_score_score_amount)TextView mTvBuyScoreScoreAmount;
	@Bind(R.id.edit_buy_score_input_money)EditText mEditBuyScoreInputMoney;
	@Bind(R.id.tv_buy_score_tips)TextView mTvBuyScoreTips;
	@Bind(R.id.tv_buy_score_select_none)TextView mTvBuyScoreSelectNone;
	@Bind(R.id.iv_buy_score_icon_wx)ImageView mIvBuyScoreIconWx;
	@Bind(R.id.rbtn_buy_score_sel_wx)RadioButton mRbtnBuyScoreSelWx;
	@Bind(R.id.rl_buy_score_sel_wx)RelativeLayout mRlBuyScoreSelWx;
	@Bind(R.id.iv_buy_score_icon_alipay)ImageView mIvBuyScoreIconAlipay;
	@Bind(R.id.rbtn_buy_score_sel_alipay)RadioButton mRbtnBuyScoreSelAlipay;
	@Bind(R.id.rl_buy_score_sel_alipay)RelativeLayout mRlBuyScoreSelAlipay;
	@Bind(R.id.ll_buy_score_charging_selectPay)LinearLayout mLlBuyScoreChargingSelectPay;
	/**
	 * Declared as PayOrderRequest but created as BuyScoreOrderTask in initViews, so it is null
	 * until onCreate has called initViews.
	 */
	private PayOrderRequest payPresenter;
	ScoreRechargeRequest rechargePresenter;
	ScoreRechargeDo rechargeInfo;
	
	/**
	 * Money to pay; this class reads it but never assigns it. Null counts as no amount: the totals
	 * show 0 and confirm is disabled.
	 */
	BigDecimal inputMoney;
	boolean isSpecialCharge;
	
	private LocalBroadcastManager broadcastRegistry;
	private BroadcastReceiver tradeResultReceiver;
	
	/**
	 * Stays 0 unless the intent supplies EXTRA_FIXED_COUNT. Any positive value switches
	 * getScrollListener, onClick and handlePayResult into fixed-amount behaviour.
	 */
	private int fixedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_score);
		// Must precede initViews, which attaches listeners to the bound fields and would hit null
		// views otherwise.
		ButterKnife.bind(this);
		initViews();
		
		fixedCount = getIntent().getIntExtra(EXTRA_FIXED_COUNT, 0);
		
		// entity 1017 recharges durian coins instead of points
		isSpecialCharge = entityId.equals("1017");
		if (isSpecialCharge) setTitle("榴莲币充值");
		else setTitle("积分充值");
		
		broadcastRegistry = LocalBroadcastManager.getInstance(this);
		tradeResultReceiver = new BuyScoreReceiver(this);
		LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(tradeResultReceiver);
		
		// Starts the recharge-info request; rechargeInfo stays null until a result arrives, and
		// getScrollListener fills nothing before then.
		rechargePresenter.setParams(entityId + "", true).refresh();
	}

	@Override
	public boolean stopLocation() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		broadcastRegistry.unregisterReceiver(tradeResultReceiver);
		super.onDestroy();
	}
	
	private void initViews() {
		rechargePresenter = new BuyScoreCallback(this, this);
		payPresenter = new BuyScoreOrderTask(this, this);
		
		mRbtnBuyScoreSelAlipay.setOnCheckedChangeListener(this);
		mRbtnBuyScoreSelWx.setOnCheckedChangeListener(this);
		mEditBuyScoreInputMoney.addTextChangedListener(new MoneyInputWatcher(this));
	}
	
	@Override
	public void onClick(View v) {
		// Tapping a pay-type row forwards to its radio button. performClick on an already checked
		// RadioButton leaves it checked, so a row tap can select a button but never clear it.
		if (v.getId() == R.id.rl_buy_score_sel_alipay) {
			mRbtnBuyScoreSelAlipay.performClick();
		} else if (v.getId() == R.id.rl_buy_score_sel_wx) {
			mRbtnBuyScoreSelWx.performClick();
		} else if (v.getId() == R.id.btn_buy_score_confirm_buy) {
			// Reads as null OR (below 1 AND no fixed count). With fixedCount 0, an amount of 0.50
			// shows the error; with a positive fixedCount only a null amount is rejected.
			if (inputMoney == null  || inputMoney.compareTo(BigDecimal.ONE) < 0 && fixedCount<=0) {
				mEditBuyScoreInputMoney.setError("1元起购哦");
			} else {
				// pay type: 1 = Alipay, 0 = WeChat
				payPresenter.setPayParams(entityId + "", inputMoney, mRbtnBuyScoreSelAlipay.isChecked() ?
						1 : 0).refresh();
			}
		} else super.onClick(v);
	}
	
	final void getScrollListener() {
		// Without rechargeInfo the whole method is a no-op, so calling it before the recharge
		// request returns changes nothing.
		if (rechargeInfo != null) {
			if (fixedCount > 0) {
				// Multiplying by 1.00D forces floating division, since with whole numbers 125/200
				// would be 0. The result is raised to at least 1 and formatted to two decimals:
				// 125 at rate 80 gives 1.5625, shown as "1.56", and 125 at rate 200 gives 0.625,
				// raised to "1.00". The field is then disabled so the amount cannot be changed.
				double amount = fixedCount * 1.00D / rechargeInfo.getRate();
				if (amount < 1)
					amount = 1;
				mEditBuyScoreInputMoney.setText(String.format("%.2f",amount));
				mEditBuyScoreInputMoney.setEnabled(false);
			}
			
			Glide.with(this).load(rechargeInfo.getPortrait())
			.error(R.drawable.ic_common_default_avatar)
			.into(mCivBuyScoreAvatar);
			
			if (isSpecialCharge) mTvBuyScoreCardLevel.setVisibility(View.GONE);
			else {
				Spanned spanned = Html.fromHtml(String.format("等级:<font color=\"#0f0f17\">%s</font>", rechargeInfo.getLevelName()));
				mTvBuyScoreCardLevel.setText(spanned);
				mTvBuyScoreCardLevel.setVisibility(View.VISIBLE);
			}
			
			if (isSpecialCharge) {
				Spanned spanned = Html.fromHtml(String.format("榴莲币:<font color=\"#0f0f17\">%d</font>", rechargeInfo.getScore()));
				mTvBuyScoreCurrentScore.setText(spanned);
			} else {
				Spanned spanned = Html.fromHtml(String.format("当前积分:<font color=\"#0f0f17\">%d</font>", rechargeInfo.getScore()));
				mTvBuyScoreCurrentScore.setText(spanned);
			}
			
			LiuLianUserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
			// In coin mode the name is the logged-in user's nickname when one exists; otherwise,
			// and always for points, it is rechargeInfo's member name.
			if (isSpecialCharge && userInfo != null) mTvBuyScoreCardName.setText(userInfo.getNickName());
			else mTvBuyScoreCardName.setText(rechargeInfo.getMember_name());
			
			if (isSpecialCharge) mTvBuyScoreTips.setText(String.format("(榴莲币￥1元起购，￥1元=%d榴莲币)", rechargeInfo.getRate()));
			else mTvBuyScoreTips.setText(String.format("(积分￥1元起购，￥1元=%d积分)", rechargeInfo.getRate()));
			
			
			// Both pay rows start hidden with the notice shown. Each row is revealed only if its
			// key is in getSupport_pay_type. WeChat is checked by preference, and Alipay only when
			// the WeChat row stayed hidden. E.g. ["alipay","weixin"] shows both with WeChat
			// checked, and ["alipay"] shows and checks Alipay. Null or empty hides the pay
			// section. A non-empty list with neither key hides the notice but shows the section
			// with no rows.
			mRlBuyScoreSelWx.setVisibility(View.GONE);
			mRlBuyScoreSelAlipay.setVisibility(View.GONE);
			mTvBuyScoreSelectNone.setVisibility(View.VISIBLE);
			if (rechargeInfo.getSupport_pay_type() != null && rechargeInfo.getSupport_pay_type().size() > 0) {
				mTvBuyScoreSelectNone.setVisibility(View.GONE);
				if (rechargeInfo.getSupport_pay_type().contains("weixin")) {
					mRlBuyScoreSelWx.setVisibility(View.VISIBLE);
					mRbtnBuyScoreSelWx.setChecked(true);
				}
					
				if (rechargeInfo.getSupport_pay_type().contains("alipay")) {
					mRlBuyScoreSelAlipay.setVisibility(View.VISIBLE);
					if (mRlBuyScoreSelWx.getVisibility() != View.VISIBLE)
						mRbtnBuyScoreSelAlipay.setChecked(true);
				}
				
				mLlBuyScoreChargingSelectPay.setVisibility(View.VISIBLE);
			} else mLlBuyScoreChargingSelectPay.setVisibility(View.GONE);
			
			updateAmountViews();
		}
	}
	
	/**
	 * rechargeInfo is read only when inputMoney is non-null, so once an amount exists rechargeInfo
	 * must already be loaded. The bought count is inputMoney times the rate, truncated by
	 * longValue: 2.50 at rate 100 gives 250, and 1.25 at rate 3 gives 3 (3.75 cut down).
	 */
	final void updateAmountViews() {
		if (isSpecialCharge) {
			Spanned spanned = Html.fromHtml(String.format("购买榴莲币:<font color=\"#0f0f17\">%d</font>",
					inputMoney != null?
					inputMoney.multiply(new BigDecimal(rechargeInfo.getRate())).longValue():0L));
			mTvBuyScoreScoreAmount.setText(spanned);
		} else {
			Spanned spanned = Html.fromHtml(String.format("购买积分:<font color=\"#0f0f17\">%d</font>",
					inputMoney != null?
					inputMoney.multiply(new BigDecimal(rechargeInfo.getRate())).longValue():0L));
			mTvBuyScoreScoreAmount.setText(spanned);
		}
		
		Spanned spanned = Html.fromHtml(String.format("实际金额:<font color=\"#0f0f17\">￥%.2f</font>",
				inputMoney != null? inputMoney.doubleValue():0.0));
		mTvBuyScoreTotalPrice.setText(spanned);
		// Confirm is enabled only for a positive amount; null, zero or negative disables it.
		if (inputMoney == null || inputMoney.compareTo(BigDecimal.ZERO)<=0)
			mBtnBuyScoreConfirmBuy.setEnabled(false);
		else mBtnBuyScoreConfirmBuy.setEnabled(true);
	}

	@Override
	public String getActionBarTitle() {
		return "积分充值";
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Keeps at most one pay button checked by clearing the other. That clear re-enters this
		// listener with isChecked false, which is ignored, so it cannot loop.
		if (isChecked) {
			if (buttonView == mRbtnBuyScoreSelAlipay) {
				mRbtnBuyScoreSelWx.setChecked(false);
			} else if (buttonView == mRbtnBuyScoreSelWx) {
				mRbtnBuyScoreSelAlipay.setChecked(false);
			}
		}
	}

	@Override
	public void handlePayResult(LiuLianTradeInfo trade, int statusCode) {
		super.handlePayResult(trade, statusCode);
		
		// After the base handling, a fixed-count purchase always returns RESULT_OK and closes,
		// whatever statusCode is; free-amount purchases stay on the screen.
		if (fixedCount > 0) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
