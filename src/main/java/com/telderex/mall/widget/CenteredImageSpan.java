/*
 * Centres its drawable vertically on the text line. getSize reports the drawable's right edge as
 * the span width; when font metrics are requested, it rewrites them to a band around the
 * drawable's midpoint. draw translates the canvas so the drawable's bounds sit centred between the
 * line's top and bottom.
 */
package com.telderex.mall.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A span which centers the drawable relative to the surrounding text.
 *
 * See {@link android.text.style.DynamicDrawableSpan} and {@link android.text.style.ImageSpan}.
 *
 */
public class CenteredImageSpan extends ImageSpan{
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Example: a drawable 40 high and a font 20 high give a centre of 20 and a band from
            // 15 to 25, so ascent and top become -25 and descent and bottom become 15.
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY2 = drHeight / 2;
            int top = centerY2 - (fontHeight / 4);
            int bottom = centerY2 + (fontHeight / 4);

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // rect.right equals the drawable's width only when its bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();

        // Example: line top 0, bottom 60 and drawable bottom 40 give transY = (60 - 0 - 40) / 2 +
        // 0 = 10, leaving 10 pixels above and below.
        int transY = (bottom - top - b.getBounds().bottom ) / 2 + top;

        canvas.translate(x, transY );
        b.draw(canvas);
        canvas.restore();
    }
}
