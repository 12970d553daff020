/*
 * Describes one function button of the mall screen and binds it to a view. bindBtnWithFunc looks
 * up the icon, title, badge, point marker and progress children inside the given view. It then
 * loads img with Glide, sets the title, and shows either the point marker or the numeric badge.
 */
package com.telderex.mall.domain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.Serializable;

public class EntitySettingFunc implements Serializable {

	private static final long serialVersionUID = -8153189848683385796L;
	public String type;
	public NewPushMessage event;
	public int status;
	public String url;
	public String title;
	public String img;
	public int badage;
	public boolean point;

	/**
	 * The view passed in must contain all five child ids; a missing one leaves findViewById
	 * returning null, which fails on first use.
	 */
	public void bindBtnWithFunc(Activity context, View button) {

		final ImageView iv = (ImageView) button.findViewById(R.id.iv_mall_func_item_icon);
		TextView title_func = (TextView) button.findViewById(R.id.tv_mall_func_item_name);
		TextView bage = (TextView) button.findViewById(R.id.tv_mall_func_item_badge);
		View point_v = button.findViewById(R.id.tv_mall_func_item_point);
		ProgressBar protress_mall_func_item_progress = (ProgressBar) button
				.findViewById(R.id.protress_mall_func_item_progress);
		protress_mall_func_item_progress.setVisibility(View.INVISIBLE);
		
		//加载图标
		Glide.with(context).load(img).asBitmap().placeholder(R.drawable.ic_common_default_icon).into(new SimpleTarget<Bitmap>(){
			@Override
			public void onResourceReady(Bitmap source, GlideAnimation<? super Bitmap> glideAnimation) {
				// Runs when Glide delivers the bitmap, possibly after this method has returned;
				// until then the placeholder drawable is shown.
				iv.setImageBitmap(source);
			}
		});
		
		//加载标题
		title_func.setText(title);
		// point takes precedence: when it is set, the badge is hidden whatever badage holds.
		if (point) {
			point_v.setVisibility(View.VISIBLE);
			bage.setVisibility(View.INVISIBLE);
		} else {
			point_v.setVisibility(View.INVISIBLE);
			if (badage <= 0) {
				bage.setVisibility(View.INVISIBLE);
			} else {
				bage.setVisibility(View.VISIBLE);
				// Counts above 99 show as ..., so 150 displays ... while 7 displays 7.
				bage.setText(badage > 99 ? "..." : String.format("%d", badage));
				bage.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				ViewGroup.LayoutParams params = bage.getLayoutParams();
				// The badge is measured unconstrained and made square from its larger side, so
				// text 30 wide and 20 high gives a 30 by 30 box.
				params.width = Math.max(bage.getMeasuredHeight(), bage.getMeasuredWidth());
				params.height = params.width;
				bage.setLayoutParams(params);

			}
		}
	}

}
