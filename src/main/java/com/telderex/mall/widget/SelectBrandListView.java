/*
 * List view for brand selection whose TestLayout rows fold as they scroll, and which turns taps on
 * a row's visible band into clicks on that row. Each onDraw measures every TestLayout child's
 * offset from the list's top in window coordinates and passes it to setTopDistance. onTouchEvent
 * records the down point. On release, a move of at most ten density-scaled units counts as a tap,
 * and the first row, searching from the last child backwards, whose visible band holds the tap
 * gets performClick.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;

public class SelectBrandListView extends ListView {

    public SelectBrandListView(Context context) {
        super(context);
    }

    public SelectBrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectBrandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This runs on every draw, so the rows are relaid on each scroll frame; children that are
        // not TestLayout are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null && getChildAt(i) instanceof TestLayout) {
                TestLayout view = (TestLayout) getChildAt(i);

                int[] location = new int[2];

                view.getLocationInWindow(location);

                int[] main = new int[2];
                getLocationInWindow(main);
                // Subtracting the list's own window position gives the row's top relative to the
                // list, for example 420 minus 300 gives 120.
                view.setTopDistance(location[1] - main[1]);
            }
        }
    }

    private float downX;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Straight-line distance between the down and up points, for example a move of 6 by 8
            // pixels gives 10.
            final double l =
                    Math.pow(Math.pow(ev.getX() - downX, 2) + Math.pow(ev.getY() - downY, 2), 0.5);
            // The threshold is ten times the density value; at density 3 it is 30, so the 10-pixel
            // move above counts as a tap, while longer moves are only logged.
            if (l > 10 * ScreenUtil.getDensity(getContext()) + 0) {
                LogUtil.debug(l + "");
            } else {
                // 点击落在折叠项可见区域内时, 手动触发该项的点击
                int[] main = new int[2];
                getLocationInWindow(main);
                // Searching from the last child back means that where bands overlap the later
                // child wins, and the loop stops at the first match.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View target = getChildAt(i);
                    if (target instanceof TestLayout) {
                        TestLayout layout = (TestLayout) target;
                        int[] location = new int[2];
                        target.getLocationInWindow(location);
                        location[1] -= main[1];
                        // The visible band runs from the unfolded bottom minus contentHeight up to
                        // that bottom; measuredHeight 300, top 100 and contentHeight 120 give 280
                        // < y < 400.
                        if (ev.getY() >
                                layout.measuredHeight + location[1] - layout.contentHeight
                                && ev.getY() < layout.measuredHeight + location[1]) {
                            layout.performClick();
                            break;
                        }
                    }
                }
            }
        }
        // The event still goes on to ListView, so its own touch and item-click handling runs in
        // addition to any manual click.
        return super.onTouchEvent(ev);
    }


}
