/*
 * Order detail screen built from a trade info passed in the launch intent. onCreate binds the
 * cards and fills them from the intent copy at once. It then starts a TradeInfoLoadTask for the
 * same entity, order and shop, and registers a receiver for cashier completion broadcasts.
 * onDestroy cancels both requests and unregisters the receiver. getLooper is the shared fill step;
 * it, tradeInfo and tradeInfoRequest are package-visible, so other classes in this package can
 * reach them. An unpaid order (status 0) shows cancel and continue-pay buttons instead of the QR
 * code. Continue pay hands the order ids to SelectPayActivity as a JSON string.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.net.request.trade.order.CancelTradeRequest;
import com.telderex.mall.util.QrCodeBitmapFactory;
import com.telderex.mall.widget.OrderInfoAddressLayout;
import com.telderex.mall.widget.OrderInfoCenterDetailLayout;
import com.telderex.mall.widget.OrderInfoCenterGoodsDetailLayout;
import com.telderex.mall.widget.OrderInfoDeductLayout;
import com.telderex.mall.widget.OrderInfoTopStatusLayout;
import com.telderex.mall.widget.ProductShotcutView;
import com.telderex.mallapp.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeInfoActivity extends com.telderex.mall.BaseActivity {

    /**
     * Callers put a serializable LiuLianTradeInfo under this key, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_TRADEINFO = "INTENT_EXTRA_TRADEINFO";

    // 支付交易详情（您所要购买的商品快捷方式）
    private ProductShotcutView productShotcutView;

    // 商品详情卡片部件
    private OrderInfoCenterGoodsDetailLayout goodsDetailLayout;
    // 订单详情卡片部件
    private OrderInfoTopStatusLayout topStatusLayout;

    // 交易详情卡片部件
    private OrderInfoCenterDetailLayout centerDetailLayout;
    // 销券详情卡片部件
    private OrderInfoDeductLayout deductLayout;
    // 收货地址卡片部件
    private OrderInfoAddressLayout addressLayout;

    // 二维码
    private ImageView qrCodeImage;

    /**
     * Order currently shown. Every fill and click path reads its ids and status from here.
     */
    LiuLianTradeInfo tradeInfo;

    private LinearLayout cancelContainer;

    // 取消订单按鈕
    private Button cancelOrderButton;
    // 继续支付按鈕
    private Button continuePayButton;

    // ################## business logic ##################
    TradeInfoRequest tradeInfoRequest;
    // 取消訂單請求
    private CancelTradeRequest cancelPresenter;

    private BroadcastReceiver tradeUpdateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradeinfo);

        if (getIntent() != null) {
            tradeInfo = (LiuLianTradeInfo) getIntent().getSerializableExtra(EXTRA_TRADEINFO);
        }

        stopLocation();
        getLooper();
        // The requests are created only after the cards are filled from the intent copy, so that
        // data is on screen while the load runs.
        cancelPresenter = new CancelOrderTask(this, this);
        tradeInfoRequest = new TradeInfoLoadTask(this, this);
        // The first load uses the intent's entity, order and shop ids, with the shop id turned
        // into a string.
        tradeInfoRequest.setTradeParams(tradeInfo.getEntityId(), tradeInfo.getOrder_id(), tradeInfo.getShop_id() + "", true, false, -1)
                .refresh();
        tradeUpdateReceiver = new TradeInfoPayResultReceiver(this);
        // Registered through LocalBroadcastHelper, but onDestroy unregisters it directly on the
        // helper's LocalBroadcastManager.
        LocalBroadcastHelper.getInstance().registerCashierCompleteOrderReceiver(tradeUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        // Counterpart of onCreate's setup: both requests are cancelled and the receiver is
        // released before the base teardown.
        tradeInfoRequest.cancel();
        cancelPresenter.cancel();
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(tradeUpdateReceiver);
        super.onDestroy();
    }

    /**
     * Looks up every card and button by id. This must run before getLooper, which writes into
     * them.
     */
    private void stopLocation() {
        // 商品详情卡片部件
        goodsDetailLayout = (OrderInfoCenterGoodsDetailLayout) findViewById(R.id.goodsdetail_tradeinfo_seedetail);
        // 支付模块
        productShotcutView = (ProductShotcutView) findViewById(R.id.psv_tradeinfo_pay);
        // 顶部状态描述
        topStatusLayout = (OrderInfoTopStatusLayout) findViewById(R.id.statuslayout_tradeinfo_topstatus);

        // 交易详情
        centerDetailLayout = (OrderInfoCenterDetailLayout) findViewById(R.id.statuslayout_tradeinfo_centerdetail);

        // 销券详情卡片部件
        deductLayout = (OrderInfoDeductLayout) findViewById(R.id.statuslayout_tradeinfo_bottomdeduct);

        // 收货地址
        addressLayout = (OrderInfoAddressLayout) findViewById(R.id.statuslayout_tradeinfo_address);

        qrCodeImage = (ImageView) findViewById(R.id.iv_tradeinfo_qrcode);

        // getLooper toggles this same container by looking it up again with findViewById rather
        // than through this field.
        cancelContainer = (LinearLayout) findViewById(R.id.ll_tradeinfo_cancel_fragment);
        // 取消 继续支付按鈕
        cancelOrderButton = (Button) findViewById(R.id.btn_tradeinfo_cancel_order);
        continuePayButton = (Button) findViewById(R.id.btn_tradeinfo_cancel_continue_pay);
    }

    /**
     * 填充数据
     */
    final void getLooper() {

        // A null tradeInfo leaves every card as inflated.
        if (tradeInfo != null) {

            // 商品卡片区域，没有订单商品时隐藏
            if (tradeInfo.getOrderProduct() != null) {
                productShotcutView.setVisibility(View.VISIBLE);
                productShotcutView.setProduct(tradeInfo.getOrderProduct(), tradeInfo.getOrderProduct().getCount());
            } else {
                productShotcutView.setVisibility(View.GONE);
            }

            // 商品详情卡片
            goodsDetailLayout.setTradeInfo(tradeInfo);

            // 收货地址
            addressLayout.setAddress(tradeInfo.getOrderAddress(), tradeInfo.getPick() == 0);

            // 顶部状态描述
            topStatusLayout.bindTradeInfo(tradeInfo);

            // 交易详情卡片
            centerDetailLayout.setTradeInfo(tradeInfo);

            // 销券详情卡片
            deductLayout.bindTradeInfo(tradeInfo);

            // 二维码
            int qrSize = 400;

            Bitmap qrBitmap = QrCodeBitmapFactory.createEntityQrCode(getResources(), null,
                    String.format("{\"type\":7,\"orderId\":%s}", tradeInfo.getOrder_id()),
                    qrSize, qrSize, R.raw.ic_qrcode_centicon);

            qrCodeImage.setImageBitmap(qrBitmap);

            // 交易状态，0 为待支付
            if (tradeInfo.getStatus() == 0) {
                qrCodeImage.setVisibility(View.GONE);
                findViewById(R.id.ll_tradeinfo_cancel_fragment).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tradeinfo_qrcode_bottom).setVisibility(View.GONE);
            } else {
                qrCodeImage.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tradeinfo_cancel_fragment).setVisibility(View.GONE);
                findViewById(R.id.tv_tradeinfo_qrcode_bottom).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        return "订单详情";
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_tradeinfo_cancel_order) {
            // Cancels using the current tradeInfo's entity and order ids. The outcome is handled
            // by the CancelOrderTask built in onCreate.
            cancelPresenter.setCancelParams(tradeInfo.getEntityId(), tradeInfo.getOrder_id()).refresh();
        }

        if (v.getId() == R.id.btn_tradeinfo_cancel_continue_pay) {

            Intent intent = new Intent(this, SelectPayActivity.class);

            // The pay screen gets the ids as a JSON string under SCANE_RESULT_ORDER_RET, with the
            // shop id as a string and the others as returned. A JSONException is only printed,
            // leaving whatever keys were already put.
            JSONObject object = new JSONObject();
            try {
                object.put("shop_id", tradeInfo.getShop_id() + "");
                object.put("order_id", tradeInfo.getOrder_id());
                object.put("entity_id", tradeInfo.getEntityId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("SCANE_RESULT_ORDER_RET", object.toString());
            startActivity(intent);

        }

        // Base handling runs for every click after the two branches.
        super.onClick(v);
    }

    @Override
    public void reload() {
        // Reruns the load request; no parameters are set again here.
        tradeInfoRequest.refresh();
    }
}
