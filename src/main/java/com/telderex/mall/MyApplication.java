/*
 * Sets up the application when its process starts. LeakCanary, LogUtil settings, the Weixin
 * platform keys and the helper contexts are applied in every process. Caches, preferences,
 * location, common parameters, local broadcasts, paged requests, token handling and Glide are
 * initialised only when the process name equals the package name, meaning the main process. A
 * fresh login is attempted when no client token is stored. The iBeacon scan service is started in
 * every process on API 18 and above.
 */
package com.telderex.mall;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.telderex.mall.auth.LoginManager;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ClientParams;
import com.telderex.mall.config.CommonParams;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.ibeacon.service.IbeaconScanService;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.util.location.LocationManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.umeng.socialize.PlatformConfig;
import com.yang.module.imagepick.SystemUtils;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        com.squareup.leakcanary.LeakCanary.install(this);

        String processName = ScreenUtil.getProcessName(getApplicationContext(), android.os.Process.myPid());
        // LogUtil is switched off before the log calls below.
        LogUtil.enabled = false;
        LogUtil.log("se.emilsjolander.stickylistheaders.BuildConfig.DEBUG", "false");
        LogUtil.log("in.srain.cube.util.clog.BuildConfig.DEBUG", "true");
        LogUtil.log("BuildConfig.DEBUG", "false");
        LogUtil.log("com.telderex.mallapp.lib.BuildConfig.DEBUG", "false");
        LogUtil.log("com.nhaarman.listviewanimations.BuildConfig.DEBUG", "false");
        LogUtil.log("com.telderex.sdk.umeng_feedback.BuildConfig.DEBUG", "false");
        LogUtil.log("com.yang.qrcodescanner.BuildConfig.DEBUG", "false");

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID" , "YOUR_WEIXIN_APP_SECRET");
        // The helpers' package lookups read this context.
        ScreenUtil.setAppContext(getApplicationContext());
        SystemUtils.setAppContext(getApplicationContext());
        // Secondary processes, whose names differ from the package name, skip this block, so they
        // get none of these singletons set up.
        if (processName.equals(getPackageName())) {
            ApiUrls.initCacheDir(getApplicationContext());
            PreferenceHelper.getInstance().init(getApplicationContext());
            LocationManager.getInstance().init(getApplicationContext());
            CommonParams.getInstance().init(getApplicationContext(), ClientParams.getInstance());
            LocalBroadcastHelper.getInstance().setLocalBroadcastManager(android.support.v4.content.LocalBroadcastManager.getInstance(getApplicationContext()));
            PagedRequest.init(getApplicationContext());
            // The login manager is attached before the token is read, so the login call below can
            // use it.
            TokenManager.getInstance().setLoginManager(LoginManager.getInstance());
            String clientToken = TokenManager.getInstance().getClientToken();
            // Both a null and an empty stored token trigger a login, with no callback.
            if (clientToken == null || clientToken.length() <= 0) {
                TokenManager.getInstance().login((ResultCallback) null);
            }
            // Images decode as ARGB_8888, trading memory for full colour and alpha.
            Glide.setup(new GlideBuilder(this.getApplicationContext()).setDecodeFormat(DecodeFormat.ALWAYS_ARGB_8888));

        }

        // JELLY_BEAN_MR2 is API level 18. On older devices the scan service is not started at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//APP启动时开启iBeacon扫描服务
            Intent intent = new Intent(getApplicationContext(), IbeaconScanService.class);
            startService(intent);
        }
    }
}
