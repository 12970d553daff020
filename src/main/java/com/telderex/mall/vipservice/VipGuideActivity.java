/*
 * Static guide screen for the VIP service. It sets its layout, puts a fixed introduction drawable
 * into the one ImageView and titles the action bar VIP服务.
 */
package com.telderex.mall.vipservice;

import android.os.Bundle;
import android.widget.ImageView;

import com.telderex.mall.BaseActivity;
import com.telderex.mallapp.R;

public class VipGuideActivity extends BaseActivity {
    private static final String TAG = VipGuideActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_guide);
        ImageView image = (ImageView)findViewById(R.id.iv_vip_guide_image);
        image.setImageResource(R.drawable.vip_introduce);
    }
    
    @Override
    public String getActionBarTitle() {
        return "VIP服务";
    }
}
