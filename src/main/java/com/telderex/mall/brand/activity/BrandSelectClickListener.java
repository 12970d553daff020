/*
 * Any click on the attached view makes the brand presenter load with false, where pull-to-refresh
 * passes true.
 */
package com.telderex.mall.brand.activity;

import android.view.View;

class BrandSelectClickListener implements View.OnClickListener{

    final BrandSelectActivity activity;
    BrandSelectClickListener(BrandSelectActivity instance){
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.brandPresenter.load(false);
    }
}
