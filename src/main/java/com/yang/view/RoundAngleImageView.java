/*
 * ImageView that rounds its corners, or clips to an ellipse, by drawing itself into an offscreen
 * bitmap, cutting the four corners out with a DST_OUT paint, optionally stroking a ring, and then
 * copying the bitmap to the real canvas. Radii, circle mode, ring width and ring colour come from
 * XML attributes, or from defaults scaled by density when the view is built in code. Each draw
 * allocates a new bitmap the size of the view.
 */
package com.yang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telderex.mallapp.lib.R;

public class RoundAngleImageView extends ImageView {

    private Paint cornerPaint;
    private Paint bitmapPaint;
    private Paint ringPaint;
    private int roundWidth = 5;
    private int roundHeight = 5;
    private int ringWidth = 0;
    private int ringColor = Color.WHITE;
    private boolean isCircle = false;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RoundAngleImageView);
            roundWidth = a.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_roundWidth, roundWidth);
            roundHeight = a.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_roundHeight, roundHeight);
            isCircle = a.getBoolean(R.styleable.RoundAngleImageView_isCircle, false);
            ringWidth = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_ringWidth, ringWidth);
            ringColor = a.getColor(R.styleable.RoundAngleImageView_ringColor, Color.WHITE);
        } else {
            // Without attributes the defaults are scaled as dp: at density 2 the radii of 5 become
            // 10px, and a ring width of 0 stays 0.
            float density = context.getResources().getDisplayMetrics().density;
            roundWidth *= density;
            roundHeight *= density;
            ringWidth *= density;
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setAntiAlias(true);
        // DST_OUT erases the destination wherever the corner shape is drawn, so only the paint's
        // full alpha matters, not its colour.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero-sized view skips the offscreen path, since a bitmap cannot be created with zero
        // width or height.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);

        // Circle mode replaces the radius fields with half the size on every draw, and they keep
        // those values afterwards; a 120x80 view gives 60 and 40, an ellipse.
        if (isCircle) {
            roundWidth = (int) (getWidth() / 2f);
            roundHeight = (int) (getHeight() / 2f);
        }
        drawTopLeft(bitmapCanvas);
        drawTopRight(bitmapCanvas);
        drawBottomLeft(bitmapCanvas);
        drawBottomRight(bitmapCanvas);

        // The ring is centred with a radius of half the width minus ringWidth, so in a 100px
        // square with ring width 4 it is stroked at radius 46, spanning 44 to 48.
        if (isCircle && ringWidth >= 1) {
            bitmapCanvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
                    getWidth() / 2.0f - ringWidth, ringPaint);
        }

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

    }

    /**
     * Each corner path outlines the square between the view corner and the radius, closed by a
     * quarter arc of the radius oval, so filling it removes only the part outside the rounded
     * edge. For top-left with radii of 10, it runs (0,10), (0,0), (10,0), then arcs back to
     * (0,10).
     */
    private void drawTopLeft(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, roundHeight);
        path.lineTo(0, 0);
        path.lineTo(roundWidth, 0);
        path.arcTo(new RectF(
                        0,
                        0,
                        roundWidth * 2,
                        roundHeight * 2),
                -90,
                -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Mirrors drawTopLeft at the lower left: the arc runs 90 degrees from the oval's bottom point
     * to its left point.
     */
    private void drawBottomLeft(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - roundHeight);
        path.lineTo(0, getHeight());
        path.lineTo(roundWidth, getHeight());
        path.arcTo(new RectF(0,
                getHeight() - roundHeight * 2,
                0 + roundWidth * 2,
                getHeight()),
                90,
                90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Lower right: the arc runs from the oval's right point at 0 degrees to its bottom point at
     * 90.
     */
    private void drawBottomRight(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - roundWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundHeight);
        path.arcTo(new RectF(
                        getWidth() - roundWidth * 2,
                        getHeight() - roundHeight * 2,
                        getWidth(),
                        getHeight()),
                0,
                90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Upper right: the arc runs from the oval's top point at -90 degrees to its right point.
     */
    private void drawTopRight(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), roundHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundWidth, 0);
        path.arcTo(new RectF(
                        getWidth() - roundWidth * 2,
                        0,
                        getWidth(),
                        0 + roundHeight * 2),
                -90,
                90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
}
