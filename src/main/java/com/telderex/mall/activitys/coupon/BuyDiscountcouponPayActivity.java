/*
 * Purchase screen for a paid coupon. It reads the coupon from the intent, binds the views, and
 * shows only the payment rows that the shop or the coupon supports. The user picks a quantity
 * between 1 and the remaining stock, and the total price follows it. Tapping a payment row sends
 * the quantity through a CouponPayCallback request, with 0 for the WeChat row and 1 for the Alipay
 * row. A local receiver for the WeChat pay result is registered in onCreate, and onDestroy
 * unregisters it and cancels the request.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.net.groupbuy.BuyGroupExchangeRequest;
import com.telderex.mallapp.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.DialogUtils;

import java.util.ArrayList;

public class BuyDiscountcouponPayActivity extends BaseActivity {

    /**
     * Extra key for the serialized LiuLianCoupon; CouponDetailActivity puts the coupon under this
     * key.
     */
    public static final String EXTRA_COUPON_KEY = "INTENT_EXTRA_COUPON";

    private TextView couponNameView;


    private TextView singlePriceView;
    private TextView totalPriceView;

    private TextView subButton;
    private TextView countView;
    private TextView addButton;

    private RelativeLayout wxPayLayout;
    private RelativeLayout alipayLayout;

    private TextView noPayTypeView;

    private LiuLianCoupon coupon;


    long entityId3;

    IWXAPI wxApi;


    private BuyGroupExchangeRequest payPresenter;
    PayOrderInfo payOrderInfo;

    private int selectedPayType;


    /**
     * 当前用户购买的数量
     */
    private int quantity = 1;

    @Override
    protected boolean shouldFinishOnError() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_buy_discountcoupon);
        // This handle is used only to check that the WeChat app is installed before a WeChat
        // payment.
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        //得到交易就购买的商品
        if (getIntent() != null) {
            coupon = (LiuLianCoupon) getIntent().getSerializableExtra(EXTRA_COUPON_KEY);
        }
        if (coupon == null) {
            Dialog dialog = DialogUtils.showMessage(this, "发生了未知错误", true);
            dialog.setOnDismissListener(new FinishOnDismissListener(this));
        }

        // Views must be looked up before getLooper and updateCountAndPrice, because both write to
        // them.
        stopLocation();

        getLooper();

        //初始化其它组件
        updateCountAndPrice(true);
        // The receiver instance and the manager are kept in fields so that onDestroy unregisters
        // exactly what is registered here.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        payResultReceiver = new PayResultReceiver(this);
        broadcastManager.registerReceiver(payResultReceiver, new IntentFilter("WXPayResultBroadIntentAction"));
    }

    /**
     * Caches the view references from the inflated layout; the other methods assume they are
     * non-null.
     */
    private void stopLocation() {
        couponNameView = (TextView) findViewById(R.id.tv_buy_discount_coupon_couponname);
        singlePriceView = (TextView) findViewById(R.id.tv_buy_discount_coupon_singleprice);
        totalPriceView = (TextView) findViewById(R.id.tv_buy_discount_coupon_totalprice);
        subButton = ((TextView) findViewById(R.id.tv_buy_discount_coupon_sub));
        countView = ((TextView) findViewById(R.id.edit_buy_discount_coupon_count));
        addButton = ((TextView) findViewById(R.id.tv_buy_discount_coupon_add));

        wxPayLayout = (RelativeLayout) findViewById(R.id.rl_pay_select_wx);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_pay_select_alipay);
        noPayTypeView = (TextView) findViewById(R.id.tv_pay_select_none);
    }

    /**
     * Builds the payment request, fills in the name and unit price, and then decides which payment
     * rows are visible.
     */
    private void getLooper() {
        payPresenter = new CouponPayCallback(this, this);
        couponNameView.setText(coupon.getName());
        // The unit price is formatted to two decimals, so a cost of 12.5 shows as ¥12.50.
        singlePriceView.setText(String.format("¥%.2f", coupon.getCost()));
        //设置支持的支付方式
        wxPayLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);
        noPayTypeView.setVisibility(View.VISIBLE);
        ArrayList<String> list = null;
        // The shop's list wins only when it has at least one entry; otherwise the coupon's own
        // list is used. For example, a list of just "alipay" shows only the Alipay row, and a null
        // list leaves only the message.
        if (coupon.getShop() != null && coupon.getShop().getSupport_pay_type() != null && coupon.getShop().getSupport_pay_type().size() > 0) {
            list = coupon.getShop().getSupport_pay_type();
        } else {
            list = coupon.getSupportPayType();
        }
        if (list != null) {
            if (list.contains("weixin")) {
                wxPayLayout.setVisibility(View.VISIBLE);
                noPayTypeView.setVisibility(View.GONE);
            } else {
                wxPayLayout.setVisibility(View.GONE);
            }
            if (list.contains("alipay")) {
                alipayLayout.setVisibility(View.VISIBLE);
                noPayTypeView.setVisibility(View.GONE);
            } else {
                alipayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 用于当数量发生改变时更新组件
     */
    private void updateCountAndPrice(boolean changeTotal) {
        // The flag only decides whether the count text is rewritten; the button states and the
        // total are always refreshed.
        if (changeTotal) {
            countView.setText(String.format("%d", quantity));
        }
        // Minus is disabled at 1, so the button cannot push the quantity below 1.
        if (quantity <= 1) {
            subButton.setEnabled(false);
        } else {
            subButton.setEnabled(true);
        }

        // Remaining stock is count minus sold. With count 10 and sold 7, plus turns off at
        // quantity 3. With no stock left, plus is off from the start.
        if (quantity >= coupon.getCount() - coupon.getSoldCount()) {
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
        }
        // Total is unit cost times quantity, so 12.50 × 3 shows ¥37.50.
        totalPriceView.setText(String.format("¥%.2f", coupon.getCost() * quantity));
    }

    @Override
    public void onClick(View v) {

        // The id checks are separate ifs; a click runs the branch for its id and then reaches
        // super.onClick, unless the WeChat check returns early.
        int id = v.getId();
        if (id == R.id.tv_buy_discount_coupon_sub) {
            quantity--;
            updateCountAndPrice(true);
        }

        if (id == R.id.tv_buy_discount_coupon_add) {
            quantity++;
            updateCountAndPrice(true);
        }

        if (id == R.id.rl_pay_select_wx) {
            //先判断是否安装了微信
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            // The shop id is sent as text, or as an empty string when the coupon has no shop. The
            // last argument is 0 here and 1 in the Alipay branch.
            payPresenter.withParams(entityId3, coupon.getShop() == null ? "" : "" + coupon.getShop().getShopId(), coupon.getExchangeId(), quantity, 0).refresh();
        }

        if (id == R.id.rl_pay_select_alipay) {
            payPresenter.withParams(entityId3, coupon.getShop() == null ? "" : "" + coupon.getShop().getShopId(), coupon.getExchangeId(), quantity, 1).refresh();
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "支付";
    }

    /**
     * 广播通知支付在的回调
     */
    private BroadcastReceiver payResultReceiver;
    /**
     * Obtained in onCreate; the same instance is used to unregister in onDestroy.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so each registration has exactly one
        // unregistration.
        broadcastManager.unregisterReceiver(payResultReceiver);
        //取消网络
        payPresenter.cancel();
        super.onDestroy();
    }
}
