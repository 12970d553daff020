/*
 * Shows the outcome of a crowdfunding purchase. onCreate reads the trade details, purchase count
 * and price text from the launching Intent. stopLocation then copies these into the bound views;
 * it runs on every onResume and again after an address is picked. Clicks route to profile editing,
 * address selection, the list of bought numbers, a share panel built by getLooper, or the bill
 * list. When an address comes back from selection, onActivityResult redraws the screen and submits
 * the new address for the order through orderAddressApi.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.MyLiulianBillActivity;
import com.telderex.mall.activitys.UserInfoEditActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.request.crowdfunding.UpdateAddressRequest;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.PopupShareTipsView;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yang.util.StringUtils;

public class PaySuccessActivity extends BaseActivity {
    /**
     * Extra key for the serialized trade info. When present, it supplies the period, the order
     * address and the buy quantity.
     */
    public static final String EXTRA_TRADE_INFO = "INTENT_EXTRA_KEY_TRADEINFO";
    public static final String EXTRA_PAY_TYPE = "INTENT_EXTRA_KEY_PAYTYPE";
    /**
     * Extra key for the price text, which is shown as given in the top price view without any
     * formatting.
     */
    public static final String EXTRA_PAY_STR = "INTENT_EXTRA_KEY_PAYSTR";


    /**
     * These views are filled by PaySuccessActivity$$ViewBinder and are package-private so that the
     * binder can assign them.
     */
    @Bind(R.id.tv_crowdfunding_paysuccess_top_price)
    TextView mTvCrowdfundingPaysuccessTopPrice;

    @Bind(R.id.tv_crowdfunding_paysuccess_top_buycount)
    TextView mTvCrowdfundingPaysuccessTopBuycount;

    @Bind(R.id.iv_crowdfunding_paysuccess_product_img)
    ImageView mIvCrowdfundingPaysuccessProductImg;

    @Bind(R.id.tv_crowdfunding_paysuccess_product_name)
    TextView mTvCrowdfundingPaysuccessProductName;

    @Bind(R.id.tv_crowdfunding_paysuccess_product_periodid)
    TextView mTvCrowdfundingPaysuccessProductPeriodid;

    @Bind(R.id.rl_crowdfunding_paysuccess_product)
    RelativeLayout mRlCrowdfundingPaysuccessProduct;

    @Bind(R.id.tv_crowdfunding_paysuccess_buycount)
    TextView mTvCrowdfundingPaysuccessBuycount;

    @Bind(R.id.tv_crowdfunding_paysuccess_buy_more)
    TextView mTvCrowdfundingPaysuccessBuyMore;

    @Bind(R.id.tv_crowdfunding_paysuccess_buynumber)
    TextView mTvCrowdfundingPaysuccessBuynumber;

    @Bind(R.id.ll_crowdfunding_paysuccess_buyinfo)
    LinearLayout mLlCrowdfundingPaysuccessBuyinfo;

    @Bind(R.id.tv_crowdfunding_paysuccess_share)
    TextView mTvCrowdfundingPaysuccessShare;

    @Bind(R.id.tv_crowdfunding_paysuccess_continue)
    TextView mTvCrowdfundingPaysuccessContinue;

    @Bind(R.id.tv_crowdfunding_paysuccess_sharecount)
    TextView mTvCrowdfundingPaysuccessSharecount;

    @Bind(R.id.tv_crowdfunding_paysuccess_sharetips)
    TextView mTvCrowdfundingPaysuccessSharetips;

    @Bind(R.id.ll_crowdfunding_paysuccess_share)
    LinearLayout mLlCrowdfundingPaysuccessShare;

    @Bind(R.id.tv_crowdfunding_paysuccess_complete_info)
    TextView mTvCrowdfundingPaysuccessCompleteInfo;

    @Bind(R.id.tv_crowdfunding_paysuccess_complete_address)
    TextView mTvCrowdfundingPaysuccessCompleteAddress;

    @Bind(R.id.tv_crowdfunding_paysuccess_resulttips)
    TextView mTvCrowdfundingPaysuccessResulttips;


    private CrowdfundingPeriod period;
    /**
     * Number of purchases shown on screen. It starts from the count extra and is replaced by the
     * period's buy quantity whenever trade info is present.
     */
    private int buyCount;
    private int payType;
    private String payStr;
    private Address address;
    /**
     * Created once in onCreate and reused for each address submission in onActivityResult.
     */
    private UpdateAddressRequest orderAddressApi;
    private PopupShareTipsView shareTipsView;
    private LiuLianTradeInfo tradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_paysuccess);
        ButterKnife.bind(this);
        // Defaults to 1 when the Intent carries no count.
        buyCount = getIntent().getIntExtra("INTENT_EXTRA_KEY_COUNT", 1);//购买次数
        payType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 1);
        tradeInfo = (LiuLianTradeInfo) getIntent().getSerializableExtra(EXTRA_TRADE_INFO);
        payStr = getIntent().getStringExtra(EXTRA_PAY_STR);

        if (tradeInfo != null) {
            address = tradeInfo.getOrderAddress();
            period = tradeInfo.getPeriod();
            // The period's quantity takes precedence over the Intent's count extra whenever trade
            // info was passed.
            buyCount = period.getBuyQuantity();
        }
        orderAddressApi = new PaySuccessAddressCallback(this);

        // The share tips popup is built only when the trade carries share data; otherwise
        // shareTipsView stays null.
        if (tradeInfo != null && tradeInfo.getShare() != null) {
            shareTipsView = new PopupShareTipsView(this);
            shareTipsView.setShareData(tradeInfo, period, new PaySuccessDialogCallback(this));
        }
    }


    /**
     * Redraws every bound view from the current fields. It only sets text and visibility, so
     * onResume and onActivityResult can both call it repeatedly to keep the screen current.
     */
    private void stopLocation() {
        mTvCrowdfundingPaysuccessTopPrice.setText(payStr);
        // Tips are shown only for non-empty text. GONE removes the view from the layout entirely
        // when there are no tips.
        if (tradeInfo != null && !StringUtils.isEmpty(tradeInfo.getResultTips())) {
            mTvCrowdfundingPaysuccessResulttips.setVisibility(View.VISIBLE);
            mTvCrowdfundingPaysuccessResulttips.setText(tradeInfo.getResultTips());
        } else {
            mTvCrowdfundingPaysuccessResulttips.setVisibility(View.GONE);
        }

        // buyCount is inserted as a red number into HTML and parsed into styled text; for buyCount
        // 3, a red 3 appears inside the sentence.
        Spanned spanned = Html.fromHtml(String.format("您成功购买了<font color=\"#d94f5f\">%d</font>次夺宝机会，" +
                "请等待系统为您揭晓", buyCount));
        mTvCrowdfundingPaysuccessTopBuycount.setText(spanned);
        Spanned spanned1 = Html.fromHtml(String.format("您购买了<font color=\"#d94f5f\">%d</font>份", buyCount));
        mTvCrowdfundingPaysuccessBuycount.setText(spanned1);

        // INVISIBLE keeps the buy-more view's space in the layout when buyCount is zero or
        // negative, unlike the GONE used for the tips.
        if (buyCount > 0) {
            mTvCrowdfundingPaysuccessBuyMore.setVisibility(View.VISIBLE);
        } else {
            mTvCrowdfundingPaysuccessBuyMore.setVisibility(View.INVISIBLE);
        }


        if (period != null) {
            if (period.getProduct()!= null) {
                Glide.with(this).load(period.getProduct().getBigImg()).into(mIvCrowdfundingPaysuccessProductImg);
                mTvCrowdfundingPaysuccessProductName.setText(period.getProduct().getProductName());
                mTvCrowdfundingPaysuccessProductPeriodid.setText("期号:" + period.getPeriodId());
            }

            // Lists at most the first 10 sequence numbers, separated by commas. With 12 numbers,
            // items 0 to 9 are joined by 9 commas; with 3 numbers, the text ends after the third
            // with no trailing comma.
            if(period.getCrowdSequenceArray()!=null&&!period.getCrowdSequenceArray().isEmpty()) {
                StringBuilder sb = new StringBuilder("夺宝号码：");
                for (int i = 0; i < Math.min(10, period.getCrowdSequenceArray().size()); i++) {
                    sb.append(period.getCrowdSequenceArray().get(i));
                    // A comma follows every printed item except the last, so this bound must match
                    // the loop bound.
                    if (i < Math.min(10, period.getCrowdSequenceArray().size()) - 1) {
                        sb.append(",");
                    }
                }
                mTvCrowdfundingPaysuccessBuynumber.setText(sb.toString());
            }
        }

        // The share button and share block appear only when the award count is above zero. Since
        // this class calls getLooper only from that button's click, the check also ensures
        // getLooper sees non-null share data.
        if (tradeInfo != null && tradeInfo.getShare() != null && tradeInfo.getShare().getAwardCnt() > 0) {
            mTvCrowdfundingPaysuccessShare.setVisibility(View.VISIBLE);
            mLlCrowdfundingPaysuccessShare.setVisibility(View.VISIBLE);
            mTvCrowdfundingPaysuccessShare.setText(String.format("分享%d个夺宝机会", tradeInfo.getShare().getAwardCnt()));
            mTvCrowdfundingPaysuccessSharecount.setText(tradeInfo.getShare().getAwardCnt() + "");
        } else {
            mTvCrowdfundingPaysuccessShare.setVisibility(View.GONE);
            mLlCrowdfundingPaysuccessShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_crowdfunding_paysuccess_complete_info) {
            startActivity(new Intent(this,UserInfoEditActivity.class));
        } else if (v.getId() == R.id.tv_crowdfunding_paysuccess_complete_address) {
            // Request code 0 must match the check in onActivityResult, which treats that code as
            // an address selection.
            startActivityForResult(new Intent(this, SelectAddressActivity.class).putExtra("INTENT_EXTRA_KEY_FOR_SELECT_ADDRESS", true), 0);
        } else if (v.getId() == R.id.ll_crowdfunding_paysuccess_buyinfo) {
            // Does nothing when there is no purchase or no period, since the next screen is given
            // the period as an extra.
            if (buyCount <= 0 || period == null) return;
            Intent intent = new Intent(this, MyBuyNumberActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_SHOW_CURRENTBUY", true);
            intent.putExtra("INTENT_EXTRA_KEY_PERIODINFO", period);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_crowdfunding_paysuccess_share) {
            getLooper();
        } else if (v.getId() == R.id.tv_crowdfunding_paysuccess_continue) {
            // Continue simply closes this screen.
            finish();
        }else if (v.getId() == R.id.tv_crowdfunding_paysuccess_resulttips) {
            startActivity(new Intent(this, MyLiulianBillActivity.class));
        } else {
            super.onClick(v);
        }
    }

    /**
     * 打开分享面板
     */
    final void getLooper() {
        // The share panel offers only the two WeChat targets.
        SHARE_MEDIA[] shareType = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        // Both the text and the title use the share title. The target URL passes through
        // WebLauncher.buildUrl with null as its second argument.
        ShareAction shareAction = new ShareAction(this).setDisplayList(shareType)
                .withText(tradeInfo.getShare().getTitle())
                .withTitle(tradeInfo.getShare().getTitle())
                .withTargetUrl(WebLauncher.buildUrl(tradeInfo.getShare().getShareUrl(), null));
        // An image is attached only when the period has a product, and it uses that product's big
        // image.
        if (period != null && period.getProduct() != null) {
            shareAction.withMedia(new UMImage(this, period.getProduct().getBigImg()));
        }
        shareAction.setListenerList(new PaySuccessShareListener(this)).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data for request code 0 counts as a new address; any other result
        // goes straight to the share SDK.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            address = (Address) data.getSerializableExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS");
            // The screen is redrawn before the address is submitted. The submission then runs only
            // when trade info exists, sending entityId, the order id and the address id as
            // strings.
            stopLocation();
            //提交更新地址
            if (tradeInfo != null) orderAddressApi.withAddress("" + entityId, tradeInfo.getOrder_id(), "" + address.getAddressId()).refresh();
        }
        // Every result is forwarded to UMShareAPI, including the address result, so the share SDK
        // receives its own callbacks.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stopLocation is not called in onCreate, so the first onResume is where the views are
        // first filled.
        stopLocation();
    }

    @Override
    public String getActionBarTitle() {
        return "支付成功";
    }
}
