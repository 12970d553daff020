/*
 * Coupon detail screen. It reads a coupon id from the intent and loads the coupon for the current
 * entity through a CouponDetailQueryCallback request. getLooper renders whatever coupon is stored
 * in the coupon field: image, validity range, first shop, description, and either a score price or
 * a money price. The main button opens BuyDiscountcouponPayActivity for result when the buy type
 * is 1. For any other buy type it passes an ExchangeConfirmDialogRunnable to
 * TokenManager.ensureLoggedIn, and exchange sends the request through a CouponExchangeCallback. A
 * successful purchase result closes the page, and a new intent reloads the detail for the new id.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.net.exchange.BuyExchangeRequest;
import com.telderex.mall.net.exchange.ExchangeRequest;
import com.telderex.mall.request.CreateMemberCardRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

public class CouponDetailActivity extends BaseActivity {
    /**
     * Matches the purchase screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_EXCHANGE = 1;


    ImageView couponImage;
    private TextView couponName;

    private ImageButton callShopButton;
    private TextView shopNameView;
    private TextView shopDescView;
    private TextView shopPhoneView;

    private TextView seeAllShopsView;

    private TextView deadlineView;

    private TextView descView;

    //积分兑换fragment
    private TextView priceView;
    private TextView remainView;
    private Button exchangeButton;

    private LinearLayout scoreLayout;
    //金钱购买fragment
    private LinearLayout priceLayout;
    private TextView rmbPriceView;
    private TextView originalPriceView;
    /**
     * Sent together with entityId on every detail load: at create, on reload and on a new intent.
     */
    private String couponDetailId;


    /**
     * Read by getLooper, onClick and exchange, which all dereference it without a null check.
     */
    LiuLianCoupon coupon;
    private CreateMemberCardRequest requestHelper;

    private ExchangeRequest detailLoader;
    BuyExchangeRequest exchangeLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            couponDetailId = getIntent().getStringExtra("COUPON_DETAIL_ID");
        }
        if (couponDetailId == null) {
            Dialog dialog=DialogUtils.showMessage(this, "发生了未知错误", true);
            dialog.setOnDismissListener(new CouponDetailDismissListener(this));
        }
        setContentView(R.layout.activity_coupon_detail);
        requestHelper = new MembershipJoinCallback(this, this);

        detailLoader = new CouponDetailQueryCallback(this, this);

        exchangeLoader = new CouponExchangeCallback(this, this);
        // Prefixing "" turns entityId into text, so a null entityId is sent as "null".
        detailLoader.withParams("" + entityId, couponDetailId).refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            couponDetailId = intent.getStringExtra("COUPON_DETAIL_ID");
            entityId = intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID");
            entityType = intent.getIntExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", -1);
        }
        detailLoader.withParams("" + entityId, couponDetailId).refresh();
        super.onNewIntent(intent);
    }

    /**
     * Caches the view references; getLooper writes to all of them, so this must run first.
     */
    final void stopLocation() {
        couponImage = (ImageView) findViewById(R.id.iv_coupon_image);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
        callShopButton = (ImageButton) findViewById(R.id.ibtn_item_brand_shop_call);
        shopNameView = (TextView) findViewById(R.id.tv_item_brand_shop_name);
        shopDescView = (TextView) findViewById(R.id.tv_item_brand_shop_desc);
        shopPhoneView = (TextView) findViewById(R.id.tv_item_brand_shop_phone);
        seeAllShopsView = (TextView) findViewById(R.id.tv_coupon_seeallshop);
        deadlineView = (TextView) findViewById(R.id.tv_coupon_detail_deadline_day);

        descView = (TextView) findViewById(R.id.tv_coupon_detail_coupon_desc);


        priceView = (TextView) findViewById(R.id.tv_coupon_detail_price);
        remainView = (TextView) findViewById(R.id.tv_coupon_detail_remain);
        exchangeButton = (Button) findViewById(R.id.btn_coupon_detail_exchange);
        scoreLayout = (LinearLayout) findViewById(R.id.ll_coupon_detail_scorefragment);
        priceLayout = (LinearLayout) findViewById(R.id.ll_coupon_detail_pricefragment);
        rmbPriceView = (TextView) findViewById(R.id.tv_coupon_detail_rmbprice);
        originalPriceView = (TextView) findViewById(R.id.tv_coupon_detail_rmbprice_fuck);
    }

    @Override
    public void reload() {
        // Re-sends the detail request with the current ids before the base reload runs.
        detailLoader.withParams("" + entityId, couponDetailId).refresh();
        super.reload();
    }

    final void getLooper() {
        // Loads the image as a bitmap, with a placeholder, into a CouponImageTarget bound to this
        // activity.
        Glide.with(this).load(coupon.getImgUrl()).asBitmap().placeholder(R.drawable.ic_recommend_placeholder).into(new CouponImageTarget(this));
        couponName.setText(coupon.getName());
        // Timestamps of 0 or less show as "?", so an unknown end date reads "<start> - ?".
        String validityStart = coupon.getValidityStart() > 0 ? DateUtil.formatDate(coupon.getValidityStart()) : "?";
        String validityEnd = coupon.getValidityEnd() > 0 ? DateUtil.formatDate(coupon.getValidityEnd()) : "?";
        deadlineView.setText(String.format("%s - %s", validityStart, validityEnd));
        // Hidden first and shown only when the first shop has a non-empty phone; with no shops,
        // the shop fields keep their layout text.
        callShopButton.setVisibility(View.GONE);
        if (coupon.getShoplists() != null && coupon.getShoplists().size() > 0) {
            shopNameView.setText(coupon.getShoplists().get(0).getShopName());
            shopDescView.setText(coupon.getShoplists().get(0).getAddress());
            shopPhoneView.setText(coupon.getShoplists().get(0).getPhone());
            if (!StringUtils.isEmpty(coupon.getShoplists().get(0).getPhone())) {
                callShopButton.setVisibility(View.VISIBLE);
            }
            seeAllShopsView.setText(String.format("查看全部%d家商户", coupon.getShoplists().size()));
        }
        String desc = coupon.getDesc();
        // Line breaks become <br /> because Html.fromHtml treats raw newlines as spaces. CRLF is
        // replaced first, so each pair gives one break rather than two. A null description renders
        // as empty.
        String sigleDesc = desc != null ? desc.replaceAll("\r\n", "<br />").replaceAll("\n", "<br />").
                replaceAll("\\r\\n", "<br />").replaceAll("\n", "<br />").replaceAll("\r", "<br />") : "";
        descView.setText(Html.fromHtml(sigleDesc));
        // Buy type 0 shows the score layout. Any other value shows the money layout, so cost 9.9
        // and amount 20 display ¥9.90 and ¥20.00.
        if (coupon.getBuyType() == 0) {
            priceView.setText("" + coupon.getScore());
            priceLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            exchangeButton.setText("立即兑换");
        } else {
            rmbPriceView.setText(String.format("¥%.2f", coupon.getCost()));
            originalPriceView.setText(String.format("原价:¥%.2f", coupon.getAmount()));
            priceLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
            exchangeButton.setText("立即抢购");
        }
        // Remaining is count minus sold, so 50 − 48 shows 2. Once sold reaches count, the button
        // is disabled and its label set above is replaced.
        remainView.setText(coupon.getCount() - coupon.getSoldCount() + "");
        if (coupon.getSoldCount() >= coupon.getCount()) {
            exchangeButton.setEnabled(false);
            exchangeButton.setText("卖光了");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_item_brand_shop_call) {
            // This button is visible only when the first shop's phone is non-empty, so the shop
            // list is non-empty here. Both dialog buttons share one listener, which receives the
            // button that was pressed.
            final String phone = coupon.getShoplists().get(0).getPhone();
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            CallPhoneListener listener = new CallPhoneListener(this, phone);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", listener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
            dialog.setMessage("拨打:" + phone + "?");
            DialogUtils.showDialog(this, dialog);
        }

        if (id == R.id.tv_coupon_seeallshop) {
            Intent shopListIntent = new Intent(this, BrandShopListActivity.class);
            // Passes the whole shop list and the entity id, with the wifi flag off.
            shopListIntent.putExtra("SHOPLIST_SHOP_LIST", coupon.getShoplists());
            shopListIntent.putExtra("INTENT_EXTRA_SHOWWIFI", false);
            shopListIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            startActivity(shopListIntent);
        }

        if (id == R.id.btn_coupon_detail_exchange) {
            // Only buy type 1 goes to payment; every other type, including 0, takes the
            // login-then-exchange path.
            if (coupon.getBuyType() == 1) {
                Intent buyIntent = new Intent(this, BuyDiscountcouponPayActivity.class);
                buyIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
                buyIntent.putExtra(BuyDiscountcouponPayActivity.EXTRA_COUPON_KEY, coupon);
                startActivityForResult(buyIntent, REQUEST_CODE_EXCHANGE);
            } else {
                getScrollListener();
            }
        }


        super.onClick(v);
    }

    private void getScrollListener() {
        TokenManager.getInstance().ensureLoggedIn(this, new ExchangeConfirmDialogRunnable(this), false);
    }

    /**
     * Package-private so other classes in this package can start the exchange. It always requests
     * a quantity of 1 under the current entity.
     */
    final void exchange() {
        exchangeLoader.withParams(entityId, coupon.getExchangeId(), 1).refresh();
    }

    @Override
    public String getActionBarTitle() {
        return "优惠券详情";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes through the base class and TokenManager before this screen checks for
        // a finished purchase.
        TokenManager.getInstance().onActivityResult(this, requestCode, resultCode, data, false);
        // a completed purchase closes the detail page
        if (requestCode == REQUEST_CODE_EXCHANGE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestHelper.cancel();
    }
}
