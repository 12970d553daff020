/*
 * Draws a prize wheel on top of the image. setData stores a LuckyReward and starts a Glide bitmap
 * load for each item image that is missing or recycled in bitmapCache. onDraw then paints, for
 * each item, its cached icon and its title bent along arcs inside innerRect. innerRect is computed
 * only when the window gains focus, so text drawn before that uses the empty rect from the field
 * initializer. spin rotates the whole view with a RotateAnimation whose end angle comes from the
 * reward index, and hands this view and the callback to a LuckyAnimationListener. spin needs
 * setData with a non-empty list first.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.domain.LuckyRewardItem;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.LogUtil;

import java.util.HashMap;
import java.util.Random;

public class LuckeyBoard extends ImageView {
    LuckyReward reward;

    private int itemCount;

    private RectF innerRect = new RectF();

    private RectF outerRect = new RectF();

    private Paint paint;

    /**
     * Fraction of the view's width and height that innerRect covers; for a 300px wide view with no
     * padding, left = 300*(1-0.5667)/2 = 65 and right = 65 + 170 = 235.
     */
    private float innerScale = 0.56666666F;

    /**
     * Distance of normal icons from the centre, as a fraction of half the width or height; icons
     * for 谢谢参与 items use the full half instead.
     */
    private float radiusScale = 0.7f;

    int iconSize = 40;

    /**
     * Keyed by item image URL; onDraw draws only bitmaps found here that are not recycled, and
     * setData skips loading any URL that already has a live entry.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    private Paint textPaint = new Paint();

    /**
     * Read from a dimension resource in the constructor; it also sets how far outerRect is shifted
     * and how far each deeper text ring is inset.
     */
    private float textSize;
    /**
     * Characters per text ring at level 0; each deeper ring holds one fewer.
     */
    private static final int MAX_TEXT_LENGTH = 6;


    public LuckeyBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // textPaint is also the paint passed to drawBitmap for the icons.
        textPaint.setColor(getResources().getColor(R.color.color_common_textred));
        textSize = getResources().getDimension(R.dimen.dim_telderex_cashier_tsize_middle);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    public LuckeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckeyBoard(Context context) {
        this(context, null);
    }


    public void setData(LuckyReward reward) {
        this.reward = reward;
        // Reset before the null checks, so a null reward or list leaves itemCount at 0.
        itemCount = 0;
        if (this.reward != null && this.reward.getRewardItemsList() != null) {
            itemCount = this.reward.getRewardItemsList().size();
            for (int i = 0; i < this.reward.getRewardItemsList().size(); i++) {
                LuckyRewardItem item = this.reward.getRewardItemsList().get(i);
                if (item.img != null) {
                    // A load starts only when the URL has no bitmap yet or its bitmap was
                    // recycled, so repeated setData calls with the same URLs do not fetch again.
                    if (bitmapCache.get(item.img) == null || bitmapCache.get(item.img).isRecycled()) {
                        BitmapLoadTarget target = new BitmapLoadTarget(this, item);
                        Glide.with(getContext()).load(item.img).asBitmap().into(target);
                    }
                }
            }
        }
        // postInvalidate may be called from any thread and schedules onDraw, which draws whichever
        // bitmaps are cached by then.
        postInvalidate();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Centred in the view and spanning innerScale of each dimension, with padding added on
            // the left and top and subtracted on the right and bottom.
            innerRect = new RectF(getPaddingLeft() + getWidth() * (1 - innerScale) / 2, getPaddingTop()
                    + getHeight() * (1 - innerScale) / 2,
                    getPaddingLeft() + getWidth() * (1 - innerScale) / 2 + getWidth() * innerScale - getPaddingRight(),
                    getPaddingTop() + getHeight() * (1 - innerScale) / 2 + getHeight() * innerScale - getPaddingBottom());

            // The same rectangle moved up and left by textSize at both corners, so it keeps
            // innerRect's size.
            outerRect = new RectF(getPaddingLeft() + getWidth() * (1 - innerScale) / 2 - textSize, getPaddingTop()
                    + getHeight() * (1 - innerScale) / 2 - textSize,
                    getPaddingLeft() + getWidth() * (1 - innerScale) / 2 + getWidth() * innerScale - getPaddingRight() - textSize,
                    getPaddingTop() + getHeight() * (1 - innerScale) / 2 + getHeight() * innerScale - getPaddingBottom() - textSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 一个扇形区域的角度
        if (reward != null && reward.getRewardItemsList() != null) {
            // Every item gets an equal slice; for example, 8 items give 45 degrees each.
            float sweep = 360f/reward.getRewardItemsList().size();
            for (int i = 0; i < reward.getRewardItemsList().size(); i++) {
                LuckyRewardItem item = reward.getRewardItemsList().get(i);

                if (item.img != null){
                    // draw icon
                    Bitmap bitmap = bitmapCache.get(item.img);
                    if (bitmap != null && !bitmap.isRecycled()){
                        if ("谢谢参与".equals(item.title)){
                            // Icon angles are measured clockwise from the top and offset by two
                            // slices, so with 8 items the icon for item 0 sits at 90 degrees,
                            // right of centre.
                            drawThanksImage(canvas, sweep * (2+i), bitmap);
                        }else {
                            drawRotatedImage(canvas, sweep * (2+i), bitmap);
                        }
                    }
                }

                // draw text
                if (item.title!=null && !item.title.equals("谢谢参与")){
                    // Text arcs use Android arc angles, clockwise from the 3 o'clock direction,
                    // starting at slice i and spanning one slice; items titled 谢谢参与 get only an
                    // icon.
                    drawTextOnArc(canvas, sweep * (i), sweep, item.title, 0);
                }
            }
        }
    }

    private void drawRotatedImage(Canvas canvas, float sweep, Bitmap bitmap){
        canvas.save();
        // x and y put the bitmap centre on an ellipse of radiusScale times the half size; at 90
        // degrees sin is 1 and cos is 0, so a 300x300 view gives a centre of (255, 150) before
        // half the bitmap size is subtracted.
        double x   = getWidth()/2.0F + radiusScale * getWidth()/2.0F*Math.sin(sweep*Math.PI/180) - bitmap.getWidth()/2.0;
        double y  = getHeight()/2.0F - radiusScale * getHeight()/2.0F*Math.cos(sweep*Math.PI/180) - bitmap.getHeight()/2.0;
        Matrix matrix = new Matrix();
        // Rotating about the bitmap's own centre and then translating turns the icon by its angle,
        // so its top faces away from the wheel centre, while the centre stays on the computed
        // point.
        matrix.postRotate(sweep, bitmap.getWidth()/2, bitmap.getHeight()/2);
        matrix.postTranslate((float)x, (float)y);
        canvas.drawBitmap(bitmap, matrix, textPaint);
        canvas.restore();
    }

    private void drawThanksImage(Canvas canvas, float sweep, Bitmap bitmap){
        canvas.save();
        // Without radiusScale, the bitmap centre lies on the ellipse through the midpoints of the
        // view's edges.
        double x   = getWidth()/2.0F + getWidth()/2.0F*Math.sin(sweep*Math.PI/180) - bitmap.getWidth()/2.0;
        double y  = getHeight()/2.0F - getHeight()/2.0F*Math.cos(sweep*Math.PI/180) - bitmap.getHeight()/2.0;
        Matrix matrix = new Matrix();
        matrix.postRotate(sweep, bitmap.getWidth()/2, bitmap.getHeight()/2);
        matrix.postTranslate((float)x, (float)y);
        canvas.drawBitmap(bitmap, matrix, textPaint);
        canvas.restore();
    }

    /**
     * Draws text on concentric arcs: level L uses innerRect inset by 1.2*textSize*L on every side
     * and holds up to 6-L characters, and the rest recurses one level inward. A 9-character title
     * puts 6 characters at level 0 and 3 at level 1; levels stop at 5, so at most 21 characters
     * (6+5+4+3+2+1) are drawn. It reads the item count from reward, so it depends on onDraw's null
     * checks.
     */
    private void drawTextOnArc(Canvas canvas, float sweep, float allsweep, String text, int level){
        if (!TextUtils.isEmpty(text)) {
            canvas.save();
            String part = text.substring(0, Math.min(text.length(), MAX_TEXT_LENGTH - level));
            RectF outerRect = new RectF(innerRect.left + textSize*level*1.2f, innerRect.top + textSize*level*1.2f,
                    innerRect.right - textSize*level*1.2f,
                    innerRect.bottom - textSize*level*1.2f);

            Path path = new Path();
            path.addArc(outerRect, sweep, allsweep);
            float width = textPaint.measureText(part);
            // One slice's arc length is width*PI/n, so an offset of half that minus half the text
            // width centres the text in its slice; the vertical offset width/2/n moves it toward
            // the centre.
            canvas.drawTextOnPath(part, path, (float) (outerRect.width() * Math.PI / reward.getRewardItemsList().size() / 2 - width / 2), outerRect.width() / 2 / reward.getRewardItemsList().size(), textPaint);
            LogUtil.print(text);
            canvas.restore();

            // the rest of the text goes on the next, smaller ring
            if (level + 1 < MAX_TEXT_LENGTH && text.length() > MAX_TEXT_LENGTH - level) {
                drawTextOnArc(canvas, sweep, allsweep, text.substring(MAX_TEXT_LENGTH - level), level+1);
            }
        }
    }


    public void spin(final ResultCallback<LuckyReward, String> callback, int circleNum, long duration){
        // Needs reward and its list to be set; the index picks which slice the wheel stops on.
        int defaultPos = reward.getReward_index();

        // For example, with n=8 and index 2, (8-2)*360/8 = 270.
        float toDegree = ((float)(reward.getRewardItemsList().size() - defaultPos)) * 360 / (1f * reward.getRewardItemsList().size());
        Random random = new Random(System.currentTimeMillis());

        // nextInt needs a positive bound and 360/n is integer division, so this works for at most
        // 180 items. With n=8 it yields 0..43, so 1..44 degrees are subtracted, and with circleNum
        // 5 the end angle falls in 1936..1979.
        float additional = toDegree - 90 + circleNum * 360 - random.nextInt(360/reward.getRewardItemsList().size() - 1) - 1;

        // Pivots on the view centre in pixels and starts from 0 on every spin.
        RotateAnimation rotateAnimation = new RotateAnimation(0, additional, getWidth()/2, getHeight()/2);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setAnimationListener(new LuckyAnimationListener(this, callback));
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillBefore(false);
        // Keeps the final rotation on screen after the animation ends instead of snapping back.
        rotateAnimation.setFillAfter(true);
        startAnimation(rotateAnimation);



    }
}
