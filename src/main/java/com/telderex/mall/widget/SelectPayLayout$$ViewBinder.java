/*
 * Fills the eight payment-choice fields of a SelectPayLayout with views found in the given source,
 * casting each to its declared type. unbind sets all eight fields back to null. Every lookup goes
 * through the ButterKnife Finder, which fails with the quoted field name in its message when an id
 * is missing. No listeners are attached here, since SelectPayLayout wires its own in initView.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * Generic over SelectPayLayout and its subclasses, so one binder fills the fields of any of them.
 */
public class SelectPayLayout$$ViewBinder<T extends SelectPayLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Lookups run in field order, and a failure on any id stops binding, leaving the later
        // fields unset.
        view = (View) finder.findRequiredView(source, R.id.tv_view_common_select_pay_tips, "field 'mTvViewCommonSelectPayTips'");
        target.mTvViewCommonSelectPayTips = (TextView) finder.castView(view, R.id.tv_view_common_select_pay_tips, "field 'mTvViewCommonSelectPayTips'");
        view = (View) finder.findRequiredView(source, R.id.tv_view_common_select_pay_none, "field 'mTvViewCommonSelectPayNone'");
        target.mTvViewCommonSelectPayNone = (TextView) finder.castView(view, R.id.tv_view_common_select_pay_none, "field 'mTvViewCommonSelectPayNone'");
        view = (View) finder.findRequiredView(source, R.id.iv_view_common_select_pay_wx, "field 'mIvViewCommonSelectPayWx'");
        target.mIvViewCommonSelectPayWx = (ImageView) finder.castView(view, R.id.iv_view_common_select_pay_wx, "field 'mIvViewCommonSelectPayWx'");
        // Each payment method has three views: an icon, a radio button and the row holding them;
        // the row is what the layout shows or hides.
        view = (View) finder.findRequiredView(source, R.id.rbtn_view_common_select_pay_wx, "field 'mRbtnViewCommonSelectPayWx'");
        target.mRbtnViewCommonSelectPayWx = (RadioButton) finder.castView(view, R.id.rbtn_view_common_select_pay_wx, "field 'mRbtnViewCommonSelectPayWx'");
        view = (View) finder.findRequiredView(source, R.id.rl_view_common_select_pay_wx, "field 'mRlViewCommonSelectPayWx'");
        target.mRlViewCommonSelectPayWx = (RelativeLayout) finder.castView(view, R.id.rl_view_common_select_pay_wx, "field 'mRlViewCommonSelectPayWx'");
        view = (View) finder.findRequiredView(source, R.id.iv_view_common_select_pay_alipay, "field 'mIvViewCommonSelectPayAlipay'");
        target.mIvViewCommonSelectPayAlipay = (ImageView) finder.castView(view, R.id.iv_view_common_select_pay_alipay, "field 'mIvViewCommonSelectPayAlipay'");
        view = (View) finder.findRequiredView(source, R.id.rbtn_view_common_select_pay_alipay, "field 'mRbtnViewCommonSelectPayAlipay'");
        target.mRbtnViewCommonSelectPayAlipay = (RadioButton) finder.castView(view, R.id.rbtn_view_common_select_pay_alipay, "field 'mRbtnViewCommonSelectPayAlipay'");
        view = (View) finder.findRequiredView(source, R.id.rl_view_common_select_pay_alipay, "field 'mRlViewCommonSelectPayAlipay'");
        target.mRlViewCommonSelectPayAlipay = (RelativeLayout) finder.castView(view, R.id.rl_view_common_select_pay_alipay, "field 'mRlViewCommonSelectPayAlipay'");
    }

    /**
     * After this, SelectPayLayout methods that touch these fields fail, because the fields are no
     * longer set.
     */
    @Override public void unbind(T target) {
        target.mTvViewCommonSelectPayTips = null;
        target.mTvViewCommonSelectPayNone = null;
        target.mIvViewCommonSelectPayWx = null;
        target.mRbtnViewCommonSelectPayWx = null;
        target.mRlViewCommonSelectPayWx = null;
        target.mIvViewCommonSelectPayAlipay = null;
        target.mRbtnViewCommonSelectPayAlipay = null;
        target.mRlViewCommonSelectPayAlipay = null;
    }
}
