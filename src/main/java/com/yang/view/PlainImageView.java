/*
 * An ImageView subclass whose drawing and construction only defer to ImageView; the two-argument
 * constructor chains to the three-argument one with a zero default style.
 */
package com.yang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PlainImageView extends ImageView {


	public PlainImageView(Context context) {
		super(context);
	}

	public PlainImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlainImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
