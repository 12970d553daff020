/*
 * Feeds a ListView with three blocks in fixed order: rows of treasure periods shown two per row,
 * then recommend items, then coupons. The three setters each replace one source and refresh the
 * list. getCount, getItemViewType and getItem all map a position by subtracting the sizes of the
 * blocks before it. getView inflates one of two layouts per view type and keeps a RowHolder in the
 * view's tag, so a recycled row is rebound instead of looked up again. Period rows open detail,
 * rules or list screens on click, while recommend and coupon rows share one layout and differ only
 * in what bind shows.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingListActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.GrabTreasures;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.widget.CrowdfundingPeriodCell;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 首页由夺宝和优惠券混排
 */
public class CrowdfundingAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. ListView needs them in the range 0 to
     * getViewTypeCount() - 1, so a new type means raising that count too.
     */
    public static final int TYPE_CROWDFUNDING = 0;
    public static final int TYPE_RECOMMEND_COUPON = 1;

    /**
     * Turns on the section header text above the first recommend row and above the first coupon
     * row.
     */
    private boolean showBrandLabels = false;
    /**
     * In this mode coupon rows drop the name span, prices and buy controls and show the validity
     * dates instead.
     */
    private boolean isMyCouponMode = false;

    /**
     * Any of these sources may be null, and getCount treats a null source as empty. Positions run
     * over the period rows first, then recommendList, then couponList.
     */
    ArrayList<Recommend> recommendList;
    ArrayList<LiuLianCoupon> couponList;
    GrabTreasures grabTreasures;
    Activity activity;

    public CrowdfundingAdapter(Activity activity, boolean isMyCouponMode, boolean showLabels) {
        super();

        this.activity = activity;
        this.showBrandLabels = showLabels;
        this.isMyCouponMode = isMyCouponMode;
    }

    /**
     * Each setter stores the given reference itself and calls notifyDataSetChanged, so the
     * ListView asks for the count and the views again.
     */
    public void setRecommendList(ArrayList<Recommend> recommendList) {
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<LiuLianCoupon> couponList) {
        this.couponList = couponList;
        notifyDataSetChanged();
    }

    public void setGrabTreasures(GrabTreasures grabTreasures) {
        this.grabTreasures = grabTreasures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Total = recommend items + coupons + period rows. For example, 5 periods, 2 recommends
        // and 3 coupons give 3 + 2 + 3 = 8 positions.
        int count = 0;

        if (recommendList != null) count += recommendList.size();
        if (couponList != null) count += couponList.size();
        if (grabTreasures != null) {
            if (grabTreasures.getPeriodlist() != null && !grabTreasures.getPeriodlist().isEmpty()) {
                // The compound += narrows the double from Math.ceil back to int. Ceil lets an odd
                // count end in a half-filled row, e.g. 5 periods give ceil(2.5) = 3 rows.
                count += Math.ceil(grabTreasures.getPeriodlist().size() / 2.0);
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below the period row count use the two-cell layout. In the example above,
        // positions 0 to 2 are period rows and 3 to 7 share the recommend/coupon layout.
        if (grabTreasures != null) {
            if (grabTreasures.getPeriodlist() != null
                    && grabTreasures.getPeriodlist().size() > 0 && position < getDoubleRowCount())
                return TYPE_CROWDFUNDING;
        }

        return TYPE_RECOMMEND_COUPON;
    }

    /**
     * 返回所有的layout数量
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Number of leading two-cell rows, the same value getCount adds. It is zero when there is no
     * GrabTreasures or its period list is null or empty.
     */
    public int getDoubleRowCount() {
        if (grabTreasures != null) {
            if (grabTreasures.getPeriodlist() != null && grabTreasures.getPeriodlist().size() > 0)
                return (int) Math.ceil(grabTreasures.getPeriodlist().size() / 2.0);
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        //众筹双列行没有对应的数据项
        if (position < getDoubleRowCount()) return null;

        // Offsets in the example: position 4 is recommend index 4 - 3 = 1, and position 6 is
        // coupon index 6 - 3 - 2 = 1.
        int recommendCount = 0;
        if (recommendList != null) recommendCount = recommendList.size();

        if (position < getDoubleRowCount() + recommendCount)
            return recommendList.get(position - getDoubleRowCount());

        return couponList.get(position - getDoubleRowCount() - recommendCount);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        View cview = null;
        // The view type decides the layout. Because getViewTypeCount reports two types, the
        // ListView hands back a convertView of the same type, so the tag cast below gets the
        // matching holder.
        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == TYPE_CROWDFUNDING) {
                cview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfunding_list_double, parent, false);
                holder = new CrowdfundingRowHolder();
            }
            else {
                cview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mainpage_recommend_list, parent, false);
                holder = new RecommendCouponHolder();
            }

            // View lookups and click listeners are set up once per inflated view, and later calls
            // reuse the holder from the tag.
            holder.bindViews(cview);
            cview.setTag(holder);
        }
        else {
            cview = convertView;
            holder = (RowHolder) cview.getTag();
        }

        // Rebinding runs for new and recycled views alike, so bind has to overwrite what a
        // previous position set on the same views.
        holder.bind(position);

        return cview;
    }

    /**
     * Shared contract of the two row holders: bindViews runs once after inflation, and bind runs
     * on every getView with the adapter position.
     */
    interface RowHolder {

        void bindViews(View convertView);

        void bind(int position);
    }

    /**
     * Binds a period row: the two cells take periods 2 * position and 2 * position + 1. The holder
     * itself is the click listener for both cells and for the two header links.
     */
    class CrowdfundingRowHolder implements View.OnClickListener, RowHolder {
        private CrowdfundingPeriodCell leftCell;
        private CrowdfundingPeriodCell rightCell;
        private TextView moreText;
        private TextView rulesText;

        private LinearLayout topLayout;

        @Override
        public void bindViews(View convertView) {
            topLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_crowdfunding_list_double_top);

            rulesText = (TextView) convertView.findViewById(R.id.tv_item_crowdfunding_list_double_rules);
            moreText = (TextView) convertView.findViewById(R.id.tv_item_crowdfunding_list_double_more);

            leftCell = (CrowdfundingPeriodCell) convertView.findViewById(R.id.item_crowdfunding_list_single_left);
            rightCell = (CrowdfundingPeriodCell) convertView.findViewById(R.id.item_crowdfunding_list_single_right);

            leftCell.setOnClickListener(this);
            rightCell.setOnClickListener(this);
            rulesText.setOnClickListener(this);
            moreText.setOnClickListener(this);

            // Each cell gets half the screen width for its image, since two cells share one row.
            leftCell.adjustImageHeight(ScreenUtil.getScreenWidth(activity) / 2);
            rightCell.adjustImageHeight(ScreenUtil.getScreenWidth(activity) / 2);
        }

        @Override
        public void bind(int position) {
            // Row 2 reads periods 4 and 5. Because getDoubleRowCount rounds up, 2 * position stays
            // below the list size for every period row, so the left index needs no check.
            CrowdfundingPeriod item1 = (CrowdfundingPeriod)
                    grabTreasures.getPeriodlist().get(position * 2);
            leftCell.setmCrowdfundingPeriod(item1);

            // With an odd count the last row has no right period. INVISIBLE rather than GONE keeps
            // that cell's space in the row.
            if (grabTreasures.getPeriodlist().size() > position * 2 + 1) {
                CrowdfundingPeriod item2 = (CrowdfundingPeriod)
                        grabTreasures.getPeriodlist().get(position * 2 + 1);
                rightCell.setmCrowdfundingPeriod(item2);
                rightCell.setVisibility(View.VISIBLE);

            }
            else {
                rightCell.setVisibility(View.INVISIBLE);
            }

            // The header with the rules and more links appears only on the first period row. Both
            // branches are needed because a recycled view may come from either kind of row.
            if (position > 0) {
                topLayout.setVisibility(View.GONE);
            }
            else {
                topLayout.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            // A cell click reads the period that bind last stored in that cell. It passes that
            // period's id and its product's relation id to the detail screen.
            if (v instanceof CrowdfundingPeriodCell) {
                CrowdfundingPeriod item = ((CrowdfundingPeriodCell) v).getmCrowdfundingPeriod();
                Intent intent = new Intent(activity, PeriodInfoActivity.class);
                intent.putExtra("INTENT_EXTRA_KEY_PERIODID", item.getPeriodId());
                intent.putExtra("INTENT_EXTRA_KEY_RELATIONID", item.getProduct().getRelationId());
                activity.startActivity(intent);
            }
            else if (v.getId() == R.id.tv_item_crowdfunding_list_double_rules) {
                // The rules link opens the web page only when the URL is non-empty and
                // java.net.URL accepts it. For a malformed URL the stack trace is printed and
                // nothing opens.
                if (!StringUtils.isEmpty(grabTreasures.getUrl())) {
                    try {
                        // 校验地址格式
                        new URL(grabTreasures.getUrl());
                        Intent intent = new Intent(activity, CommonWebActivity.class);
                        intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", grabTreasures.getUrl());
                        activity.startActivity(intent);
                    }
                    catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (v.getId() == R.id.tv_item_crowdfunding_list_double_more) {
                Intent intent = new Intent(activity, CrowdfundingListActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Binds every row after the period block. Positions before getDoubleRowCount() +
     * recommendCount are recommend items and the rest are coupons, all in one layout, so each
     * branch switches the visibility of the parts it shows or hides.
     */
    class RecommendCouponHolder implements RowHolder {
        /**
         * This field shadows the adapter's couponList, which is why the coupon branch reaches the
         * data through CrowdfundingAdapter.this.
         */
        private LinearLayout couponList;
        private TextView dividerText;

        private ImageView couponImage;
        private ImageView remarkImage;

        private RelativeLayout nameSpan;
        private TextView nameText;
        private TextView remainCountText;

        private View dividerView;

        private RelativeLayout scorePriceSpan;
        private LinearLayout priceLayout;
        private TextView priceText;

        private FrameLayout rmbPriceFrame;
        private TextView rmbPriceText;

        private FrameLayout strikePriceFrame;
        private TextView strikePriceText;
        private View strikeLine;

        private TextView buyButton;
        private TextView notOpenText;

        private LinearLayout validDateLayout;
        private TextView validDateText;

        @Override
        public void bindViews(View convertView) {
            couponList = (LinearLayout) convertView.findViewById(R.id.item_coupon_list);
            dividerText = (TextView) convertView.findViewById(R.id.tv_coupon_divider);

            couponImage = (ImageView) convertView.findViewById(R.id.iv_coupon_image);

            nameSpan = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_namespan);
            nameText = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            remainCountText = (TextView) convertView.findViewById(R.id.tv_coupon_remaincount);

            dividerView = convertView.findViewById(R.id.view_coupon_divider);

            scorePriceSpan = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_score_price_span);
            rmbPriceFrame = (FrameLayout) convertView.findViewById(R.id.fr_coupon_score_rmb_price);
            priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_price);
            priceText = (TextView) convertView.findViewById(R.id.tv_coupon_price);
            rmbPriceText = (TextView) convertView.findViewById(R.id.tv_coupon_detail_rmbprice);

            strikePriceFrame = (FrameLayout) convertView.findViewById(R.id.fr_coupon_fuckprice_span);
            strikePriceText = (TextView) convertView.findViewById(R.id.tv_coupon_detail_rmbprice_fuck);
            strikeLine = convertView.findViewById(R.id.view_coupon_fuckprice_delline);

            buyButton = (TextView) convertView.findViewById(R.id.tv_coupon_buy);
            notOpenText = (TextView) convertView.findViewById(R.id.tv_coupon_not_open);

            validDateLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_validdate);
            validDateText = (TextView) convertView.findViewById(R.id.tv_coupon_validdate);

            remarkImage = (ImageView) convertView.findViewById(R.id.iv_coupon_image_remark);

            // The banner fills the screen width at a 600:200 ratio, e.g. 1080 px wide gives 1080 *
            // 200 / 600 = 360 px tall.
            ViewGroup.LayoutParams params = couponImage.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth(activity);
            params.height = (int) (params.width * 200 / 600f);
            couponImage.setLayoutParams(params);
        }

        @Override
        public void bind(int position) {
            int recommendCount = 0;
            if (recommendList != null) recommendCount = recommendList.size();

            if (position < getDoubleRowCount() + recommendCount) {

                // The recommend header shows only above the first recommend position, and only
                // when labels are on. Every other row hides it, so a recycled first row does not
                // carry it over.
                if (position == getDoubleRowCount() + 0 && showBrandLabels) {
                    dividerText.setVisibility(View.VISIBLE);
                    dividerText.setText("品牌热荐");
                }
                else {
                    dividerText.setVisibility(View.GONE);
                }

                Recommend item = recommendList.get(position - getDoubleRowCount());

                Glide.with(activity).load(item.getImg())
                        .asBitmap()
                        .placeholder(R.drawable.ic_recommend_placeholder)
                        .into(couponImage);

                if (!StringUtils.isEmpty(item.getTitle())) nameText.setText(item.getTitle());

                // Recommend rows hide the superscript image, the price span and the divider. The
                // remaining-count text is made invisible rather than gone.
                remarkImage.setVisibility(View.GONE);

                scorePriceSpan.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);

                nameSpan.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.VISIBLE);
                remainCountText.setVisibility(View.INVISIBLE);

            }
            else {

                // The coupon header shows above the first coupon, where the index into couponList
                // is zero.
                if (position - getDoubleRowCount() == recommendCount && showBrandLabels) {
                    dividerText.setVisibility(View.VISIBLE);
                    dividerText.setText("品牌优惠");
                }
                else {
                    dividerText.setVisibility(View.GONE);
                }

                LiuLianCoupon item = CrowdfundingAdapter.this.couponList.get(position - getDoubleRowCount() - recommendCount);
                Glide.with(activity).load(item.getImgUrl())
                        .asBitmap()
                        .placeholder(R.drawable.ic_recommend_placeholder)
                        .into(couponImage);

                if (!StringUtils.isEmpty(item.getName())) nameText.setText(item.getName());

                // The superscript value is loaded as an image and the image view is hidden when
                // that value is empty.
                if (StringUtils.isEmpty(item.getSuperscript())) {
                    remarkImage.setVisibility(View.GONE);
                }
                else {
                    remarkImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(item.getSuperscript())
                            .asBitmap()
                            .into(remarkImage);
                }

                // Any end of the validity range without a positive timestamp prints as "?", e.g.
                // with only an end date the text is "? - " followed by that date.
                String str1 = "?";
                String str2 = "?";

                if (item.getValidityStart() > 0) str1 = DateUtil.formatDate(item.getValidityStart());
                if (item.getValidityEnd() > 0) str2 = DateUtil.formatDate(item.getValidityEnd());

                validDateText.setText(String.format("%s - %s", str1, str2));
                priceText.setText("" + item.getScore());
                rmbPriceText.setText(String.format("¥%.2f", item.getCost()));
                // Remaining stock is count minus sold count, e.g. 100 and 37 show 63.
                remainCountText.setText(String.format("剩余%d份", item.getCount() - item.getSoldCount()));


                scorePriceSpan.setVisibility(View.VISIBLE);
                // This mode keeps the score price span and the validity dates, and hides the name
                // span, divider, cost, strike price and buy controls.
                if (isMyCouponMode) {
                    nameSpan.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                    rmbPriceFrame.setVisibility(View.GONE);
                    strikePriceFrame.setVisibility(View.GONE);

                    buyButton.setVisibility(View.GONE);
                    notOpenText.setVisibility(View.GONE);

                    validDateLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // buyType 0 shows priceLayout, hides the cost text and puts the plain amount
                    // in the strike text. Any other buyType shows the cost and labels the amount
                    // as the original price. The button label follows the same split.
                    if (item.getBuyType() == 0) {
                        priceLayout.setVisibility(View.VISIBLE);
                        rmbPriceText.setVisibility(View.GONE);

                        strikePriceText.setText(String.format("¥%.2f", item.getAmount()));
                        buyButton.setText("兑换");
                    }
                    else {
                        priceLayout.setVisibility(View.GONE);
                        rmbPriceText.setVisibility(View.VISIBLE);

                        buyButton.setText("抢购");
                        strikePriceText.setText(String.format("原价:¥%.2f", item.getAmount()));
                    }

                    // A non-empty short message replaces the buy button with that message.
                    if (!StringUtils.isEmpty(item.getShortLanguage())) {
                        buyButton.setVisibility(View.GONE);
                        notOpenText.setVisibility(View.VISIBLE);
                        notOpenText.setText(item.getShortLanguage());
                    }
                    else {
                        buyButton.setVisibility(View.VISIBLE);
                        notOpenText.setVisibility(View.GONE);
                    }


                    // The strike line takes the measured width of the strike text, so this has to
                    // run after that text is set above. Otherwise a recycled row would keep the
                    // width of the previous coupon's price.
                    float width = strikePriceText.getPaint().measureText(strikePriceText.getText().toString());
                    ViewGroup.LayoutParams params = strikeLine.getLayoutParams();
                    params.width = (int) width;
                    strikeLine.setLayoutParams(params);

                    // This branch hides the validity dates and restores each part that owner mode
                    // or a recommend row may have hidden on a recycled view.
                    validDateLayout.setVisibility(View.GONE);

                    dividerView.setVisibility(View.VISIBLE);
                    rmbPriceFrame.setVisibility(View.VISIBLE);
                    strikePriceFrame.setVisibility(View.VISIBLE);

                    nameSpan.setVisibility(View.VISIBLE);
                    nameText.setVisibility(View.VISIBLE);
                    remainCountText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
