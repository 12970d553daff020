/*
 * Fades in the main page top bar as the header scrolls away, and in step fades the backgrounds of
 * the two side buttons and darkens their text and icons.
 */
package com.telderex.mall.activitys;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.AbsListView;

/*package*/ class MainPageScrollListener implements AbsListView.OnScrollListener {
    final MainPageActivity activity;

    /*package*/ MainPageScrollListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // headerY is zero or negative as the header scrolls up; for example, a Y of -150 with a
        // height of 300 gives 0.5, so the bar gets alpha 127, the buttons get 128, and text and
        // icons turn grey 128.
        float alpha = (0 - activity.headerView.getY()) / activity.headerWidget.headerHeight;
        // Scrolled past the full header height, the ratio would exceed 1 and push the alpha beyond
        // 255.
        if (alpha > 1) {
            alpha = 1;//处理极端情况
        }
        activity.mLlMainpageTopbar.getBackground().setAlpha((int) (alpha * 255));
        activity.mLlMainpageChange.getBackground().setAlpha(255 - (int) (alpha * 255));
        activity.mLlMainpageMine.getBackground().setAlpha(255 - (int) (alpha * 255));
        // Colour tracks the background alpha: with no scroll it stays white (255), and at full
        // scroll it reaches black (0).
        int color = 255 - (int) (alpha * 255);
        activity.mTvMainpageChange.setTextColor(Color.rgb(color, color, color));
        activity.mTvMainpageMine.setTextColor(Color.rgb(color, color, color));
        activity.mIvMineChangebtnArr.setColorFilter(Color.rgb(color, color, color), PorterDuff.Mode.SRC_IN);
        activity.mIvMineChangebtnLocation.setColorFilter(Color.rgb(color, color, color), PorterDuff.Mode.SRC_IN);
        activity.mIvMineMinebtnMine.setColorFilter(Color.rgb(color, color, color), PorterDuff.Mode.SRC_IN);
    }
}
