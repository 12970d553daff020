/*
 * A Button subclass that adds no behaviour; its constructors chain to the three-argument one,
 * passing null attributes and a zero default style.
 */
package com.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton  extends Button{

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomButton(Context context) {
		this(context, null);
	}

}
