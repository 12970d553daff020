/*
 * Checkout screen for one preferential product. onCreate takes the product, the chosen buy type
 * and the count from the intent, and closes with a toast if any is missing or the count is not
 * positive. It registers a local receiver for WeChat pay results, then runs three steps in order.
 * stopLocation finds the views; getLooper wires listeners, preselects a pay method and creates the
 * pay request; getScrollListener fills totals, picks payMode and shows the pay and delivery
 * options. The buy click checks the address for mail delivery and sends the order. A picked
 * address comes back through onActivityResult and re-runs setupDelivery.
 */
package com.telderex.mall.activitys.preferential;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.domain.ProductIntroduce;
import com.telderex.mall.net.groupbuy.BuyProductRequest;
import com.telderex.mall.widget.ProductShotcutView;
import com.telderex.mallapp.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PreferentialPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Intent keys callers must use for the product, buy type and count read in onCreate.
     */
    public static final String EXTRA_KEY_PRODUCT = "INTENT_EXTRA_KEY_PRODUCT";
    public static final String EXTRA_KEY_SELECTED_BUY_TYPE = "INTENT_EXTRA_KEY_SELECTED_BUY_TYPE";
    public static final String EXTRA_KEY_SELECTED_BUY_COUNT = "INTENT_EXTRA_KEY_SELECTED_BUY_COUNT";

    /**
     * Matched in onActivityResult to recognise the address picker's result.
     */
    private static final int REQUEST_SELECT_ADDRESS = 1;

    private RelativeLayout buyBottomLayout;
    private TextView buyButton;
    private TextView priceText, addSymbolText;
    private TextView scoreText;
    private TextView symbolText;
    private ProductShotcutView productView;
    private RadioGroup deliveryModeGroup;
    private RadioButton mailRadio, selfPickRadio;

    private LinearLayout selfPickAddrLayout;
    private TextView selfPickAddrText;

    private RelativeLayout addrLayout;
    private ImageView addrArrowIcon;
    private TextView nameText, phoneText;
    private TextView addrText;
    private LinearLayout payLabelLayout;
    private TextView noPayTypeText;
    private RelativeLayout wxLayout;
    private ImageView wxIcon;
    private RadioButton wxRadio;
    private RelativeLayout alipayLayout;
    private ImageView alipayIcon;
    private RadioButton alipayRadio;

    private LinearLayout deliveryTypeLayout;

    /**
     * 产品信息
     */
    private ProductIntroduce productIntroduce;
    /**
     * Holds per-unit amount and score; both are multiplied by buyCount for the totals.
     */
    private GroupBuyProduct.SupportBuyType buyType;
    /**
     * Greater than zero once onCreate passes its checks; getIntExtra's default 0 makes a missing
     * count fail them.
     */
    private int buyCount;
    // 支付模式 1积分换购， 2 只用金额，3 积分＋金额
    private int payMode;
    /**
     * Created in getLooper, so it is still null if onCreate finished early, hence the null check
     * in onDestroy.
     */
    private BuyProductRequest payPresenter;
    /**
     * Starts null, falls back to the product's default address in setupDelivery, and is replaced
     * by an address picked in SelectAddressActivity.
     */
    private Address address;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver payResultReceiver;

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_pay);

        if (getIntent() != null) {
            productIntroduce = (ProductIntroduce) getIntent().getSerializableExtra(EXTRA_KEY_PRODUCT);
            buyType = (GroupBuyProduct.SupportBuyType) getIntent().getSerializableExtra(EXTRA_KEY_SELECTED_BUY_TYPE);
            buyCount = getIntent().getIntExtra(EXTRA_KEY_SELECTED_BUY_COUNT, 0);
        }

        // Each failed check toasts, finishes and returns before the receiver is registered, so
        // broadcastManager stays null and onDestroy skips unregistering.
        if (productIntroduce == null || productIntroduce.getProduct() == null) {
            Toast.makeText(this, "无效的商品", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (buyType == null) {
            Toast.makeText(this, "无效的购买方式", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (buyCount <= 0) {
            Toast.makeText(this, "无效的购买数量", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");

        broadcastManager = LocalBroadcastManager.getInstance(this);
        payResultReceiver = new PayResultReceiver(this);
        // The action string must match the one the pay-result sender broadcasts.
        broadcastManager.registerReceiver(payResultReceiver, new IntentFilter("WXPayResultBroadIntentAction"));

        // Order matters: the other two steps use the views found here, and getLooper registers the
        // delivery RadioGroup listener before setupDelivery checks a radio, so that check fires
        // onCheckedChanged and shows the right address row.
        stopLocation();

        getLooper();

        getScrollListener();
    }


    @Override
    protected void onDestroy() {
        if (broadcastManager != null)
            broadcastManager.unregisterReceiver(payResultReceiver);
        if (payPresenter != null)
            payPresenter.cancel();
        super.onDestroy();
    }

    private void stopLocation() {
        buyBottomLayout = (RelativeLayout) findViewById(R.id.rl_preferential_buy_bottom);
        buyButton = (TextView) findViewById(R.id.btn_preferential_pay_buy);
        priceText = (TextView) findViewById(R.id.tv_preferential_pay_price);
        addSymbolText = (TextView) findViewById(R.id.tv_preferential_pay_add_symbol);
        scoreText = (TextView) findViewById(R.id.tv_preferential_pay_score);
        symbolText = (TextView) findViewById(R.id.tv_preferential_pay_symbol);
        productView = (ProductShotcutView) findViewById(R.id.psv_preferential_pay);
        deliveryModeGroup = (RadioGroup) findViewById(R.id.rgp_preferential_pay_delivery_mode);
        mailRadio = (RadioButton) findViewById(R.id.rbtn_preferential_pay_mail);
        selfPickRadio = (RadioButton) findViewById(R.id.rbtn_preferential_pay_takeself);

        selfPickAddrLayout = (LinearLayout) findViewById(R.id.rl_preferential_pay_select_selfpick_addr);
        selfPickAddrText = (TextView) findViewById(R.id.tv_preferential_pay_selfpick_addr);

        addrLayout = (RelativeLayout) findViewById(R.id.rl_preferential_pay_select_addr);
        addrArrowIcon = (ImageView) findViewById(R.id.iv_preferential_pay_address_arr);
        nameText = (TextView) findViewById(R.id.tv_preferential_pay_name);
        phoneText = (TextView) findViewById(R.id.tv_preferential_pay_phone);
        addrText = (TextView) findViewById(R.id.tv_preferential_pay_addr);
        payLabelLayout = (LinearLayout) findViewById(R.id.ll_preferential_pay_pay_label);
        noPayTypeText = (TextView) findViewById(R.id.tv_pay_select_none);
        wxLayout = (RelativeLayout) findViewById(R.id.rl_preferential_pay_sel_wx);
        wxIcon = (ImageView) findViewById(R.id.iv_preferential_pay_icon_wx);
        wxRadio = (RadioButton) findViewById(R.id.rbtn_preferential_pay_sel_wx);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_preferential_pay_sel_alipay);
        alipayIcon = (ImageView) findViewById(R.id.iv_preferential_pay_icon_alipay);
        alipayRadio = (RadioButton) findViewById(R.id.rbtn_preferential_pay_sel_alipay);

        deliveryTypeLayout = (LinearLayout) findViewById(R.id.rl_preferential_pay_select_select_delivery_type);
    }

    /**
     * Preselects WeChat only when weixin is listed; otherwise alipay is checked even if it is not
     * listed. E.g. [alipay, weixin] checks WeChat, while null or [alipay] checks Alipay. Listeners
     * are set first, so the check runs the mutual-exclusion handler.
     */
    private void getLooper() {
        productView.setProductClickable(false);
        deliveryModeGroup.setOnCheckedChangeListener(this);
        alipayRadio.setOnCheckedChangeListener(this);
        wxRadio.setOnCheckedChangeListener(this);

        if (productIntroduce.getProduct().getSupportPayType() != null && productIntroduce.getProduct().getSupportPayType().size() > 0
                && productIntroduce.getProduct().getSupportPayType().contains("weixin"))
            wxRadio.setChecked(true);
        else
            alipayRadio.setChecked(true);

        payPresenter = new PreferentialPayCallback(this, this);
    }

    private void getScrollListener() {
        productView.setProduct(productIntroduce.getProduct(), buyCount);
        // E.g. amount 12.5 and count 3 give ￥37.50; score 100 and count 3 give 300.
        priceText.setText(String.format("￥%.2f", buyType.amount * buyCount));
        scoreText.setText(String.format("%d", buyType.score * buyCount));

        findViewById(R.id.ll_preferential_pay_pay_label).setVisibility(View.VISIBLE);
        // Case table: amount above zero with no score gives mode 2, score with no amount gives
        // mode 1 and hides the pay label, and anything else gives mode 3. That includes amount 0
        // and score 0, which also hides the label.
        if (buyType.amount > 0 && buyType.score <= 0) {
            scoreText.setVisibility(View.GONE);
            priceText.setVisibility(View.VISIBLE);
            addSymbolText.setVisibility(View.GONE);
            symbolText.setVisibility(View.GONE);
            payMode = 2;
        } else if (buyType.amount <= 0 && buyType.score > 0) {
            scoreText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            addSymbolText.setVisibility(View.GONE);
            symbolText.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_preferential_pay_pay_label).setVisibility(View.GONE);
            payMode = 1;
        } else {
            scoreText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            addSymbolText.setVisibility(View.VISIBLE);
            symbolText.setVisibility(View.VISIBLE);
            payMode = 3;

            if (buyType.amount <= 0 && buyType.score <= 0)//不需要支付
                findViewById(R.id.ll_preferential_pay_pay_label).setVisibility(View.GONE);
        }

        //支持的支付方式
        wxLayout.setVisibility(View.GONE);
        // Both pay options start hidden with the none text shown. A null or empty list keeps that
        // state; a non-empty list hides the none text even if it names neither weixin nor alipay.
        alipayLayout.setVisibility(View.GONE);
        noPayTypeText.setVisibility(View.VISIBLE);
        if (productIntroduce.getProduct().getSupportPayType() != null && productIntroduce.getProduct().getSupportPayType().size() > 0) {
            noPayTypeText.setVisibility(View.GONE);
            if (productIntroduce.getProduct().getSupportPayType().contains("weixin")) {
                wxLayout.setVisibility(View.VISIBLE);
            }
            if (productIntroduce.getProduct().getSupportPayType().contains("alipay")) {
                alipayLayout.setVisibility(View.VISIBLE);
            }
        }

        setupDelivery();
    }


    /**
     * Runs at setup and again after an address is picked; it resets both delivery radios to
     * INVISIBLE before re-showing the listed ones.
     */
    private void setupDelivery() {
        //提货模式
        selfPickRadio.setVisibility(View.INVISIBLE);
        mailRadio.setVisibility(View.INVISIBLE);
        // With a non-empty pick list naming neither pickBySelf nor delivery, deliveryTypeLayout
        // keeps its layout visibility and neither radio shows.
        if (productIntroduce.getProduct().getSupportPickType() != null && productIntroduce.getProduct().getSupportPickType().size() > 0) {
            if (productIntroduce.getProduct().getSupportPickType().contains("pickBySelf")) {
                deliveryTypeLayout.setVisibility(View.VISIBLE);
                selfPickRadio.setVisibility(View.VISIBLE);
            }

            if (productIntroduce.getProduct().getSupportPickType().contains("delivery")) {
                deliveryTypeLayout.setVisibility(View.VISIBLE);
                mailRadio.setVisibility(View.VISIBLE);
            }
        } else {
            deliveryTypeLayout.setVisibility(View.GONE);
            selfPickAddrLayout.setVisibility(View.GONE);
            addrLayout.setVisibility(View.GONE);
        }
        // Mail is preferred when both modes are offered; checking an already checked radio fires
        // no change, so a re-run leaves the rows as they are.
        if (mailRadio.getVisibility() == View.VISIBLE) {
            mailRadio.setChecked(true);
        } else if (selfPickRadio.getVisibility() == View.VISIBLE) {
            selfPickRadio.setChecked(true);
        }

        //收货地址
        if (address == null) {
            // The default only fills an empty slot, so a re-run after picking keeps the picked
            // address.
            address = productIntroduce.getDefaultAddress();
        }
        if (address != null) {
            nameText.setText(address.getUserName());
            phoneText.setText(address.getMobile());
            addrText.setText(address.getAddress());
            addrText.setVisibility(View.VISIBLE);
        } else {
            nameText.setText("添加地址");
            phoneText.setText("");
            addrText.setVisibility(View.GONE);
        }
        //自取点
        if (productIntroduce.getDeliveryAddress() != null) {
            selfPickAddrText.setText(productIntroduce.getDeliveryAddress().getAddress());
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // The two pay radios are kept exclusive here. Unchecking the other radio re-enters with
        // isChecked false and does nothing, so there is no loop.
        if (isChecked) {
            if (view == alipayRadio) {
                wxRadio.setChecked(false);
            } else if (view == wxRadio) {
                alipayRadio.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_preferential_pay_buy) {
            // Stays -1 for self-pickup or when the product lists no pick types; only mail delivery
            // requires an address.
            long addrId = -1;
            if (productIntroduce.getProduct().getSupportPickType() != null && productIntroduce.getProduct().getSupportPickType().size() > 0) {
                if (mailRadio.isChecked()) {//邮寄
                    if (address == null) {
                        Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addrId = address.getAddressId();
                }
            }

            // Pay channel: mode 1 sends 2, otherwise a checked WeChat radio sends 0 and anything
            // else 1; e.g. mode 3 with Alipay sends 1.
            payPresenter
                    .withParams("" + entityId, productIntroduce.getProduct().getRelationId(), buyCount, payMode, payMode == 1 ? 2 : (wxRadio.isChecked() ? 0 : 1), addrId)
                    .refresh();
        } else if (v.getId() == R.id.rl_preferential_pay_select_addr) {
            // The boolean extra opens the address list in selection mode, and its result returns
            // under REQUEST_SELECT_ADDRESS.
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_FOR_SELECT_ADDRESS", true);
            startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
        } else
            super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "支付";
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the self-pickup id shows the self-pick row; any other id, including -1 after a
        // cleared check, shows the delivery address row.
        if (group == deliveryModeGroup) {
            if (checkedId == R.id.rbtn_preferential_pay_takeself) {
                addrLayout.setVisibility(View.GONE);
                selfPickAddrLayout.setVisibility(View.VISIBLE);
            } else {
                addrLayout.setVisibility(View.VISIBLE);
                selfPickAddrLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or an empty result keeps the current address.
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                Address selectedAddress = (Address) data.getSerializableExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS");
                if (selectedAddress != null) {
                    address = selectedAddress;
                    setupDelivery();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    PayOrderInfo payOrderInfo;
}
