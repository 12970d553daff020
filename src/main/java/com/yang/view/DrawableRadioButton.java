/*
 * Draws a radio button's button drawable itself, centred horizontally and raised above the
 * vertical middle by half the text size. setButtonDrawable keeps the drawable, makes this view its
 * callback and sets the minimum height from it. drawableStateChanged copies every view state
 * change to it, and onDraw positions and paints it after the normal drawing.
 */
package com.yang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RadioButton;

public class DrawableRadioButton extends RadioButton {

    /**
     * Resource id of the current drawable; setting the same non-zero id again skips reloading it.
     */
    private int buttonResId;

    private Drawable buttonDrawable;

    private Context context;

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DrawableRadioButton(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setButtonDrawable(int resid) {
        // A zero id always passes this test and hands null to the Drawable overload, which then
        // only refreshes the drawable state.
        if (resid == 0 || resid != buttonResId) {
            buttonResId = resid;
            setButtonDrawable(buttonResId != 0 ? getResources().getDrawable(buttonResId) : null);
        }
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        if (d != null) {
            // The previous drawable is detached so it no longer invalidates or schedules
            // animations on this view.
            if (buttonDrawable != null) {
                buttonDrawable.setCallback(null);
                unscheduleDrawable(buttonDrawable);
            }
            d.setCallback(this);
            d.setState(getDrawableState());
            d.setVisible(getVisibility() == VISIBLE, false);
            buttonDrawable = d;
            // The state is reset to null right after being copied from the view; the
            // refreshDrawableState below copies the view's state again.
            buttonDrawable.setState(null);
            setMinHeight(buttonDrawable.getIntrinsicHeight());
        }
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The base class keeps no drawable of its own here, so checked and pressed reach this one.
        if (buttonDrawable != null) {
            buttonDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable buttonDrawable = this.buttonDrawable;
        if (buttonDrawable != null) {
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int drawableHeight = buttonDrawable.getIntrinsicHeight();
            final int drawableWidth = buttonDrawable.getIntrinsicWidth();

            int top = 0;
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    top = getHeight() - drawableHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - drawableHeight) / 2;
                    break;
            }
            // For a 100px tall view, a 40px drawable and 20px text, top is (100-40)/2 - 10 = 20
            // and bottom is 60.
            top = (int) ((getHeight() - drawableHeight) / 2 - getTextSize() / 2.0f);
            // Horizontally centred: a 200px width and a 40px drawable give left 80 and right 120.
            int left = (getWidth() - drawableWidth) / 2;
            int bottom = top + drawableHeight;
            int right = left + drawableWidth;
            Log.e("--", "getwidth=" + getWidth() + ",getheight=" + getHeight()
                    + ",w=" + drawableWidth + ",h=" + drawableHeight);
            buttonDrawable.setBounds(left, top, right, bottom);
            buttonDrawable.draw(canvas);
        }
    }

}
