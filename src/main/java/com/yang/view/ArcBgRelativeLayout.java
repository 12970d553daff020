/*
 * Draws the layout's background clipped to a shape whose top and sides are straight and whose
 * bottom bulges downward. The constructors move the background out of the normal View background
 * slot, onSizeChanged rebuilds the clip path for the new size, and onDraw paints the saved
 * drawable through that path before the children are drawn.
 */
package com.yang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 背景下边缘为向下凸出的弧形的RelativeLayout：布局中设置的background只画在弧线以内
 */
public class ArcBgRelativeLayout extends RelativeLayout {

    /** 弧形部分占整体高度的比例 */
    private static final float ARC_RATIO = 1 / 6f;

    private Drawable arcBackground;
    private final Path arcPath = new Path();

    public ArcBgRelativeLayout(Context context) {
        super(context);
        init();
    }

    public ArcBgRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcBgRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Only a background present at construction, such as one set from the layout attributes,
        // is drawn as the arc; removing it from the view keeps the framework from also painting it
        // as a full rectangle.
        arcBackground = getBackground();
        setBackgroundDrawable(null);
        // A ViewGroup skips onDraw by default, and the arc is painted there.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float arcHeight = h * ARC_RATIO;
        arcPath.reset();
        arcPath.moveTo(0, 0);
        arcPath.lineTo(w, 0);
        arcPath.lineTo(w, h - arcHeight);
        // 控制点在下方，曲线中点正好落在底边上
        arcPath.quadTo(w / 2f, h + arcHeight, 0, h - arcHeight);
        arcPath.close();
        if (arcBackground != null) {
            arcBackground.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (arcBackground != null) {
            // Save and restore limit the clip to the background, so children drawn afterwards are
            // not cut to the arc.
            canvas.save();
            canvas.clipPath(arcPath);
            arcBackground.draw(canvas);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
