/*
 * Draws a member grade as a row of icons: hearts for grades up to 3, diamonds for 4 to 6, and
 * crowns above 6, optionally all in gray. Grade and gray come from XML attributes or the setters,
 * and each change rebuilds the whole row. Icon bitmaps are decoded once per view, and their gray
 * copies are made once from them, then shared by every icon of that kind.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telderex.mallapp.R;
import com.yang.util.ImageUtil;

/**
 * 会员等级/成长度
 */
public class LiuLianGradeView extends LinearLayout {

    /**
     * Colour icon bitmaps are decoded on first use, and the gray fields hold grayscale copies made
     * from them on first use.
     */
    Bitmap heartBitmap;
    Bitmap diamondBitmap;
    Bitmap crownBitmap;
    Bitmap grayHeartBitmap;
    Bitmap grayDiamondBitmap;
    Bitmap grayCrownBitmap;
    private boolean gray;
    private int grade = 1;//默认1颗心

    public LiuLianGradeView(Context context) {
        this(context, null);
    }

    public LiuLianGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiuLianGradeView);
            // Attribute index 0 is the grade, defaulting to 1, and index 1 is the gray flag,
            // defaulting to false. Each setter rebuilds the row, and buildGrades runs once more
            // below even when no attributes are given.
            int grade = typedArray.getInt(0, 1);
            setmGrade(grade);
            boolean gray = typedArray.getBoolean(1, false);
            setGray(gray);
            typedArray.recycle();
        }
        buildGrades();
    }

    private void buildGrades() {
        // Clears the old icons so that a rebuild never adds to the previous row.
        this.removeAllViews();
        // One LayoutParams instance is shared by every icon added in this pass.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final int H = 3;
        final int D = 6;
        final int C = 9;
        // The count restarts in each band: grade 2 gives 2 hearts, grade 5 gives 5 - 3 = 2
        // diamonds, and grade 8 gives 8 - 6 = 2 crowns. A grade of 0 or less adds nothing.
        if (grade <= H) {
            for (int i = 0; i < grade; i++) {
                ImageView heartView = new ImageView(getContext());
                if (heartBitmap == null) {
                    heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_grade_heart);
                }
                if (gray) {
                    if (grayHeartBitmap == null) {
                        grayHeartBitmap = ImageUtil.toGray(heartBitmap);
                    }
                    heartView.setImageBitmap(grayHeartBitmap);
                } else {
                    heartView.setImageBitmap(heartBitmap);
                }
                this.addView(heartView, params);
            }
        } else if (grade <= D) {
            for (int i = H; i < grade; i++) {
                ImageView heartView = new ImageView(getContext());
                if (diamondBitmap == null) {
                    diamondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_grade_diamond);
                }
                if (gray) {
                    if (grayDiamondBitmap == null) {
                        grayDiamondBitmap = ImageUtil.toGray(diamondBitmap);
                    }
                    heartView.setImageBitmap(grayDiamondBitmap);
                } else {
                    heartView.setImageBitmap(diamondBitmap);
                }
                this.addView(heartView, params);
            }
        } else {
            if (grade > C) {
            }
            // No upper bound is applied here, so grade 12 shows 6 crowns.
            for (int i = D; i < grade; i++) {
                ImageView heartView = new ImageView(getContext());
                if (crownBitmap == null) {
                    crownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_grade_crown);
                }
                if (gray) {
                    if (grayCrownBitmap == null) {
                        grayCrownBitmap = ImageUtil.toGray(crownBitmap);
                    }
                    heartView.setImageBitmap(grayCrownBitmap);
                } else {
                    heartView.setImageBitmap(crownBitmap);
                }
                this.addView(heartView, params);
            }
        }
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
        buildGrades();
    }

    public int getmGrade() {
        return grade;
    }

    /**
     * Any int is accepted, and the row is rebuilt at once.
     */
    public void setmGrade(int grade) {
        this.grade = grade;
        buildGrades();
    }
}
