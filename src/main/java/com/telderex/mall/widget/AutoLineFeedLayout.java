/*
 * Wraps child views into horizontal rows. addViews places the views into as many new horizontal
 * LinearLayout rows as the width needs. Row breaks depend on the measured width, so views added
 * before the first measure wait in pendingViews until onMeasure.
 */
package com.telderex.mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.yang.util.LogUtil;

import java.util.ArrayList;

public class AutoLineFeedLayout extends LinearLayout {
    ArrayList<View> pendingViews = new ArrayList<>();

    public AutoLineFeedLayout(Context context) {
        super(context);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AutoLineFeedLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pending views are placed only after super.onMeasure, so getMeasuredWidth is known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(pendingViews.size() > 0){
            addLine(pendingViews, 0);
            pendingViews.clear();
        }
    }

    public void addViews(ArrayList<View> views, boolean anew) {
        if (anew) {
            // With anew the old rows are removed; without it the new rows follow the existing
            // ones.
            removeAllViews();
        }

        if (views != null && views.size() > 0) {
            // A width of 0 means no measure pass has run yet, so the views cannot be split into
            // rows and must wait.
            if (getMeasuredWidth() <= 0) {
                pendingViews.addAll(views);
            } else {
                addLine(views, 0);
            }
        }
    }

    /**
     * Builds one row from views starting at offset and recurses for the rest. The first view in a
     * row is always added, even if it is wider than the row. Example: an inner width of 300 with
     * views 120, 120 and 120 wide, no margins, gives rows of two views and then one.
     */
    private void addLine(ArrayList<View> views, int offset) {
        LogUtil.log("addLine ", "" + views.size() + ", offset = " + offset);
        LinearLayout lineView = new LinearLayout(getContext());
        lineView.setOrientation(HORIZONTAL);
        addView(lineView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        int totalW = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        int width = 0;
        for (int i = offset; i < views.size(); i++) {
            View view = views.get(i);
            // Each view is measured with no size limit, so its natural width decides where the row
            // breaks.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Each view must already carry LinearLayout.LayoutParams, or this cast fails.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();

            int width2 = layoutParams.leftMargin + view.getMeasuredWidth() + layoutParams.rightMargin;
            LogUtil.log("width=" + width2 + ",totalW=" + totalW);
            if (i > offset && width + width2 > totalW) {
                addLine(views, i);
                break;
            }
            lineView.addView(view);
            width += width2;
        }
    }
}
