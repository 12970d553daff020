/*
 * Relative layout that draws its content normally and then cuts a fixed curved notch out of it, so
 * the area behind shows through. draw renders the children into an offscreen ARGB bitmap, erases a
 * closed path from it with a DST_OUT paint, and copies the bitmap onto the real canvas. With zero
 * width or height it falls back to plain drawing.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonRelativeLayout extends RelativeLayout {

    Paint cutPaint;
    Paint bitmapPaint;

    private double radius = 30;

    public SkeletonRelativeLayout(Context context) {
        super(context);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void draw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            // A new full-size bitmap is allocated on every draw, sized to the current view.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap
                    .Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            super.draw(canvas1);
            Path path = new Path();
            // 在已绘制的内容上挖出一个固定形状的缺口
            path.moveTo(180, 100);
            path.quadTo(310, 95, 280, 150);
            float startAngle = -130;
            // sweepAngle works out to -280, so the arc runs 280 degrees counter-clockwise from
            // -130 degrees.
            float sweepAngle = startAngle - 150;
            // The oval is 120 by 120 pixels centred at (317.5, 206); every path coordinate is in
            // raw pixels, not scaled by density.
            RectF arcRactF = new RectF(257.5f, 146, 377.5f, 266);
            path.arcTo(arcRactF, startAngle, sweepAngle);
            path.quadTo(330, 95, 460, 100);
            path.close();

            if (cutPaint == null) {
                cutPaint = new Paint();
                cutPaint.setAntiAlias(true);
                cutPaint.setColor(Color.WHITE);
                cutPaint.setAntiAlias(true);
                // DST_OUT keeps the destination only where the path is not drawn, so only the
                // paint's coverage matters, not its color.
                cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }
            if (bitmapPaint == null) {
                bitmapPaint = new Paint();
            }
            canvas1.drawPath(path, cutPaint);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        } else {
            super.draw(canvas);
        }
    }

}
