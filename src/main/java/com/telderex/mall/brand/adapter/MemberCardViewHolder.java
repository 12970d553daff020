/*
 * Caches the views of one member-card row so MemberCardAdapter can rebind a recycled row from its
 * tag.
 */
package com.telderex.mall.brand.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.view.RoundAngleImageView;

class MemberCardViewHolder {
    RoundAngleImageView imageView;
    TextView nameView;
    TextView scoreView;
    TextView scoreLeftView;
    LinearLayout containerLayout;
}
