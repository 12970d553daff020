/*
 * Shows the outcome of a payment for one trade and, while the result is not final, queries the
 * trade until it reaches a settled status. onCreate reads the pay type, pay result and trade ID
 * from the intent, binds the views, then calls getLooper. getLooper fills the order widgets from
 * tradeInfo and chooses which buttons to show. While the result is unknown or pending, a missing
 * tradeInfo starts a query through queryHelper, and an unsettled status posts retryTask on the
 * confirm button after three seconds. Confirm and back both return RESULT_OK, and an OK result
 * from the reward screen closes this one too.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.widget.OrderInfoAddressLayout;
import com.telderex.mall.widget.OrderInfoCenterDetailLayout;
import com.telderex.mall.widget.OrderInfoCenterGoodsDetailLayout;
import com.telderex.mall.widget.OrderInfoDeductLayout;
import com.telderex.mall.widget.OrderInfoTopStatusLayout;
import com.telderex.mall.widget.ProductShotcutView;
import com.telderex.mallapp.R;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pay type and status codes; PAY_RESULT_UNKNOWN and PAY_STATUS_PENDING are the only results
     * that make getLooper look at the trade status.
     */
    public final static int PAY_TYPE_WX = 0;
    public final static int PAY_TYPE_ALIPAY = 1;
    public final static int PAY_TYPE_CASH = 2;
    public final static int PAY_STATUS_PENDING = 0;
    public final static int PAY_STATUS_FAILED = -1;
    public final static int PAY_STATUS_CLOSED = -2;
    public final static int PAY_RESULT_UNKNOWN = 3;

    private ProductShotcutView productView;
    private OrderInfoCenterGoodsDetailLayout goodsDetailLayout;
    private OrderInfoAddressLayout addressLayout;
    private OrderInfoTopStatusLayout topStatusLayout;
    private OrderInfoCenterDetailLayout centerDetailLayout;
    private OrderInfoDeductLayout deductLayout;

    private Button confirmButton;
    private Button rewardButton;

    int payType;
    String tradeId;

    private int payResult;

    LiuLianTradeInfo tradeInfo;

    TradeInfoRequest queryHelper;

    /**
     * Held in a field so the same instance can be removed before each repost and again in
     * onDestroy.
     */
    private Runnable retryTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        retryTask = new PayResultQueryRunnable(this);
        if (getIntent() != null) {
            payType = getIntent().getIntExtra("PAY_RESULT_PAYTYPE", 0);
            // Defaults to 1 when the extra is absent; 1 is neither UNKNOWN nor PENDING, so
            // getLooper then shows the confirm button at once and sends no query.
            payResult = getIntent().getIntExtra("PAY_RESULT_PAYRESULT", 1);
            tradeId = getIntent().getStringExtra("PAY_RESULT_TRADEID");
        }
        stopLocation();
        getLooper();
    }

    private void stopLocation() {
        productView = (ProductShotcutView) findViewById(R.id.psv_tradeinfo_pay);
        topStatusLayout = (OrderInfoTopStatusLayout) findViewById(R.id.statuslayout_tradeinfo_topstatus);
        centerDetailLayout = (OrderInfoCenterDetailLayout) findViewById(R.id.statuslayout_tradeinfo_centerdetail);
        deductLayout = (OrderInfoDeductLayout) findViewById(R.id.statuslayout_tradeinfo_bottomdeduct);
        addressLayout = (OrderInfoAddressLayout) findViewById(R.id.statuslayout_tradeinfo_address);
        goodsDetailLayout = (OrderInfoCenterGoodsDetailLayout) findViewById(R.id.goodsdetail_tradeinfo_seedetail);
        confirmButton = (Button) findViewById(R.id.btn_pay_result_confirm);
        rewardButton = (Button) findViewById(R.id.btn_pay_result_reward);
        // Hidden until getLooper decides the trade may be confirmed.
        confirmButton.setVisibility(View.INVISIBLE);
    }

    final void getLooper() {
        // A new helper is built on every call, replacing any earlier one held in queryHelper.
        queryHelper = new PayResultTradeCallback(this,this);
        if (tradeInfo != null && tradeInfo.getOrderProduct() != null) {
            productView.setVisibility(View.VISIBLE);
            productView.setProduct(tradeInfo.getOrderProduct(), tradeInfo.getOrderProduct().getCount());
        } else {
            productView.setVisibility(View.GONE);
        }
        goodsDetailLayout.setTradeInfo(tradeInfo);
        if (tradeInfo != null) {
            addressLayout.setAddress(tradeInfo.getOrderAddress(), tradeInfo.getPick() == 0);
        }
        topStatusLayout.bindTradeInfo(tradeInfo);
        centerDetailLayout.setTradeInfo(tradeInfo);
        deductLayout.bindTradeInfo(tradeInfo);
        if (payResult == PAY_RESULT_UNKNOWN || payResult == PAY_STATUS_PENDING) {
            if (tradeInfo != null) {
                // Statuses 1, 5 and 6 announce a score change and a completed cashier order over
                // local broadcasts, then enable confirm and, if the trade allows it, the reward
                // button.
                if (tradeInfo.getStatus() == 1 || tradeInfo.getStatus() == 6 || tradeInfo.getStatus() == 5) {
                    LocalBroadcastHelper.getInstance().sendScoreChange();
                    LocalBroadcastHelper.getInstance().sendCashierCompleteOrder(tradeInfo.getOrder_id());
                    confirmButton.setVisibility(View.VISIBLE);
                    if (tradeInfo.isCan_reward()) {
                        rewardButton.setVisibility(View.VISIBLE);
                    } else {
                        rewardButton.setVisibility(View.GONE);
                    }
                } else if (tradeInfo.getStatus() == 2) {
                    // Status 2 enables confirm but never offers a reward.
                    confirmButton.setVisibility(View.VISIBLE);
                    rewardButton.setVisibility(View.GONE);
                } else {
                    confirmButton.setVisibility(View.INVISIBLE);
                    // Removing first keeps at most one pending retryTask, so repeated calls do not
                    // stack retries.
                    confirmButton.removeCallbacks(retryTask);
                    confirmButton.postDelayed(retryTask, 3000);
                    rewardButton.setVisibility(View.GONE);
                }
            } else {
                confirmButton.setVisibility(View.INVISIBLE);
                rewardButton.setVisibility(View.GONE);
                // onCreate does not set tradeInfo, so on its call this branch sends the first
                // query whenever the result is unknown or pending.
                queryHelper.setTradeParams(entityId, tradeId, null, false, true, payType).refresh();
            }
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            rewardButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void reload() {
        // Repeats the trade query with the same parameters as the first lookup before the
        // base-class reload.
        queryHelper.setTradeParams(entityId, tradeId, null, false, true, payType).refresh();
        super.reload();
    }

    final void getScrollListener() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_pay_result_confirm) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (vId == R.id.btn_pay_result_reward) {
            Intent i = new Intent(this, LuckyRewardActivity.class);
            i.putExtra("EXTRA_KEY_ORDERID",tradeId);
            i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID",entityId);
            // Request code 123 is the one matched in onActivityResult.
            startActivityForResult(i,123);
        }
        if (vId == R.id.ll_pay_result_queryresult) {
            queryHelper.setTradeParams(entityId, tradeId, null, false, true, payType).refresh();
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "支付完成";
    }

    @Override
    public String getRightText() {
        return "历史账单";
    }

    @Override
    public void onRightBtnClicked(View v) {
        startActivity(new Intent(this, BillHistoryListActivity.class));
    }

    @Override
    public void onBackBtnClicked(View v) {
        setResult(Activity.RESULT_OK);
        super.onBackBtnClicked(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the reward screen ends this one with RESULT_OK, the same result that
        // confirm and back give.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending retryTask and cancels queryHelper before the activity goes away.
        confirmButton.removeCallbacks(retryTask);
        queryHelper.cancel();
        super.onDestroy();
    }
}
