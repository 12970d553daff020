/*
 * Shows one preferential product: its image, name, prices, description, stock, the ways it can be
 * paid for and, for coupon-type products, the validity dates and first shop. onCreate binds views,
 * sizes the image and starts a load through the presenter for the relation id taken from the
 * intent. getScrollListener copies the loaded ProductIntroduce into the views and builds one radio
 * row per buy type. refreshPriceAndCount recomputes totals from the selected buy type and
 * buyCount. onClick and onCheckedChanged change buyCount or the selection, or open the pay, web
 * detail, shop list or call dialog.
 */
package com.telderex.mall.activitys.preferential;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.GroupBuyProduct.SupportBuyType;
import com.telderex.mall.domain.ProductIntroduce;
import com.telderex.mall.request.ProductIntroduceRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.DialogUtils;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Acts as the check listener for the buy-type radio buttons and, through onClick, as the click
 * listener for their rows.
 */
public class PreferentialDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * The constant evaluates to "INTENT_EXTRA_KEY_RELATIONid". Callers must put the id under this
     * constant, because the reads in onCreate and onNewIntent use the same key.
     */
    public static final String INTENT_EXTRA_KEY_RELATION = "INTENT_EXTRA_KEY_RELATION" + "id";
    @Bind(R.id.iv_preferential_detail_buy)
    TextView mIvPreferentialDetailBuy;
    @Bind(R.id.tv_preferential_detail_price)
    TextView mTvPreferentialDetailPrice;
    @Bind(R.id.tv_preferential_detail_add_symbol)
    TextView mTvPreferentialDetailAddSymbol;
    @Bind(R.id.tv_preferential_detail_score)
    TextView mTvPreferentialDetailScore;
    @Bind(R.id.tv_preferential_detail_score_symbol)
    TextView mTvPreferentialDetailScoreSymbol;
    @Bind(R.id.rl_preferential_detail_bottom)
    RelativeLayout mRlPreferentialDetailBottom;
    @Bind(R.id.iv_preferential_detail_image)
    ImageView mIvPreferentialDetailImage;
    @Bind(R.id.iv_preferential_detail_arr)
    ImageView mIvPreferentialDetailArr;
    @Bind(R.id.tv_preferential_detail_name)
    TextView mTvPreferentialDetailName;
    @Bind(R.id.tv_preferential_detail_price_fuck)
    TextView mTvPreferentialDetailPriceFuck;
    @Bind(R.id.rl_preferential_detail_namelabel)
    RelativeLayout mRlPreferentialDetailNamelabel;
    @Bind(R.id.ll_preferential_detail_price_label)
    LinearLayout mLlPreferentialDetailPriceLabel;
    @Bind(R.id.tv_preferential_detail_sub)
    TextView mTvPreferentialDetailSub;
    @Bind(R.id.edit_preferential_detail_count)
    TextView mEditPreferentialDetailCount;
    @Bind(R.id.tv_preferential_detail_add)
    TextView mTvPreferentialDetailAdd;
    @Bind(R.id.tv_preferential_detail_introduce)
    TextView mTvPreferentialDetailIntroduce;
    @Bind(R.id.view_preferential_detail_price_del_line)
    View mViewPreferentialDetailPriceDelLine;
    @Bind(R.id.ll_preferential_detail_toplabel)
    LinearLayout mLlPreferentialDetailToplabel;
    @Bind(R.id.tv_coupon_detail_deadline_day)
    TextView mTvCouponDetailDeadlineDay;
    @Bind(R.id.ibtn_item_brand_shop_call)
    ImageButton mIbtnItemBrandShopCall;
    @Bind(R.id.tv_item_brand_shop_name)
    TextView mTvItemBrandShopName;
    @Bind(R.id.tv_item_brand_shop_desc)
    TextView mTvItemBrandShopDesc;
    @Bind(R.id.tv_item_brand_shop_phone)
    TextView mTvItemBrandShopPhone;
    @Bind(R.id.tv_coupon_seeallshop)
    TextView mTvCouponSeeallshop;
    @Bind(R.id.ll_preferential_detail_coupon)
    LinearLayout mLlPreferentialDetailCoupon;
    @Bind(R.id.tv_preferential_detail_provider)
    TextView mTvPreferentialDetailProvider;
    /**
     * Id of the product relation being shown. A load always uses the latest value, and onNewIntent
     * compares against it to skip a reload for the same id.
     */
    private String relationId;

    /**
     * Created in getLooper before the first load. onDestroy cancels it, so a request cannot finish
     * into a destroyed screen.
     */
    private ProductIntroduceRequest presenter;

    /**
     * Loaded product data. It is not set in the code shown, and every read of getProduct() depends
     * on it being present.
     */
    ProductIntroduce productIntroduce;
    /**
     * The buy type whose radio button is checked. It stays null until the first check, and
     * refreshPriceAndCount only updates the totals once it is set.
     */
    private SupportBuyType selectedBuyType;
    /**
     * Number of units to buy. It starts at 1 and is changed only by the add and subtract clicks.
     * Whether each button is enabled is recomputed from it in refreshPriceAndCount.
     */
    private int buyCount = 1;

    /**
     * Coupon-section views found with findViewById in stopLocation. bindCouponInfo writes the
     * first shop and the validity dates into them.
     */
    private TextView shopNameView;
    private TextView shopDescView;
    private TextView shopPhoneView;
    private TextView seeAllShopView;
    private TextView deadlineDayView;
    private ImageButton shopCallButton;

    /**
     * One holder per buy-type row currently shown. The list is rebuilt on every bind and used to
     * uncheck the other rows and to map a row click back to its radio button.
     */
    private ArrayList<SupportBuyTypeViewHolder> supportBuyTypeHolders = new ArrayList<PreferentialDetailActivity.SupportBuyTypeViewHolder>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before binding, or every required lookup in the binder fails.
        setContentView(R.layout.activity_preferential_detail);
        ButterKnife.bind(this);
        // Needs the bound image and top-label fields, so it must come after ButterKnife.bind.
        stopLocation();
        // Creates the presenter. This must happen before the load call just below, or that call
        // hits a null presenter.
        getLooper();
        if (getIntent() != null) {
            relationId = getIntent().getStringExtra(INTENT_EXTRA_KEY_RELATION);
            if (relationId != null) {
                // Both entityId and the relation id are passed as strings. load(true) starts the
                // request with these parameters.
                presenter.setParams("" + entityId, relationId).load(true);
            } else {
                // Without a relation id nothing can be loaded, so the screen shows a short toast
                // and closes.
                Toast.makeText(this, "无效的参数", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reached when the activity is started again while it already exists. A missing id closes the
     * screen. A different id replaces relationId and reloads. The same id leaves the current
     * content as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            String _relationId = intent.getStringExtra(INTENT_EXTRA_KEY_RELATION);
            if (_relationId == null) {
                Toast.makeText(this, "无效的商品", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (!relationId.equals(_relationId)) {
                    relationId = _relationId;
                    presenter.setParams("" + entityId, relationId).load(true);
                }
            }
        }
        // The base handling runs after the id check, so a finish() called above is already queued
        // when it runs.
        super.onNewIntent(intent);
    }

    /**
     * Despite its name, it caches the coupon views and sizes the product image. The top label is
     * measured at exactly the screen width, with its height capped at the screen height, so the
     * image gets a measured width before the first layout pass. The height is then derived from
     * that width.
     */
    private void stopLocation() {
        shopCallButton = (ImageButton) findViewById(R.id.ibtn_item_brand_shop_call);
        shopNameView = (TextView) findViewById(R.id.tv_item_brand_shop_name);
        shopDescView = (TextView) findViewById(R.id.tv_item_brand_shop_desc);
        shopPhoneView = (TextView) findViewById(R.id.tv_item_brand_shop_phone);
        seeAllShopView = (TextView) findViewById(R.id.tv_coupon_seeallshop);
        deadlineDayView = (TextView) findViewById(R.id.tv_coupon_detail_deadline_day);
        ViewGroup.LayoutParams layoutParams = mIvPreferentialDetailImage.getLayoutParams();
        mLlPreferentialDetailToplabel.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(this),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(this),
                        View.MeasureSpec.AT_MOST));
        // Reads the width produced by the measure pass above. Without that pass,
        // getMeasuredWidth() would still be 0 this early.
        layoutParams.width = mIvPreferentialDetailImage.getMeasuredWidth();
        // image keeps a 750:700 width-to-height ratio
        layoutParams.height = (int) (layoutParams.width * 700 / 750.0);
        // Setting the params back is what makes the new size take effect.
        mIvPreferentialDetailImage.setLayoutParams(layoutParams);

    }

    /**
     * Despite its name, it only creates the presenter, passing this activity twice to the
     * callback's constructor.
     */
    private void getLooper() {
        presenter = new PreferentialDetailCallback(this,this);
    }

    /**
     * Despite its name, it renders the loaded product. It does nothing unless both
     * productIntroduce and its product are set, and it can run again on a reload, because it
     * rebuilds the buy-type rows from scratch.
     */
    final void getScrollListener() {

        if (productIntroduce != null && productIntroduce.getProduct() != null) {
            mTvPreferentialDetailProvider
                    .setText(productIntroduce.getProduct().getProductRemark());
            // Glide loads the big image as a bitmap and shows the placeholder until the load
            // finishes.
            Glide.with(this).load((productIntroduce.getProduct().getBigImg())).asBitmap().placeholder(
                    R.drawable.ic_brand_brandselect_placeholder)
                    .into(mIvPreferentialDetailImage);

            mTvPreferentialDetailName
                    .setText(productIntroduce.getProduct().getProductName());
            mTvPreferentialDetailPriceFuck.setText(productIntroduce.getProduct().getPrimePrice());
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mViewPreferentialDetailPriceDelLine.getLayoutParams();
            // The strike-through line's width is set to the rendered pixel width of the
            // original-price text, so the line covers just that text whatever its length.
            frameLayoutParams.width = (int) mTvPreferentialDetailPriceFuck.getPaint().measureText(mTvPreferentialDetailPriceFuck.getText().toString());
            mViewPreferentialDetailPriceDelLine.setLayoutParams(frameLayoutParams);
            mTvPreferentialDetailPrice.setText(productIntroduce.getProduct().getPrice());
            // CR LF pairs become <br /> so that line breaks survive Html.fromHtml, which would
            // otherwise fold them into spaces. A null remark gives empty text.
            String introduce = productIntroduce.getProduct().getRemark()!=null?productIntroduce.getProduct().getRemark().replaceAll("\r\n", "<br />").replaceAll("\\r\\n", "<br />"):"";
            mTvPreferentialDetailIntroduce.setText(Html.fromHtml(introduce));
            // Remaining stock is count minus soldCount. For example, with count 10 and soldCount
            // 10 the result is 0, so buying is disabled, the sold-out label is shown and the count
            // reads 0.
            if (productIntroduce.getProduct().getCount() - productIntroduce.getProduct().getSoldCount() <= 0) {
                mIvPreferentialDetailBuy.setEnabled(false);
                mIvPreferentialDetailBuy.setText("卖光了");
                mEditPreferentialDetailCount.setText("0");
            } else {
                mIvPreferentialDetailBuy.setEnabled(true);
                mIvPreferentialDetailBuy.setText("立即购买");
                mEditPreferentialDetailCount.setText(buyCount + "");
            }


            // Clearing both the row views and the holder list keeps a second render from adding
            // duplicate rows.
            mLlPreferentialDetailPriceLabel.removeAllViews();
            supportBuyTypeHolders.clear();
            if (productIntroduce.getProduct().getSupportBuyList() != null
                    && productIntroduce.getProduct().getSupportBuyList().size() > 0) {
                for (int i = 0; i < productIntroduce.getProduct().getSupportBuyList().size(); i++) {
                    SupportBuyType supportBuyType = (SupportBuyType) productIntroduce.getProduct().getSupportBuyList().get(i);
                    // The row is inflated against the container for its layout params but not
                    // attached, then added explicitly on the next line.
                    View view = getLayoutInflater().inflate(R.layout.view_preferential_support_buytype, mLlPreferentialDetailPriceLabel, false);
                    mLlPreferentialDetailPriceLabel.addView(view);
                    SupportBuyTypeViewHolder supportBuyTypeViewHolder = new SupportBuyTypeViewHolder(view);
                    // Formats the amount to two decimals with a yuan sign, for example 12.5
                    // becomes ￥12.50. The score is shown as a whole number.
                    supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypePrice.setText(String.format("￥%.2f", supportBuyType.amount));
                    supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScore.setText(String.format("%d", supportBuyType.score));
                    supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype.setTag(R.integer.tag_common, supportBuyType);
                    supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype.setOnCheckedChangeListener(this);
                    // The row itself forwards clicks to onClick, which checks its radio button.
                    supportBuyTypeViewHolder.itemView.setOnClickListener(this);
                    supportBuyTypeHolders.add(supportBuyTypeViewHolder);
                    if (i == 0) {
                        supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype.setChecked(true);
                    }

                    // Only the price shows when amount > 0 and score <= 0. Only the score and its
                    // symbol show when amount <= 0 and score > 0. Any other case, both positive or
                    // both non-positive, shows price, plus sign, score and symbol.
                    if (supportBuyType.amount > 0 && supportBuyType.score <= 0) {
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScore.setVisibility(View.GONE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypePrice.setVisibility(View.VISIBLE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeAddSymbol.setVisibility(View.GONE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScoreSymbol.setVisibility(View.GONE);
                    } else if (supportBuyType.amount <= 0 && supportBuyType.score > 0) {
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScore.setVisibility(View.VISIBLE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypePrice.setVisibility(View.GONE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeAddSymbol.setVisibility(View.GONE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScoreSymbol.setVisibility(View.VISIBLE);
                    } else {
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScore.setVisibility(View.VISIBLE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypePrice.setVisibility(View.VISIBLE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeAddSymbol.setVisibility(View.VISIBLE);
                        supportBuyTypeViewHolder.mTvViewPreferentialSupportBuytypeScoreSymbol.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Runs after the stock check, so a product with no buy types shows the
                // not-for-sale label even when stock remains.
                mIvPreferentialDetailBuy.setEnabled(false);
                mIvPreferentialDetailBuy.setText("暂未开售");
            }
            // Both calls read productIntroduce.getProduct(), which the outer check has already
            // confirmed is non-null.
            bindCouponInfo();
            refreshPriceAndCount();
        }
    }

    /**
     * Shows the coupon section only for product types from 1000 up to but not including 2000. For
     * example, 1500 shows it and 2000 hides it.
     */
    private void bindCouponInfo() {
        if (productIntroduce.getProduct().getProductType() >= 1000
                && productIntroduce.getProduct().getProductType() < 2000) {
            findViewById(R.id.ll_preferential_detail_coupon).setVisibility(View.VISIBLE);
            // A validity bound of 0 or less is shown as "?". For example, start 0 and a valid end
            // give "? - " followed by the formatted end date.
            String startTime = productIntroduce.getProduct().getValidityStart() > 0 ?
                    DateUtil.format(productIntroduce.getProduct().getValidityStart()) : "?";
            String stopTime = productIntroduce.getProduct().getValidityEnd() > 0 ?
                    DateUtil.format(productIntroduce.getProduct().getValidityEnd()) : "?";
            deadlineDayView.setText(String.format("%s - %s", startTime, stopTime));
            // The call button is hidden first and shown again only when the first shop has a phone
            // number, so a product with no shops never shows it.
            shopCallButton.setVisibility(View.GONE);
            if (productIntroduce.getProduct().getShoplist() != null && productIntroduce.getProduct().getShoplist().size() > 0) {
                shopNameView.setText(((BrandShop) productIntroduce.getProduct().getShoplist().get(0)).getShopName());
                shopDescView.setText(((BrandShop) productIntroduce.getProduct().getShoplist().get(0)).getAddress());
                shopPhoneView.setText(((BrandShop) productIntroduce.getProduct().getShoplist().get(0)).getPhone());
                if (!StringUtils.isEmpty(((BrandShop) productIntroduce.getProduct().getShoplist().get(0)).getPhone())) {
                    shopCallButton.setVisibility(View.VISIBLE);
                }
                // The label carries the total number of shops, while the section above shows only
                // the first one.
                seeAllShopView.setText(String.format("查看全部%d家商户", productIntroduce.getProduct().getShoplist().size()));
            }
        } else {
            findViewById(R.id.ll_preferential_detail_coupon).setVisibility(View.GONE);
        }
    }

    /**
     * Sends clicks to an action based on the view id. Any id not handled here falls through to the
     * base class.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_preferential_detail_add) {
            // Add and subtract do not check bounds here. They rely on refreshPriceAndCount having
            // disabled the button at the limit.
            buyCount++;
            refreshPriceAndCount();
        } else if (v.getId() == R.id.tv_preferential_detail_sub) {
            buyCount--;
            refreshPriceAndCount();
        } else if (v.getId() == R.id.iv_preferential_detail_buy) {
            // Passes the product, the selected buy type, which may still be null, and the count to
            // the pay screen.
            Intent intent = new Intent(this, PreferentialPayActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_PRODUCT", productIntroduce);
            intent.putExtra("INTENT_EXTRA_KEY_SELECTED_BUY_TYPE", selectedBuyType);
            intent.putExtra("INTENT_EXTRA_KEY_SELECTED_BUY_COUNT", buyCount);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_preferential_detail_toplabel) {
            // The detail page opens only when a path exists. The URL constructor throws
            // MalformedURLException for an unparsable path, and the catch then skips opening it.
            if (productIntroduce.getProduct() != null
                    && productIntroduce.getProduct().getDetailPath() != null) {
                try {
                    // only open the detail page when the path is a valid URL
                    new URL(productIntroduce.getProduct()
                            .getDetailPath());
                    Intent intent = new Intent(
                            PreferentialDetailActivity.this,
                            CommonWebActivity.class);
                    intent.putExtra(
                            "WEBURL_WEBACTIVITY_EXTRA",
                            productIntroduce.getProduct().getDetailPath());
                    startActivity(intent);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.view_preferential_support_buytype) {
            // Matches the clicked row by identity and checks its radio button. onCheckedChanged
            // then does the selection work.
            for (SupportBuyTypeViewHolder supportBuyTypeViewHolder : supportBuyTypeHolders) {
                if (supportBuyTypeViewHolder.itemView == v) {
                    supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype.setChecked(true);
                }
            }
        } else if (v.getId() == R.id.ibtn_item_brand_shop_call) {
            // Uses the first shop's phone, the same shop whose phone made the call button visible
            // in bindCouponInfo.
            final String phone = ((BrandShop) productIntroduce.getProduct().getShoplist().get(0)).getPhone();
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // One listener serves both buttons and receives the phone number to call.
            CallDialogListener onClickListener = new CallDialogListener(this, phone);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", onClickListener);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", onClickListener);
            alertDialog.setMessage("拨打:" + phone + "?");
            DialogUtils.showDialog(this, alertDialog);
        }else if(v.getId()==R.id.tv_coupon_seeallshop){
            // Opens the full shop list, with WiFi display turned off and the current entityId
            // passed along.
            Intent intent = new Intent(this, BrandShopListActivity.class);
            intent.putExtra("SHOPLIST_SHOP_LIST", productIntroduce.getProduct().getShoplist());
            intent.putExtra("INTENT_EXTRA_SHOWWIFI", false);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            startActivity(intent);
        } else{
            super.onClick(v);
        }
    }

    /**
     * Repeats the last request with the parameters the presenter already holds.
     */
    @Override
    public void reload() {
        presenter.load(true);
    }

    @Override
    public String getActionBarTitle() {
        return "";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The buy type comes from the tag set on the radio button when its row was built.
            selectedBuyType = (SupportBuyType) buttonView.getTag(R.integer.tag_common);
            refreshPriceAndCount();
            // The rows are separate inflated layouts, not one RadioGroup, so exclusivity is
            // enforced here by unchecking every other button. Those uncheck events arrive with
            // isChecked false and are ignored above.
            for (SupportBuyTypeViewHolder supportBuyTypeViewHolder : supportBuyTypeHolders) {
                if (supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype != buttonView) {
                    supportBuyTypeViewHolder.mRbtnViewPreferentialSupportBuytype.setChecked(false);
                }
            }
        }
    }

    /**
     * Recomputes the count controls and the totals. For example, with 3 left in stock and buyCount
     * 3, add is disabled and subtract enabled. With amount 12.5, score 100 and buyCount 3, the
     * totals read ￥37.50 and 300.
     */
    private void refreshPriceAndCount() {

        // Subtract is disabled at 1 or below, so the count cannot be lowered below 1 through the
        // enabled button.
        if (buyCount <= 1) {
            mTvPreferentialDetailSub.setEnabled(false);
        } else {
            mTvPreferentialDetailSub.setEnabled(true);
        }
        if (buyCount >= productIntroduce.getProduct().getCount() - productIntroduce.getProduct().getSoldCount()) {
            mTvPreferentialDetailAdd.setEnabled(false);
        } else {
            mTvPreferentialDetailAdd.setEnabled(true);
        }

        // The count field shows 0 when sold out, whatever buyCount holds.
        if (productIntroduce.getProduct().getCount() - productIntroduce.getProduct().getSoldCount() <= 0) {
            mEditPreferentialDetailCount.setText("0");
        } else {
            mEditPreferentialDetailCount.setText(buyCount + "");
        }
        // Until a buy type is selected, the totals and their visibility keep whatever was set
        // earlier.
        if (selectedBuyType != null) {
            mTvPreferentialDetailPrice.setText(String.format("￥%.2f", selectedBuyType.amount * buyCount));
            mTvPreferentialDetailScore.setText(String.format("%d", selectedBuyType.score * buyCount));
            // Uses the same visibility rules as the buy-type rows, applied to the bottom totals.
            if (selectedBuyType.amount > 0 && selectedBuyType.score <= 0) {
                mTvPreferentialDetailScore.setVisibility(View.GONE);
                mTvPreferentialDetailPrice.setVisibility(View.VISIBLE);
                mTvPreferentialDetailAddSymbol.setVisibility(View.GONE);
                mTvPreferentialDetailScoreSymbol.setVisibility(View.GONE);
            } else if (selectedBuyType.amount <= 0 && selectedBuyType.score > 0) {
                mTvPreferentialDetailScore.setVisibility(View.VISIBLE);
                mTvPreferentialDetailPrice.setVisibility(View.GONE);
                mTvPreferentialDetailAddSymbol.setVisibility(View.GONE);
                mTvPreferentialDetailScoreSymbol.setVisibility(View.VISIBLE);
            } else {
                mTvPreferentialDetailScore.setVisibility(View.VISIBLE);
                mTvPreferentialDetailPrice.setVisibility(View.VISIBLE);
                mTvPreferentialDetailAddSymbol.setVisibility(View.VISIBLE);
                mTvPreferentialDetailScoreSymbol.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before the base teardown, so no load result arrives for a
        // destroyed activity.
        presenter.cancel();
        super.onDestroy();
    }

    /**
     * Holds the views of one buy-type row. itemView is the row root, compared by identity in
     * onClick.
     */
    static class SupportBuyTypeViewHolder {

        public View itemView;
        @Bind(R.id.rbtn_view_preferential_support_buytype)
        RadioButton mRbtnViewPreferentialSupportBuytype;
        @Bind(R.id.tv_view_preferential_support_buytype_price)
        TextView mTvViewPreferentialSupportBuytypePrice;
        @Bind(R.id.tv_view_preferential_support_buytype_add_symbol)
        TextView mTvViewPreferentialSupportBuytypeAddSymbol;
        @Bind(R.id.tv_view_preferential_support_buytype_score)
        TextView mTvViewPreferentialSupportBuytypeScore;
        @Bind(R.id.tv_view_preferential_support_buytype_score_symbol)
        TextView mTvViewPreferentialSupportBuytypeScoreSymbol;

        /**
         * Binding fills the annotated fields from this row's view, so every holder points at its
         * own row's controls.
         */
        SupportBuyTypeViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
