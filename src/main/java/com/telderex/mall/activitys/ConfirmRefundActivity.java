/*
 * Shows one order's refund details and lets the user confirm the refund or, when the member's
 * points are short of what must be returned, buy the missing points first. onCreate checks the
 * order id, refund order id and entityId, binds the views, builds two request objects, starts the
 * detail query and registers a receiver for a local broadcast. getScrollListener renders the
 * screen from the tradeInfo field. The refund button, the buy-points result and the detail query
 * all go through the requests built in stopLocation. onDestroy cancels both requests and
 * unregisters the receiver, each only if it was created.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.order.PreTradeDetailRequest;
import com.telderex.mall.net.request.trade.order.RefundRequest;
import com.telderex.mall.widget.OrderInfoCenterDetailLayout;
import com.telderex.mall.widget.OrderInfoCenterGoodsDetailLayout;
import com.telderex.mall.widget.OrderInfoDeductLayout;
import com.telderex.mall.widget.OrderInfoTopStatusLayout;
import com.telderex.mall.widget.ProductShotcutView;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

//确认退款界面
public class ConfirmRefundActivity extends BaseActivity {
	
	/**
	 * Intent keys for the two ids. onCreate reads the same literal strings, not these constants,
	 * so both places must change together.
	 */
	public static final String EXTRA_ORDER_ID="INTENT_EXTRA_WAITREFUND_ORDERID";
	public static final String EXTRA_REFUND_ORDER_ID="INTENT_EXTRA_WAITREFUND_REFUNDORDERID";
	private OrderInfoTopStatusLayout topStatusLayout;
	private ProductShotcutView productShortcutView;
	private OrderInfoCenterGoodsDetailLayout goodsDetailLayout;
	private OrderInfoCenterDetailLayout centerDetailLayout;
	private OrderInfoDeductLayout deductLayout;
	/**
	 * No assignment to this appears in the class, and while it is null getScrollListener leaves
	 * every view untouched.
	 */
	LiuLianTradeInfo tradeInfo;
	
	//积分退回的相关信息
	private LinearLayout scoreReturnLayout;
	private TextView scoreReturnTotalText;
	private TextView scoreReturnNeedText;
	private TextView scoreReturnTipsText;
	private Button buyScoreButton;
	
	private Button refundButton;
	private BroadcastReceiver refundReceiver;
	
	String orderId;
	String refundOrderId;
	
	PreTradeDetailRequest refundInfoPresenter;
	private RefundRequest refundSubmitPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_refund);
		
		if(getIntent() != null)
		{
			orderId = getIntent().getStringExtra("INTENT_EXTRA_WAITREFUND_ORDERID");
			refundOrderId = getIntent().getStringExtra("INTENT_EXTRA_WAITREFUND_REFUNDORDERID");
		}
		
		// A missing extra or an empty entityId ends the screen before any view, request or
		// receiver is set up.
		if(orderId == null || refundOrderId == null || StringUtils.isEmpty(entityId))
		{
			//参数有错
			Toast.makeText(getApplicationContext(), "数据有错", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		// Order matters: views must be bound before getScrollListener uses them, and stopLocation
		// must create the requests before the refresh below. Nothing in onCreate has assigned
		// tradeInfo yet, so this first getScrollListener call returns at once.
		getLooper();
		getScrollListener();
		stopLocation();
		
		//获取基础信息
		refundInfoPresenter.setDetailParams(entityId, orderId, refundOrderId).refresh();
		
		refundReceiver = new RefundResultReceiver(this);
		//注册广播接收器
		LocalBroadcastHelper.getInstance().registerCashierCompleteOrderReceiver(refundReceiver);
	}
	
	private void stopLocation() {
		// Both request objects take this activity twice. The detail query gets its parameters at
		// the refresh in onCreate, and the refund request gets them only when the refund button is
		// clicked.
		refundInfoPresenter = new RefundQueryTask(this, this);
		refundSubmitPresenter = new RefundCallback(this, this);
	}
	
	@Override
	protected void onDestroy()
	{
		//参数有错时提前结束，此时未注册广播也未创建请求
		if(refundReceiver != null)
		{
			LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(refundReceiver);
		}
		if(refundSubmitPresenter != null)
		{
			refundSubmitPresenter.cancel();
		}
		if(refundInfoPresenter != null)
		{
			refundInfoPresenter.cancel();
		}
		super.onDestroy();
	}
	
	private void getLooper() {
		topStatusLayout = (OrderInfoTopStatusLayout) findViewById(R.id.statuslayout_tradeinfo_topstatus);
		productShortcutView = (ProductShotcutView) findViewById(R.id.psv_tradeinfo_pay);
		goodsDetailLayout = (OrderInfoCenterGoodsDetailLayout) findViewById(R.id.goodsdetail_tradeinfo_seedetail);
		centerDetailLayout = (OrderInfoCenterDetailLayout) findViewById(R.id.statuslayout_tradeinfo_centerdetail);
		deductLayout = (OrderInfoDeductLayout) findViewById(R.id.statuslayout_tradeinfo_bottomdeduct);
		
		scoreReturnLayout = (LinearLayout) findViewById(R.id.ll_confirm_refund_score_return);
		scoreReturnTotalText = (TextView) findViewById(R.id.tv_confirm_refund_score_return_total);
		scoreReturnNeedText = (TextView) findViewById(R.id.tv_confirm_refund_score_return_need);
		scoreReturnTipsText = (TextView) findViewById(R.id.tv_confirm_refund_score_return_tips);
		buyScoreButton = (Button) findViewById(R.id.btn_confirm_refund_score_return_buyscore);
		
		refundButton = (Button) findViewById(R.id.btn_confirm_refund_refund);
	}
	
	//根据订单信息更新界面
	final void getScrollListener() {
		//没有订单信息时不更新
		if(tradeInfo == null) {
			return ;
		}
		
		
		if (tradeInfo != null && tradeInfo.getOrderProduct() != null) {
			productShortcutView.setVisibility(View.VISIBLE);
			productShortcutView.setProduct(tradeInfo.getOrderProduct(), tradeInfo.getOrderProduct().getCount());
		} else {
			productShortcutView.setVisibility(View.GONE);
		}
		
		goodsDetailLayout.setTradeInfo(tradeInfo);
		topStatusLayout.bindTradeInfo(tradeInfo);
		centerDetailLayout.setTradeInfo(tradeInfo);
		deductLayout.bindTradeInfo(tradeInfo);
		
		refundButton.setVisibility(View.VISIBLE);
		
		if(tradeInfo.getSupplementScore() != null)
		{        		
			scoreReturnLayout.setVisibility(View.VISIBLE);
			scoreReturnTotalText.setText(String.format("%s当前积分：%d", tradeInfo.getShop_name(), tradeInfo.getSupplementScore().getMemberScore()));
			scoreReturnNeedText.setText(tradeInfo.getSupplementScore().getReturnScore()+"");
			//判断是否能退回
			if((tradeInfo.getSupplementScore().getMemberScore() - tradeInfo.getSupplementScore().getReturnScore()) < 0)
			{        			
				scoreReturnTipsText.setVisibility(View.VISIBLE);
				buyScoreButton.setVisibility(View.VISIBLE);
				refundButton.setVisibility(View.GONE);
			}
			else
			{        			
				scoreReturnTipsText.setVisibility(View.GONE);
				buyScoreButton.setVisibility(View.GONE);
			}
		}
		else
		{        		
			scoreReturnLayout.setVisibility(View.GONE);
		}
		
		// Status 3 or 6 only changes the button to a yellow 确定 instead of a red 退款. What a click
		// does is decided separately by status in onClick.
		if(tradeInfo != null && (tradeInfo.getStatus() == 3 || tradeInfo.getStatus() == 6))
		{
			refundButton.setBackgroundResource(R.drawable.selector_common_yellowbtn_bg);
			refundButton.setText("确定");
		}
		else
		{			
			refundButton.setBackgroundResource(R.drawable.selector_common_redbtn_bg);
			refundButton.setText("退款");
		}
	}

	@Override
	public String getActionBarTitle() {
		return "退款";
	}
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btn_confirm_refund_refund)
		{
			// Any loaded status other than 0 just closes the screen. Status 0, or no trade loaded,
			// submits the refund with the three ids checked in onCreate.
			if(tradeInfo!=null && tradeInfo.getStatus()!=0)
			{
				finish();
			}
			else
			{				
				refundSubmitPresenter.setRefundParams(entityId, orderId, refundOrderId).refresh();
			}
		}
		else if(v.getId() == R.id.btn_confirm_refund_score_return_buyscore)
		{
			// The shortfall is checked again here, so the click does nothing once points suffice.
			// The amount sent is return minus held, for example 50 - 30 = 20 points to buy.
			// Request code 0 matches the check in onActivityResult.
			if((tradeInfo.getSupplementScore() != null) && (tradeInfo.getSupplementScore().getMemberScore() - tradeInfo.getSupplementScore().getReturnScore()) < 0)
			{        				
				Intent intent = new Intent(ConfirmRefundActivity.this, BuyScoreActivity.class);
				intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", tradeInfo.getEntityId());
				intent.putExtra("INTENT_EXTRA_KEY_FIXED_COUNT", tradeInfo.getSupplementScore().getReturnScore() - tradeInfo.getSupplementScore().getMemberScore());
				startActivityForResult(intent, 0);
			}
		}
		else
		{					
			super.onClick(v);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful purchase reruns the detail query with the parameters set in onCreate, so
		// the points check is redone on fresh data.
		if(requestCode == 0 && resultCode == RESULT_OK)
		{
			//刷新数据
			refundInfoPresenter.refresh();
		}
		else
		{			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
