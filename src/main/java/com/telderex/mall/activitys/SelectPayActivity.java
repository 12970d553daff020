/*
 * Lets the user pay for a scanned order, applying score and coupon deductions before choosing
 * WeChat, Alipay or a combined payment. onCreate reads shop, order and entity IDs from a JSON
 * extra, binds the views, creates the WeChat API and three request helpers, registers
 * payResultReceiver for the WeChat result broadcast, then starts the trade query through
 * scoreQueryHelper. getScrollListener renders tradeInfo with the selected coupons and hides the
 * payment choices when the deductions cover the whole amount, leaving a confirm button that pays
 * with PAY_TYPE_COMBINED. Coupon choices come back from two picker activities and trigger a new
 * render. Each payment click sends the order ID, the comma-separated coupon tickets and the
 * selected score to payHelper.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.activitys.coupon.SelectDiscountCouponActivity;
import com.telderex.mall.activitys.coupon.SelectScoreCouponActivity;
import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.request.UnifiedPlaceOrderRequest;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.util.AmountUtil;
import com.telderex.mall.widget.OrderInfoCenterDetailLayout;
import com.telderex.mall.widget.OrderInfoCenterGoodsDetailLayout;
import com.telderex.mall.widget.OrderInfoDeductLayout;
import com.telderex.mall.widget.OrderInfoTopStatusLayout;
import com.telderex.mall.widget.ProductShotcutView;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.DialogUtils;
import com.yang.view.RoundAngleImageView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SelectPayActivity extends BaseActivity {
    /**
     * The two groups share the values 0 and 1; only PAY_TYPE_WX, PAY_TYPE_ALIPAY and
     * PAY_TYPE_COMBINED are passed to payHelper in this class.
     */
    public static final int PAY_TYPE_WX = 0;
    public static final int PAY_TYPE_ALIPAY = 1;

    public static final int PAY_TYPE_NONE = 0;
    public static final int PAY_TYPE_CASH = 1;
    public static final int PAY_TYPE_COMBINED = 2;

    private ProductShotcutView productView;
    private OrderInfoCenterGoodsDetailLayout goodsDetailLayout;
    private OrderInfoTopStatusLayout topStatusLayout;
    private OrderInfoCenterDetailLayout centerDetailLayout;
    private OrderInfoDeductLayout deductLayout;

    private RelativeLayout wxPayLayout;
    private RelativeLayout alipayLayout;

    private ImageView shopImage;
    private RoundAngleImageView brandLogo;
    private TextView brandName;
    private LinearLayout payTypeContainer;
    private Button confirmButton;

    IWXAPI wxApi;

    private String tradeInfoJson;
    String shopId;
    private String orderId;
    /**
     * Kept alongside the inherited entityId; the trade queries and the coupon pickers read this
     * one.
     */
    String entityId2;

    LiuLianTradeInfo tradeInfo;

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver payResultReceiver;

    private UnifiedPlaceOrderRequest payHelper;
    private PayOrderInfo payOrderInfo;

    TradeInfoRequest discountQueryHelper;
    private TradeInfoRequest scoreQueryHelper;

    /**
     * Both selections start empty and are replaced as a whole by the pickers' results; they may
     * become null there, which buildCouponIds and the totals in getScrollListener tolerate.
     */
    ArrayList<LiuLianCoupon> discountCoupons = new ArrayList<LiuLianCoupon>();
    private ArrayList<LiuLianCoupon> scoreCoupons = new ArrayList<LiuLianCoupon>();

    private void stopLocation() {
        wxPayLayout = (RelativeLayout) findViewById(R.id.rl_pay_select_wx);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_pay_select_alipay);

        shopImage = (ImageView) findViewById(R.id.iv_pay_select_shopimg);
        brandLogo = (RoundAngleImageView) findViewById(R.id.riv_pay_select_brandlogo);
        brandName = (TextView) findViewById(R.id.tv_pay_select_brandname);

        payTypeContainer = (LinearLayout) findViewById(R.id.ll_pay_select_paytype_fragment);

        confirmButton = (Button) findViewById(R.id.btn_pay_select_confirm);

        topStatusLayout = (OrderInfoTopStatusLayout) findViewById(R.id.statuslayout_tradeinfo_topstatus);
        centerDetailLayout = (OrderInfoCenterDetailLayout) findViewById(R.id.statuslayout_tradeinfo_centerdetail);
        deductLayout = (OrderInfoDeductLayout) findViewById(R.id.statuslayout_tradeinfo_bottomdeduct);
        goodsDetailLayout = (OrderInfoCenterGoodsDetailLayout) findViewById(R.id.goodsdetail_tradeinfo_seedetail);
        productView = (ProductShotcutView) findViewById(R.id.psv_tradeinfo_pay);

        // Edit mode and the score watcher are set once here, right after the layout is looked up.
        deductLayout.setmIsEditMode(true);
        deductLayout.setmOutScoreWatcher(new OutScoreWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_select);
        // Any parse failure, including a missing extra or a missing key, ends the screen before
        // the views or helpers exist.
        try {
            tradeInfoJson = getIntent().getStringExtra("SCANE_RESULT_ORDER_RET");
            JSONObject tradeInfoJsonObject = new JSONObject(tradeInfoJson);
            shopId = tradeInfoJsonObject.getString("shop_id");
            orderId = tradeInfoJsonObject.getString("order_id");
            entityId2 = tradeInfoJsonObject.getString("entity_id");
            // The inherited entityId gets the same value; the payment requests read entityId while
            // queries and pickers read entityId2.
            entityId = entityId2;
        } catch (Exception e) {
            Toast.makeText(this, "订单数据无法识别", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        stopLocation();
        // getLooper creates scoreQueryHelper, so it has to run before the query sent at the end of
        // onCreate.
        getLooper();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        payResultReceiver = new PayResultReceiver(this);
        // Registered on the local broadcast manager and removed again in onDestroy.
        broadcastManager.registerReceiver(payResultReceiver, new IntentFilter("WXPayResultBroadIntentAction"));
        scoreQueryHelper.setTradeParams(entityId2 + "", orderId, shopId, true, false, -1).refresh();
    }

    private void getLooper() {
        // In this class the WeChat API object is only used to check whether the WeChat app is
        // installed before a WX payment.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WEIXIN_APP_ID");
        scoreQueryHelper = new SelectPayTradeCallback(this,this);
        discountQueryHelper = new SelectPayOrderCallback(this,this);
        payHelper = new SelectPayOrderInfoCallback(this,this);
    }

    void showQueryErrorDialog(String result) {
        // The dialog cannot be cancelled by back or an outside tap, so the user must pick retry or
        // cancel; both buttons share one SelectPayDialogClickListener, which is told which button
        // was pressed.
        AlertDialog confirmDialog = (new AlertDialog.Builder(this)).create();
        confirmDialog.setCancelable(false);
        DialogInterface.OnClickListener payConfirmListener = new SelectPayDialogClickListener(this);
        confirmDialog.setMessage(result);
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "重新查询", payConfirmListener);
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", payConfirmListener);
        DialogUtils.showDialog(this, confirmDialog);
    }

    @Override
    public <T> boolean checkJsonRetDo(JsonRetDo<T> code) {
        // token error: log in again before continuing
        if (code.getCode() == 2008) {
            // ensureLoggedIn is given SelectPayLoginRunnable, and returning true skips the
            // base-class check for this code.
            TokenManager.getInstance().ensureLoggedIn(this, new SelectPayLoginRunnable(this), false);
            return true;
        }
        return super.checkJsonRetDo(code);
    }

    @Override
    protected void onDestroy() {
        // Nothing was set up when onCreate finished early on unreadable order data.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(payResultReceiver);
            discountQueryHelper.cancel();
            scoreQueryHelper.cancel();
            payHelper.cancel();
        }
        super.onDestroy();
    }

    final void getScrollListener() {
        // Rebuilds the whole screen from tradeInfo and the two coupon lists, so each call replaces
        // what an earlier one showed.
        if (tradeInfo != null && tradeInfo.getOrderProduct() != null) {
            productView.setVisibility(View.VISIBLE);
            productView.setProduct(tradeInfo.getOrderProduct(), tradeInfo.getOrderProduct().getCount());
        } else {
            productView.setVisibility(View.GONE);
        }
        goodsDetailLayout.setTradeInfo(tradeInfo);
        topStatusLayout.bindTradeInfo(tradeInfo);
        topStatusLayout.setBonueVisible(false);
        centerDetailLayout.setTradeInfo(tradeInfo);
        deductLayout.bindTradeInfo(tradeInfo);
        deductLayout.setmCurrentSelectedDiscountCoupon(discountCoupons);
        deductLayout.setmCurrentSelectedScoreCoupon(scoreCoupons);
        if (tradeInfo != null) {
            Glide.with(this).load(tradeInfo.getPic()).into(shopImage);
            Glide.with(this).load(tradeInfo.getLogo()).into(brandLogo);
            brandName.setText(tradeInfo.getShop_name());
            // The pay-type rows change only when the trade lists supported types; a null or empty
            // list leaves them as they were.
            if (tradeInfo.getSupport_pay_type() != null && tradeInfo.getSupport_pay_type().size() > 0) {
                if (tradeInfo.getSupport_pay_type().contains("weixin")) {
                    wxPayLayout.setVisibility(View.VISIBLE);
                } else {
                    wxPayLayout.setVisibility(View.GONE);
                }
                if (tradeInfo.getSupport_pay_type().contains("alipay")) {
                    alipayLayout.setVisibility(View.VISIBLE);
                } else {
                    alipayLayout.setVisibility(View.GONE);
                }
            }
        }
        // 如果折扣券比总价要大 则不用显示支付方式了
        payTypeContainer.setVisibility(View.VISIBLE);
        // Both controls are reset to the paying state on every call, so a coupon change that
        // lowers the deduction brings the payment choices back.
        confirmButton.setVisibility(View.GONE);
        // The total starts from the score deduction in the layout, adds each discount coupon's
        // deduct once and each score coupon's deduct times its selected count; for example 3.00 +
        // 5.00 + 1.00 × 2 gives 10.00.
        double totalDiscount = deductLayout.getSub_amount_score();
        if (discountCoupons != null && discountCoupons.size() > 0 && tradeInfo != null) {
            for (int i = 0; i < discountCoupons.size(); i++) {
                totalDiscount += discountCoupons.get(i).getDeduct();
            }
        }
        if (scoreCoupons != null && scoreCoupons.size() > 0 && tradeInfo != null) {
            for (int i = 0; i < scoreCoupons.size(); i++) {
                LiuLianCoupon coupon = scoreCoupons.get(i);
                totalDiscount += coupon.getDeduct() * coupon.getSelectedCount();
            }
        }
        // Amounts are compared in whole cents to avoid double error. For example, a deduction of
        // 9.995 rounds to 1000 cents and a 10.00 amount is 1000 cents, so the difference is 0 and
        // payment is skipped. The comparison is skipped while tradeInfo is null.
        if (tradeInfo != null && (int) AmountUtil.round(totalDiscount * 100, 0) - (int) AmountUtil.round(tradeInfo.getAmount() * 100, 0) >= 0) {
            // When the deductions reach or exceed the amount, no outside payment is needed and
            // confirm pays with PAY_TYPE_COMBINED.
            payTypeContainer.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_pay_select_wx) {
            // WeChat payment is refused when the app is missing, before any request is sent.
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
                return;
            } else {
                payHelper.setPayParams(entityId + "", tradeInfo.getOrder_id() + "", buildCouponIds(), deductLayout.getmCurrentSelectedScore(), PAY_TYPE_WX).refresh();
            }
        } else if (i == R.id.rl_pay_select_alipay) {
            payHelper.setPayParams(entityId + "", tradeInfo.getOrder_id() + "", buildCouponIds(), deductLayout.getmCurrentSelectedScore(), PAY_TYPE_ALIPAY).refresh();
        } else if (i == R.id.btn_pay_select_confirm) {
            payHelper.setPayParams(entityId + "", tradeInfo.getOrder_id() + "", buildCouponIds(), deductLayout.getmCurrentSelectedScore(), PAY_TYPE_COMBINED).refresh();
        } else if (i == R.id.ll_orderinfo_deductfragment_edit_coupon) {
            // Opens the discount coupon picker with the current selection and the amounts already
            // deducted by score and by score coupons; the new selection returns under request code
            // 10.
            Intent intent = new Intent(this, SelectDiscountCouponActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId2);
            intent.putExtra("INTENT_KEY_CURRENT_TRADEINFO", tradeInfo);
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_COUPON", discountCoupons);
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_SCOREDEDUCTAMOUNT", deductLayout.getSub_amount_score());
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_SCORECOUPONAMOUNT", deductLayout.getSub_amount_score_coupon());
            startActivityForResult(intent, 10);
        } else if (i == R.id.ll_orderinfo_deductfragment_edit_score_coupon) {
            // The score coupon picker gets its own selection plus the score and discount coupon
            // deductions, and returns under request code 11.
            Intent intent = new Intent(this, SelectScoreCouponActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId2);
            intent.putExtra("INTENT_KEY_CURRENT_TRADEINFO", tradeInfo);
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_COUPON", scoreCoupons);
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_SCORECOUPONAMOUNT", deductLayout.getSub_amount_score());
            intent.putExtra("INTENT_KEY_SELECTED_DISCOUNT_COUPONDEDUCTAMOUNT", deductLayout.getSub_amount_coupon());
            startActivityForResult(intent, 11);
        }
        super.onClick(v);
    }

    @Override
    public void reload() {
        // Shows the loading state, then repeats the trade query that onCreate sends.
        showLoading(true, 0, null);
        scoreQueryHelper.setTradeParams(entityId2, orderId, shopId, true, false, -1).refresh();
        super.reload();
    }

    private String buildCouponIds(){
        // Discount coupons add their ticket ID once each, score coupons once per selected unit,
        // and coupons without a ticket are skipped; for example discount ticket A plus score
        // ticket B selected twice builds A,B,B, here.
        StringBuilder couponIds = new StringBuilder();
        if(discountCoupons!=null&&!discountCoupons.isEmpty()){
            for(int i=0;i<discountCoupons.size();i++){
                LiuLianCoupon coupon = discountCoupons.get(i);
                if(coupon.getTicket()!=null){
                    couponIds.append(coupon.getTicket().getTicketId());
                    couponIds.append(",");
                }
            }
        }
        if(scoreCoupons!=null&&!scoreCoupons.isEmpty()){
            for(int i=0;i<scoreCoupons.size();i++){
                LiuLianCoupon coupon = scoreCoupons.get(i);
                if(coupon.getTicket()!=null&&coupon.getSelectedCount()>0){
                    for(int count = 0; count < coupon.getSelectedCount(); count++){
                        couponIds.append(coupon.getTicket().getTicketId());
                        couponIds.append(",");
                    }
                }
            }
        }
        String content = couponIds.toString();
        // The trailing comma is dropped, so A,B,B, becomes A,B,B; with nothing selected the result
        // is an empty string.
        if(content.endsWith(",")){
            content = content.substring(0,content.length()-1);
        }
        return content;
    }

    private void payByWeixin() {
        payHelper.setPayParams(entityId + "", tradeInfo.getOrder_id() + "", buildCouponIds(), deductLayout.getmCurrentSelectedScore(), PAY_TYPE_WX).refresh();
    }

    private void payByAlipay() {
        payHelper.setPayParams(entityId + "", tradeInfo.getOrder_id() + "", buildCouponIds(), deductLayout.getmCurrentSelectedScore(), PAY_TYPE_ALIPAY).refresh();
        DialogUtils.showProgressDialog(this, "正在获取支付宝支付订单").setCancelable(false);
    }

    @Override
    public String getActionBarTitle() {
        return "选择支付方式";
    }


    private void noop() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 closes this screen whatever its result code.
        if (requestCode == 9) {
            finish();
        }
        if (requestCode == 10) {
            // Only an OK result with data replaces the selection; a cancelled picker keeps the
            // earlier discount coupons.
            if(resultCode == Activity.RESULT_OK &&data!=null){
                Serializable coupons = data.getSerializableExtra("INTENT_KEY_SELECTED_DISCOUNT_COUPON");
                // The unchecked cast keeps whatever list the picker returned, or null if the extra
                // is absent, and the screen is rendered again with it.
                discountCoupons = (ArrayList<LiuLianCoupon>) coupons;
                getScrollListener();
            }
        }
        if(requestCode == 11){
            if(resultCode == Activity.RESULT_OK &&data!=null){
                Serializable coupons = data.getSerializableExtra("INTENT_KEY_SELECTED_DISCOUNT_COUPON");
                // Score coupon picks replace scoreCoupons the same way, and getScrollListener
                // recomputes whether payment is still needed.
                scoreCoupons = (ArrayList<LiuLianCoupon>) coupons;
                getScrollListener();
            }
        }
    }
}
