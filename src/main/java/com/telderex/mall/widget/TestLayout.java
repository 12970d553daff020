/*
 * Row layout for the brand list that reports a folded height and rearranges its children as the
 * row nears the top of the list. onMeasure records the full height in measuredHeight and then
 * reports that height divided by collapseRatio. SelectBrandListView calls setTopDistance on each
 * draw with the row's offset from the list top. setTopDistance turns that offset into a progress
 * value p and sets the padding, margins, alpha and scale of named children from it. contentHeight,
 * computed there, is read back by the list to decide which taps land on the row.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.telderex.mallapp.R;
import com.yang.util.LogUtil;

public class TestLayout extends RelativeLayout {

    public int topDistance = 1024;
    /**
     * The full height is divided by this value, so 3 turns a 300-pixel row into 100.
     */
    public float collapseRatio = 3f;
    public int measuredHeight = 0;
    public int contentHeight = 0;

    public TestLayout(Context context) {
        super(context);
    }

    public TestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = getMeasuredHeight();
        // The row's tag must be an Integer for this unboxing to succeed.
        if (((Integer) getTag()) == 0) {
            setMeasuredDimension(getMeasuredWidth(), ( int ) (getMeasuredHeight() / collapseRatio));
        } else {
            setMeasuredDimension(getMeasuredWidth(), ( int ) (getMeasuredHeight() /
                    collapseRatio));
        }
    }


    public void setTopDistance(int topDistance) {
        this.topDistance = topDistance;

        // p measures the offset in units of the folded height: with measuredHeight 300 and ratio
        // 3, an offset of 50 gives 0.5; dividing the int by the float ratio gives float division.
        float p = topDistance / (measuredHeight / collapseRatio);
        float r = 0.2f;// 缩放比例

        View view_brandsel_alphalayer = findViewById(R.id.view_brandsel_alphalayer);
        View parent = findViewById(R.id.rl_parent);
        View center = findViewById(R.id.ll_item_selectbrand_center_fagment);
        View logo = findViewById(R.id.fr_item_selectbrand_logo);
        View name = findViewById(R.id.tv_item_brand_brandselect_name);
        // Only rows containing the logo view are adjusted; the center and parent views are then
        // used without null checks.
        if (logo != null) {

            RelativeLayout.LayoutParams paramsCenter =
                    ( RelativeLayout.LayoutParams ) center.getLayoutParams();
            RelativeLayout.LayoutParams params =
                    ( RelativeLayout.LayoutParams ) logo.getLayoutParams();
            int logoHeight = center.getHeight();


            // Top padding grows from 0 at p=0 to (ratio-1)/ratio of the full height at p=1; 300
            // pixels, ratio 3 and p 0.5 give ceil(2*0.5*100)=100, and any p above 1 is capped at
            // 200.
            if (p <= 1 && p >= 0) {
                parent.setPadding(0, ( int ) Math.ceil((collapseRatio - 1) * p * measuredHeight /
                        collapseRatio), 0, 0);
            } else if (p < 0) {
                parent.setPadding(0, 0, 0, 0);
            } else {
                parent.setPadding(0, ( int ) (measuredHeight * (collapseRatio - 1) /
                        collapseRatio), 0, 0);
            }

            // contentHeight is the part left below the padding, for example 300 - 100 = 200, and
            // it is the band in which SelectBrandListView accepts taps.
            this.contentHeight = measuredHeight - parent.getPaddingTop();

            // This centers the center block vertically in the content area, for example (200 - 80)
            // / 2 = 60 for an 80-pixel block.
            paramsCenter.bottomMargin = ( int ) (( contentHeight -
                            logoHeight) /
                    ( float ) 2);
            // p is clamped to 0..1 only after the padding step, so the margin, alpha and scale
            // below stay in range.
            if (p < 0) p = 0;
            if (p >= 1) p = 1;
            // The logo margin shrinks linearly to 0 as p reaches 1; height 300 and center 80 at
            // p=0.5 give 0.5*(150+40)=95.
            params.bottomMargin = ( int ) ((1 * (1 - p)) *
                    (measuredHeight / ( float ) 2 + ( float ) center.getHeight() / 2));

            logo.setLayoutParams(params);
            center.setLayoutParams(paramsCenter);

            // The overlay fades in as the logo fades out, while the name scales from 1.2 at p=0
            // down to 1 at p=1.
            com.nineoldandroids.view.ViewHelper.setAlpha(view_brandsel_alphalayer, 1 * p);
            com.nineoldandroids.view.ViewHelper.setAlpha(logo, 1 - p);

            com.nineoldandroids.view.ViewHelper.setScaleX(name, 1 +
                    r * (1 - (p)));
            com.nineoldandroids.view.ViewHelper.setScaleY(name, 1 +
                    r * (1 - (p)));
        }
    }

    public void logManualClick() {
        LogUtil.info("manualclick" + getTag());
    }

    /**
     * Only whole-number ratios can be set this way, and the new ratio takes effect at the next
     * measure.
     */
    public void setCollapse(int i) {
        collapseRatio = i;
    }
}
