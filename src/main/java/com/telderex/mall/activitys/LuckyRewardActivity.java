/*
 * Shows a shop's lucky-draw board and runs draws against it. onCreate reads the order id and
 * reward type from the intent, binds the views, makes the board square, and creates three show
 * loaders plus one draw loader, all given this activity, which implements ResultCallback.
 * getLooper refreshes the show loader that matches rewardType. onSuccess stores the reward and
 * renders it through stopLocation, and onFailure offers retry or cancel. The start button sends a
 * draw request with the reward's ticket. getScrollListener spins the board, and presentReward
 * shows the prize picked by a result's reward index.
 */
package com.telderex.mall.activitys;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.request.LuckyRewardDrawRequest;
import com.telderex.mall.request.LuckyRewardShowRequest;
import com.telderex.mall.request.ScanCodeRewardShowRequest;
import com.telderex.mall.request.ScoreRewardShowRequest;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.domain.LuckyRewardItem;
import com.telderex.mall.widget.LuckeyBoard;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DialogUtils;
import com.yang.util.ScreenUtil;
import com.yang.view.ArcBgRelativeLayout;

/**
 * 抽奖界面
 * 
 * <pre>
 * 1.进入抽奖的方式有:
 * 	  	1.逛店拿返现店铺
 * 		2.积分达到指定值店铺
 * 		3.低点入会的的免费店铺 
 * 2.不同方式加载返现抽奖信息方法不同：
 * 		1.逛店拿返现店铺(order):orderId
 * 		2.积分达到指定值店铺(score):entityId
 * 		3.低点入会的的免费店铺(free):entityId
 * 		<strong>*entityId为必传参数
 * </pre>
 */

public class LuckyRewardActivity extends BaseActivity implements ResultCallback<LuckyReward, String> {
	/**
	 * Intent extra keys read in onCreate. The order id is required only for REWARD_TYPE_ORDER,
	 * which is also the type used when no type extra is given.
	 */
	public static final String EXTRA_KEY_ORDER_ID = "EXTRA_KEY_ORDERID";
	public static final String EXTRA_KEY_REWARD_TYPE = "EXTRA_KEY_REWARD_TYPE";
	// 0 逛店拿返现类型 ,1 积分达到指定值,2 低点入会的的免费
	public static final int REWARD_TYPE_ORDER = 0;
	public static final int REWARD_TYPE_SCORE = 1;
	public static final int REWARD_TYPE_FREE = 2;

	private LuckeyBoard luckyBoard;
	private TextView titleText;
	private TextView rulesText;
	ImageButton startButton;
	FrameLayout startFragmentFrame;
	private ImageView freeStartIcon;
	ProgressBar loadingBar;
	private TextView myScoreText;
	private TextView needScoreText;
	private LinearLayout myScoreLayout;
	private LinearLayout freeStartIcon2;
	private ArcBgRelativeLayout arcBackground;
	private ImageButton backButton3;


	/**
	 * Kept from onCreate, where width becomes the screen width minus two common margins and height
	 * is set equal to width.
	 */
	private RelativeLayout.LayoutParams boardParams;

	/**
	 * Null until showReward stores a loaded reward; onClick ignores the start button while it is
	 * null, and stopLocation skips filling texts.
	 */
	LuckyReward reward;

	/**
	 * Replaced on every getScrollListener call and handed to the board's spin.
	 */
	ResultCallback<LuckyReward, String> rewardCallback;

	private String orderId;
	/**
	 * Chooses the loader in getLooper, the score-or-free layout in stopLocation, and the draw
	 * checks in onClick.
	 */
	int rewardType = REWARD_TYPE_ORDER;

	/**
	 * getLooper refreshes only one of these three per load. All are created together with
	 * luckyDrawLoader, so onDestroy can cancel all four behind one null check.
	 */
	private LuckyRewardShowRequest orderRewardLoader;
	private ScanCodeRewardShowRequest freeRewardLoader;
	private ScoreRewardShowRequest scoreRewardLoader;

	LuckyRewardDrawRequest luckyDrawLoader;

	/**
	 * Set before each draw request; after that, order and free types refuse another draw, while
	 * the score type may keep drawing as long as its score suffices.
	 */
	private boolean drawUsed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarIdView.setVisibility(View.GONE);
		setContentView(R.layout.activity_luckyreward);
		if (getIntent() != null) {
			orderId = getIntent().getStringExtra(EXTRA_KEY_ORDER_ID);
			rewardType = getIntent().getIntExtra(EXTRA_KEY_REWARD_TYPE, REWARD_TYPE_ORDER);
		}
		// With the order type and no order id, no views are bound and no loaders are created, so
		// every view and loader field stays null.
		if (rewardType == REWARD_TYPE_ORDER && orderId == null) {
			DialogUtils.showMessage(this, "发生了未知错误", true).setOnDismissListener(new LuckyRewardDismissListener(this));
		} else {

			luckyBoard = (LuckeyBoard) findViewById(R.id.luckyBoard_luckyreward);
			arcBackground = (ArcBgRelativeLayout) findViewById(R.id.arcBgRelativeLayout1);
			rulesText = (TextView) findViewById(R.id.tv_luckyreward_rules);


			luckyBoard = (LuckeyBoard) findViewById(R.id.luckyBoard_luckyreward);
			myScoreLayout = (LinearLayout) findViewById(R.id.ll_luckyreward_myscore);
			myScoreText = (TextView) findViewById(R.id.tv_luckyreward_myscore);


			startButton = (ImageButton) findViewById(R.id.ibtn_luckyreward_start);
			needScoreText = (TextView) findViewById(R.id.tv_luckyreward_needScore);

			freeStartIcon = (ImageView) findViewById(R.id.iv_luckyreward_freestart);
			backButton3 = (ImageButton) findViewById(R.id.ibtn_luckyreward_back);
			titleText = (TextView) findViewById(R.id.tv_lucky_title);

			freeStartIcon2 = (LinearLayout) findViewById(R.id.ll_luckyreward_needscore);
			loadingBar = (ProgressBar) findViewById(R.id.progress_luckyreward_loading);
			startFragmentFrame = (FrameLayout) findViewById(R.id.fr_luckyreward_startfragment);


			// The cast needs the board's parent to be a RelativeLayout. Example: screen width 1080
			// px and margin 30 px give 1080 - 60 = 1020, so the board is 1020 x 1020.
			boardParams = (RelativeLayout.LayoutParams) luckyBoard.getLayoutParams();
			boardParams.width = (int) (ScreenUtil.getScreenWidth(getApplicationContext()) - 2 * getResources().getDimension(R
					.dimen.dim_ailiulian_common_margin));
			boardParams.height = boardParams.width;
			luckyBoard.setLayoutParams(boardParams);

			// All four loaders must exist before getLooper runs, because it dereferences the one
			// matching rewardType without a null check.
			orderRewardLoader = new LuckyRewardErrorCallback(this, this);
			freeRewardLoader = new LuckyRewardDrawCallback(this, this);
			scoreRewardLoader = new LuckyRewardShowCallback(this, this);
			luckyDrawLoader = new LuckyRewardRequestCallback(this, this);



			showLoading(true, 0, null);
			getLooper();
		}
	}

	/**
	 * 解析数据，并渲染
	 */
	final void stopLocation() {
		// The score type shows the member's score row and the needed-score row; order and free
		// show the free-start icon. INVISIBLE keeps each hidden view's space, so the layout does
		// not shift between types.
		if (rewardType == REWARD_TYPE_SCORE) {

			myScoreLayout.setVisibility(View.VISIBLE);
			freeStartIcon.setVisibility(View.INVISIBLE);
			freeStartIcon2.setVisibility(View.VISIBLE);
		} else {
			myScoreLayout.setVisibility(View.INVISIBLE);
			freeStartIcon.setVisibility(View.VISIBLE);
			freeStartIcon2.setVisibility(View.INVISIBLE);
		}
		// Example: member score 120 and draw cost 50 display as "120" and "-50".
		if (reward != null) {
			luckyBoard.setData(reward);
			rulesText.setText(Html.fromHtml(reward.getReward_rule()));
			titleText.setText(reward.getShop_name());
			myScoreText.setText("" + reward.getMember_score());
			needScoreText.setText("-" + reward.getScore());
		}
	}

	/**
	 * Hides the start frame behind the progress bar until showReward reverses both. FREE and SCORE
	 * send entityId alone; any other rewardType value falls through to the order loader with
	 * orderId and entityId. reload calls this again to retry.
	 */
	final void getLooper() {
		loadingBar.setVisibility(View.VISIBLE);
		startFragmentFrame.setVisibility(View.INVISIBLE);
		if (rewardType == REWARD_TYPE_FREE) {
			this.freeRewardLoader.setEntityId(entityId).refresh();

		} else if (rewardType == REWARD_TYPE_SCORE) {
			this.scoreRewardLoader.setEntityId(entityId).refresh();
		} else {
			// 重新加载
			this.orderRewardLoader.setOrderIdAndEntityId(orderId, entityId).refresh();
		}
	}

	@Override
	public void onClick(View v) {
		// There is no return here, so after finish the code continues and super.onClick still
		// receives the view.
		if (v.getId() == R.id.ibtn_luckyreward_back) {
			finish();
		}
		if (v.getId() == R.id.ibtn_luckyreward_start) {
			if (reward == null) {
				return;
			}
			// The order and free types get one draw per activity instance.
			if (drawUsed && rewardType != REWARD_TYPE_SCORE) {
				DialogUtils.showMessage(this, "抽奖机会已经用完了", true);
				return;
			}
			// Example: member score 30 against a cost of 50 is refused; 50 against 50 is allowed.
			if (rewardType == REWARD_TYPE_SCORE && reward.getMember_score() < reward.getScore()) {

				DialogUtils.showMessage(this, "您的积分不够，无法抽奖", true);
				return;
			}
			// Set before the request goes out, so a quick second press is already blocked for the
			// one-draw types.
			drawUsed = true;
			luckyDrawLoader.setDrawParams(this.reward.getTicket(), entityId, rewardType).refresh();

		}
		super.onClick(v);
	}

	/**
	 * Disables the start button so no draw can start while the board spins; only showReward
	 * enables it again. The reward is rebound to the board before spin is called with 6 and 3500L.
	 */
	final void getScrollListener() {
		rewardCallback = new LuckyRewardResultListener(this);
		startButton.setEnabled(false);
		luckyBoard.setData(reward);
		luckyBoard.spin(rewardCallback, 6, 3500L);

	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	@Override
	public void reload() {
		getLooper();

	}

	@Override
	protected void onDestroy() {
		// 参数错误时加载器未创建
		if (orderRewardLoader != null) {
			// All four loaders are created in the same block of onCreate, so one null check stands
			// for all of them.
			orderRewardLoader.cancel();
			freeRewardLoader.cancel();
			scoreRewardLoader.cancel();
			luckyDrawLoader.cancel();
		}
		super.onDestroy();

	}

	@Override
	public boolean onFailure(String result) {
		// Returns showErrorDialog's result, which is always false.
		return showErrorDialog(result);
	}

	@Override
	public boolean onSuccess(LuckyReward result) {
		return showReward(result);

	}

	/**
	 * Clears the base loading state, stores the reward, enables the start button, swaps the
	 * progress bar for the start frame, and renders through stopLocation.
	 */
	public boolean showReward(LuckyReward rw) {
		showLoading(false, 0, null);
		reward = rw;
		startButton.setEnabled(true);
		loadingBar.setVisibility(View.INVISIBLE);
		startFragmentFrame.setVisibility(View.VISIBLE);
		stopLocation();
		return false;
	}

	public boolean showErrorDialog(String error) {
		// The dialog cannot be cancelled, so the user must press one of its two buttons. -2 and -1
		// are the negative and positive button ids, and both buttons share one listener, which
		// receives the id of the button pressed.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		LuckyRewardExitDialogListener dialogListener = new LuckyRewardExitDialogListener(this);
		alertDialog.setButton(-2, "取消", dialogListener);
		alertDialog.setButton(-1, "重试", dialogListener);
		alertDialog.setMessage(error);
		alertDialog.setCancelable(false);
		DialogUtils.showDialog(this, alertDialog);
		return false;

	}

	void presentReward(final LuckyReward result) {
		// Picks the prize by getReward_index in getRewardItemsList. Example: index 2 selects the
		// third item; an index outside the list throws IndexOutOfBoundsException.
		final LuckyRewardItem rewarItem = result.getRewardItemsList().get(result.getReward_index());
		View resultView = getLayoutInflater().inflate(R.layout.dialog_luckyreward_result, null);
		ImageView reardIcon = (ImageView) resultView.findViewById(R.id.iv_luckyreward_result_icon);
		TextView rewardTitle = (TextView) resultView.findViewById(R.id.tv_luckyreward_result_title);
		TextView getRewardBtn = (TextView) resultView.findViewById(R.id.tv_luckyreward_result_get);
		TextView leftTitle = (TextView) resultView.findViewById(R.id.tv_luckyreward_result_title_left);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		// setContentView follows show because an AlertDialog installs its own layout when first
		// shown, which would replace a view set earlier.
		dialog.show();
		dialog.setContentView(resultView);
		Glide.with(this).load(rewarItem.img).asBitmap().into(new LuckyRewardImageTarget(this, reardIcon));

		// An empty title or the "thanks for taking part" title counts as no prize: the left line
		// shows a no-luck message and the prize title is hidden.
		if (TextUtils.isEmpty(rewarItem.title) || "谢谢参与".equals(rewarItem.title)) {
			leftTitle.setText("今天运气不太好哦，什么都没抽到");
			rewardTitle.setVisibility(View.GONE);
		} else {
			rewardTitle.setText(rewarItem.title);
		}

		getRewardBtn.setText("确定");
		// The dialog cannot be cancelled, so this button's listener is the only way to close it.
		getRewardBtn.setOnClickListener(new LuckyRewardCloseClickListener(this,dialog));
	}

}
