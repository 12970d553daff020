/*
 * Runnable that shows PopupShareTipsView's popup centred on the activity and fills it from the
 * view's period and tradeInfo. When both are set, it loads the product's large image with Glide,
 * falling back to a default icon on error. It then writes the product name, period id, award count
 * and share-button label.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.view.Gravity;

import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

class ShowSharePopupTask implements Runnable {
    final PopupShareTipsView view;

    ShowSharePopupTask(PopupShareTipsView shareTipsView) {
        this.view = shareTipsView;
    }

    @Override
    public void run() {
        this.view.popupWindow.showAtLocation(this.view.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (this.view.tradeInfo != null && this.view.period != null) {
            // The product image and name are skipped when no product is attached, but the period
            // id and award texts are still written.
            if (this.view.period.getProduct() != null) {
                Glide.with((Activity) this.view.activity).load(this.view.period.getProduct().getBigImg()).error(R.drawable.ic_common_default_icon).into(this.view.mCivPopCrowdfundingShareImg);
                this.view.mTvPopCrowdfundingShareProductname.setText(this.view.period.getProduct().getProductName());
            }
            this.view.mTvPopCrowdfundingSharePeriodid.setText("期号：" + this.view.period.getPeriodId());
            this.view.mTvPopCrowdfundingShareCount.setText("" + this.view.tradeInfo.getShare().getAwardCnt());
            // An award count of 3 gives the label 分享3个夺宝机会.
            this.view.mTvPopCrowdfundingShareSharebtn.setText(String.format("分享%d个夺宝机会", new Object[]{Integer.valueOf(this.view.tradeInfo.getShare().getAwardCnt())}));
        }
    }
}
