/*
 * Copies views out of the preferential detail layout into the activity's fields, and later clears
 * them. bind looks up each view by resource id in the given source through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same twenty-six fields
 * back to null. bind must run after the layout has been inflated, because every lookup is
 * required, and the activity's onCreate reads some of these fields right after binding.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * The type parameter lets the same binder fill any PreferentialDetailActivity subclass, because
 * the fields are written through the target reference and not on a fixed class.
 */
public class PreferentialDetailActivity$$ViewBinder<T extends PreferentialDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line pairs a required lookup with a cast. With ButterKnife, a missing id or a view of
     * the wrong class makes the call fail with a message built from the "field '...'" description,
     * so a layout change that drops or retypes a view shows up at bind time.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field is declared as a TextView, so the view with this id must be a TextView or a
        // subclass of it for the cast to succeed.
        target.mIvPreferentialDetailBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preferential_detail_buy, "field 'mIvPreferentialDetailBuy'"), R.id.iv_preferential_detail_buy, "field 'mIvPreferentialDetailBuy'");
        target.mTvPreferentialDetailPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_price, "field 'mTvPreferentialDetailPrice'"), R.id.tv_preferential_detail_price, "field 'mTvPreferentialDetailPrice'");
        target.mTvPreferentialDetailAddSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_add_symbol, "field 'mTvPreferentialDetailAddSymbol'"), R.id.tv_preferential_detail_add_symbol, "field 'mTvPreferentialDetailAddSymbol'");
        target.mTvPreferentialDetailScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_score, "field 'mTvPreferentialDetailScore'"), R.id.tv_preferential_detail_score, "field 'mTvPreferentialDetailScore'");
        target.mTvPreferentialDetailScoreSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_score_symbol, "field 'mTvPreferentialDetailScoreSymbol'"), R.id.tv_preferential_detail_score_symbol, "field 'mTvPreferentialDetailScoreSymbol'");
        target.mRlPreferentialDetailBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_preferential_detail_bottom, "field 'mRlPreferentialDetailBottom'"), R.id.rl_preferential_detail_bottom, "field 'mRlPreferentialDetailBottom'");
        target.mIvPreferentialDetailImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preferential_detail_image, "field 'mIvPreferentialDetailImage'"), R.id.iv_preferential_detail_image, "field 'mIvPreferentialDetailImage'");
        target.mIvPreferentialDetailArr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preferential_detail_arr, "field 'mIvPreferentialDetailArr'"), R.id.iv_preferential_detail_arr, "field 'mIvPreferentialDetailArr'");
        target.mTvPreferentialDetailName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_name, "field 'mTvPreferentialDetailName'"), R.id.tv_preferential_detail_name, "field 'mTvPreferentialDetailName'");
        target.mTvPreferentialDetailPriceFuck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_price_fuck, "field 'mTvPreferentialDetailPriceFuck'"), R.id.tv_preferential_detail_price_fuck, "field 'mTvPreferentialDetailPriceFuck'");
        target.mRlPreferentialDetailNamelabel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_preferential_detail_namelabel, "field 'mRlPreferentialDetailNamelabel'"), R.id.rl_preferential_detail_namelabel, "field 'mRlPreferentialDetailNamelabel'");
        target.mLlPreferentialDetailPriceLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_preferential_detail_price_label, "field 'mLlPreferentialDetailPriceLabel'"), R.id.ll_preferential_detail_price_label, "field 'mLlPreferentialDetailPriceLabel'");
        target.mTvPreferentialDetailSub = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_sub, "field 'mTvPreferentialDetailSub'"), R.id.tv_preferential_detail_sub, "field 'mTvPreferentialDetailSub'");
        // The count field is held as a TextView even though its id starts with "edit". An EditText
        // placed under this id still passes the cast, because it extends TextView.
        target.mEditPreferentialDetailCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_preferential_detail_count, "field 'mEditPreferentialDetailCount'"), R.id.edit_preferential_detail_count, "field 'mEditPreferentialDetailCount'");
        target.mTvPreferentialDetailAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_add, "field 'mTvPreferentialDetailAdd'"), R.id.tv_preferential_detail_add, "field 'mTvPreferentialDetailAdd'");
        target.mTvPreferentialDetailIntroduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_introduce, "field 'mTvPreferentialDetailIntroduce'"), R.id.tv_preferential_detail_introduce, "field 'mTvPreferentialDetailIntroduce'");
        // No castView here, because the target field is a plain View and any view found under this
        // id fits it.
        target.mViewPreferentialDetailPriceDelLine = (View) finder.findRequiredView(source, R.id.view_preferential_detail_price_del_line, "field 'mViewPreferentialDetailPriceDelLine'");
        target.mLlPreferentialDetailToplabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_preferential_detail_toplabel, "field 'mLlPreferentialDetailToplabel'"), R.id.ll_preferential_detail_toplabel, "field 'mLlPreferentialDetailToplabel'");
        target.mTvCouponDetailDeadlineDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_detail_deadline_day, "field 'mTvCouponDetailDeadlineDay'"), R.id.tv_coupon_detail_deadline_day, "field 'mTvCouponDetailDeadlineDay'");
        target.mIbtnItemBrandShopCall = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibtn_item_brand_shop_call, "field 'mIbtnItemBrandShopCall'"), R.id.ibtn_item_brand_shop_call, "field 'mIbtnItemBrandShopCall'");
        target.mTvItemBrandShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_brand_shop_name, "field 'mTvItemBrandShopName'"), R.id.tv_item_brand_shop_name, "field 'mTvItemBrandShopName'");
        target.mTvItemBrandShopDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_brand_shop_desc, "field 'mTvItemBrandShopDesc'"), R.id.tv_item_brand_shop_desc, "field 'mTvItemBrandShopDesc'");
        target.mTvItemBrandShopPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_brand_shop_phone, "field 'mTvItemBrandShopPhone'"), R.id.tv_item_brand_shop_phone, "field 'mTvItemBrandShopPhone'");
        target.mTvCouponSeeallshop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_seeallshop, "field 'mTvCouponSeeallshop'"), R.id.tv_coupon_seeallshop, "field 'mTvCouponSeeallshop'");
        target.mLlPreferentialDetailCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_preferential_detail_coupon, "field 'mLlPreferentialDetailCoupon'"), R.id.ll_preferential_detail_coupon, "field 'mLlPreferentialDetailCoupon'");
        target.mTvPreferentialDetailProvider = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_preferential_detail_provider, "field 'mTvPreferentialDetailProvider'"), R.id.tv_preferential_detail_provider, "field 'mTvPreferentialDetailProvider'");
    }

    /**
     * Sets every field that bind filled back to null, in the same order, so the target keeps no
     * references to views after unbinding. The views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.mIvPreferentialDetailBuy = null;
        target.mTvPreferentialDetailPrice = null;
        target.mTvPreferentialDetailAddSymbol = null;
        target.mTvPreferentialDetailScore = null;
        target.mTvPreferentialDetailScoreSymbol = null;
        target.mRlPreferentialDetailBottom = null;
        target.mIvPreferentialDetailImage = null;
        target.mIvPreferentialDetailArr = null;
        target.mTvPreferentialDetailName = null;
        target.mTvPreferentialDetailPriceFuck = null;
        target.mRlPreferentialDetailNamelabel = null;
        target.mLlPreferentialDetailPriceLabel = null;
        target.mTvPreferentialDetailSub = null;
        target.mEditPreferentialDetailCount = null;
        target.mTvPreferentialDetailAdd = null;
        target.mTvPreferentialDetailIntroduce = null;
        target.mViewPreferentialDetailPriceDelLine = null;
        target.mLlPreferentialDetailToplabel = null;
        target.mTvCouponDetailDeadlineDay = null;
        target.mIbtnItemBrandShopCall = null;
        target.mTvItemBrandShopName = null;
        target.mTvItemBrandShopDesc = null;
        target.mTvItemBrandShopPhone = null;
        target.mTvCouponSeeallshop = null;
        target.mLlPreferentialDetailCoupon = null;
        target.mTvPreferentialDetailProvider = null;
    }
}
