/*
 * Lays out a list of item views as a grid of rows, three per row; each row is its own horizontal
 * LinearLayout in which the items share the width equally by weight. setFuncView and
 * setmNeedDivider both store their argument and rebuild the whole layout, removing all children
 * first and then reattaching the same item views. Grey vertical dividers sit after items when
 * enabled, and a grey line separates rows. The layout hides itself when the list is null or empty.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 商城首页功能选项动态布局.
 */
public class MallFuncLinearLayout extends LinearLayout {

    /**
     * Held by reference; every rebuild reuses these same View instances.
     */
    private ArrayList<View> funcViews;
    private int mColumnCount = 3;

    private boolean needDivider = true;

    public MallFuncLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallFuncLinearLayout(Context context) {
        this(context, null);
    }

    public void setFuncView(ArrayList<View> funcViews) {
        this.funcViews = funcViews;
        rebuildLayout();
    }

    public void setmNeedDivider(boolean needDivider) {
        this.needDivider = needDivider;
        rebuildLayout();
    }

    private void rebuildLayout() {
        this.removeAllViews();
        if (funcViews != null && funcViews.size() > 0) {
            // For example, 7 views give ceil(7/3) = 3 rows.
            int rowCount = (int) Math.ceil((funcViews.size() * 1.0) / mColumnCount);

            //item 上下间隔
            int margin_vtoc = (int) (1f * (getResources().getDimension(R.dimen.dim_ailiulian_common_margin)));
            // One LayoutParams object is shared by every vertical divider; its vertical margins
            // keep the dividers off the row edges.
            LayoutParams vLineParam = new LayoutParams((int) (1f * ScreenUtil.getDensity(getContext())), LayoutParams.MATCH_PARENT);
            vLineParam.setMargins(0, margin_vtoc, 0, margin_vtoc);

            LayoutParams hLineParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (1f * ScreenUtil.getDensity(getContext())));
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                // For 7 views the rows hold 3, 3 and 1 items; weightSum equals the item count, so
                // a single item in the last row gets the full width.
                int currentItemCount = Math.min(mColumnCount, funcViews.size() - rowIndex * mColumnCount);
                LinearLayout child = new LinearLayout(getContext());
                child.setWeightSum(currentItemCount);
                child.setOrientation(LinearLayout.HORIZONTAL);

                LayoutParams childParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                for (int colIndex = 0; colIndex < currentItemCount; colIndex++) {
                    int index = rowIndex * mColumnCount + colIndex;
                    if (index < funcViews.size()) {
                        View itemView = funcViews.get(index);
                        //set the item badge's size
                        View badgeView = itemView.findViewById(R.id.tv_mall_func_item_badge);
                        if (badgeView != null) {
                            // Measured with unspecified specs to get its natural size, then made a
                            // square of the larger side; for example, 30x18 becomes 30x30.
                            badgeView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED));
                            ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
                            int size = Math.max(badgeView.getMeasuredHeight(),
                                    badgeView.getMeasuredWidth());
                            layoutParams.width = size;
                            layoutParams.height = layoutParams.width;
                            badgeView.setLayoutParams(layoutParams);
                        }
                        // A view can have only one parent, so the item is detached from its
                        // previous row before addView, which is what lets a rebuild reuse the
                        // views.
                        if (itemView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) itemView.getParent()).removeView(itemView);
                        }
                        child.addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                        // A divider follows every item outside the third column, including the
                        // last item of a short row.
                        if (colIndex != mColumnCount - 1 && needDivider) {
                            View view = new View(getContext());
                            view.setBackgroundResource(R.color.color_common_bordergray);
                            child.addView(view, vLineParam);
                        }
                    } else {
                        break;
                    }
                }
                this.addView(child, childParam);

                //如果已经是最后一行则不显示分割线
                if (rowIndex != rowCount - 1) {
                    View view = new View(getContext());
                    view.setBackgroundResource(R.color.color_common_bordergray);
                    this.addView(view, hLineParam);
                }
            }
            this.setVisibility(VISIBLE);
        } else {
            // Empty or null lists collapse the view so it takes no space.
            this.setVisibility(GONE);
        }
    }
}
