/*
 * Shows an about screen whose version line is filled from the installed package's versionName. It
 * also reports each resume and pause of the screen to Umeng analytics.
 */
package com.telderex.mall.activitys;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mallapp.R;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // If the package lookup throws, the exception is only printed and the text view keeps
        // whatever text the layout gave it.
        TextView tvVer =  (TextView)findViewById(R.id.tv_about_version_copyright);
        try{
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
           tvVer.setText(String.format("版本%s %s",info.versionName,"Copyright ©2015"));
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public String getActionBarTitle() {
        return "关于我们";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with MobclickAgent.onPause below, so every resume reported to analytics
        // is matched by a pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
