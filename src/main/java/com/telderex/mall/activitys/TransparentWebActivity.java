/*
 * A common web screen shown as a translucent card. It hides the action bar, tints the page
 * background, and makes the web view itself transparent. The web view is sized from the screen
 * width, and a close button finishes the activity.
 */
package com.telderex.mall.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yang.R;
import com.yang.util.ScreenUtil;

public class TransparentWebActivity extends CommonWebActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBarIdView.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        inflatedView.setBackgroundColor(getResources().getColor(R.color.color_common_translucent_black_20));
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // The width is the screen width minus four double margins, and the height is 1.346 times
        // that. For example, a 1080 px screen with a 32 px margin gives 952 by 1281 px. The cast
        // expects a RelativeLayout parent.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(this) - 4 * getResources().getDimension(com.telderex.mallapp.R.dimen.dim_ailiulian_common_margin_double));
        layoutParams.height = (int) (layoutParams.width * 1.346);
        webView.setLayoutParams(layoutParams);

        findViewById(com.telderex.mallapp.R.id.ibtn_commonwebview_close).setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

        // Every other click still goes to the base class.
        if (v.getId() == com.telderex.mallapp.R.id.ibtn_commonwebview_close) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
