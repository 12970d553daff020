/*
 * Payment-method picker that offers a WeChat row and an Alipay row, each with a radio button, plus
 * a tips line and a message for when no method is offered. The constructor inflates the layout
 * into this view, binds the fields through ButterKnife and calls updatePayOptions(null). As a
 * result, the picker starts in the no-method state until a caller passes options. Tapping a row
 * forwards to that row's radio button, and onCheckedChanged unchecks the other button so that at
 * most one stays checked.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mallapp.R;

import java.util.ArrayList;

/**
 * 选择支付组件
 * 如果指定了组件支持的支付方式，则只显示支持的支付方式, 不支持的都不显示
 */
public class SelectPayLayout extends LinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.tv_view_common_select_pay_tips)
    TextView mTvViewCommonSelectPayTips;
    @Bind(R.id.tv_view_common_select_pay_none)
    TextView mTvViewCommonSelectPayNone;
    @Bind(R.id.iv_view_common_select_pay_wx)
    ImageView mIvViewCommonSelectPayWx;
    @Bind(R.id.rbtn_view_common_select_pay_wx)
    RadioButton mRbtnViewCommonSelectPayWx;
    @Bind(R.id.rl_view_common_select_pay_wx)
    RelativeLayout mRlViewCommonSelectPayWx;
    @Bind(R.id.iv_view_common_select_pay_alipay)
    ImageView mIvViewCommonSelectPayAlipay;
    @Bind(R.id.rbtn_view_common_select_pay_alipay)
    RadioButton mRbtnViewCommonSelectPayAlipay;
    @Bind(R.id.rl_view_common_select_pay_alipay)
    RelativeLayout mRlViewCommonSelectPayAlipay;

    public SelectPayLayout(Context context) {
        this(context, null);
    }

    public SelectPayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must come first, because updatePayOptions reads the bound fields, which are
        // null before ButterKnife.bind.
        initView();
        updatePayOptions(null);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_select_pay, this);
        // bind(this) uses this view as both target and source, so the ids are looked up among the
        // children just inflated.
        ButterKnife.bind(this);
        mRlViewCommonSelectPayWx.setOnClickListener(this);
        mRlViewCommonSelectPayAlipay.setOnClickListener(this);
        mRbtnViewCommonSelectPayWx.setOnCheckedChangeListener(this);
        mRbtnViewCommonSelectPayAlipay.setOnCheckedChangeListener(this);
    }

    public void updatePayOptions(ArrayList<String> options) {
        // An empty list is treated like null, so only the no-method text is shown.
        if (options != null && options.size() > 0) {
            mTvViewCommonSelectPayNone.setVisibility(GONE);
            mTvViewCommonSelectPayTips.setVisibility(VISIBLE);
            // Matching is exact on the strings weixin and alipay; other entries are ignored, so a
            // list holding only other names shows the tips but no rows.
            if (options.contains("weixin")) {
                mRlViewCommonSelectPayWx.setVisibility(VISIBLE);
            } else {
                // Hiding a row leaves its radio button's checked state as it was.
                mRlViewCommonSelectPayWx.setVisibility(GONE);
            }

            if (options.contains("alipay")) {
                mRlViewCommonSelectPayAlipay.setVisibility(VISIBLE);
            } else {
                mRlViewCommonSelectPayAlipay.setVisibility(GONE);
            }
        } else {
            mTvViewCommonSelectPayNone.setVisibility(VISIBLE);
            mTvViewCommonSelectPayTips.setVisibility(GONE);
            mRlViewCommonSelectPayWx.setVisibility(GONE);
            mRlViewCommonSelectPayAlipay.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_view_common_select_pay_alipay) {
            // performClick checks the radio button the same way a direct tap does, which then
            // leads to onCheckedChanged below.
            mRbtnViewCommonSelectPayAlipay.performClick();
        } else if (v.getId() == R.id.rl_view_common_select_pay_wx) {
            mRbtnViewCommonSelectPayWx.performClick();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button becoming checked acts here; setChecked(false) on the other button calls
        // back with isChecked false and returns at once, so there is no loop.
        if (isChecked) {
            if (buttonView == mRbtnViewCommonSelectPayAlipay) {
                mRbtnViewCommonSelectPayWx.setChecked(false);
            } else if (buttonView == mRbtnViewCommonSelectPayWx) {
                mRbtnViewCommonSelectPayAlipay.setChecked(false);
            }
        }
    }
}
