/*
 * Sizes a RelativeLayout so that one side follows the other by a fixed ratio. Measurement first
 * takes the size the parent offers, then forces the other dimension to an EXACTLY spec, and only
 * then runs the normal child measurement.
 */
package com.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AspectRatioLayout extends RelativeLayout {
    private float aspectRatio = 1f;
    private boolean useWidth = true;

    public AspectRatioLayout(Context context) {
        super(context, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * With useWidth and a ratio of 0.5, a 400px width gives an exact 200px height spec; with
     * useWidth false, a 300px height gives a 600px width.
     */
    @Override
    protected void onMeasure(int widthMeaSpec, int heightMeaSpec) {
        int width = getDefaultSize(0, widthMeaSpec);
        int height = getDefaultSize(0, heightMeaSpec);
        // The size is set here only so it can be read back below; super.onMeasure replaces it with
        // the final measured size.
        setMeasuredDimension(width, height);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        if(useWidth) {
            heightMeaSpec = View.MeasureSpec.makeMeasureSpec((int)(width * aspectRatio), View.MeasureSpec.EXACTLY);
        }else{
            widthMeaSpec = View.MeasureSpec.makeMeasureSpec((int)(height / aspectRatio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeaSpec, heightMeaSpec);
    }

    public void setAspectRatio(float aspectRatio, boolean useWidth) {
        this.aspectRatio = aspectRatio;
        this.useWidth = useWidth;
        requestLayout();
    }
}
