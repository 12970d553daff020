/*
 * Launch screen. It initialises push, sets up the cache directory, then decides whether the user
 * must pass a pattern lock. With a login token it starts a token refresh. If the cached user also
 * has a stored pattern, the pattern check opens with request code 3, and its result in
 * onActivityResult either continues or closes the screen. Otherwise a one-second Timer runs
 * SplashDelayTask. navigateNext routes to the guide on first start, to the main page when a
 * current entity is cached, or to LocatingActivity, and always finishes the splash.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.cache.EntityCache;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.yang.util.patternlock.PatternLockUtils;

import java.util.Timer;

/**
 * 欢迎页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // 初始化个推推送服务
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().bindAlias(this.getApplicationContext(), "android_test");
        initStorage();
        // isPatternUnlocked starts the refresh without waiting. A user with a pattern draws it
        // first (onActivityResult goes on); otherwise the timer below runs whatever the refresh
        // outcome is.
        if (isPatternUnlocked()) {
            // Request code 3 must match the check in onActivityResult. isPatternUnlocked returned
            // true only after finding non-null user info.
            PatternLockUtils.startVerifyPattern(this, 3, UserInfoManager.getInstance().getUserInfo().getUserId());
        } else {
            // Timer runs SplashDelayTask on its own background thread after 1000 ms.
            new Timer().schedule(new SplashDelayTask(this), 1000);
        }
    }

    void initStorage() {
        ApiUrls.initCacheDir(this);
    }

    /**
     * 刷新token并检查是否设置了手势密码
     */
    private boolean isPatternUnlocked() {
        LiuLianUserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Without a login token there is no refresh, and the result is false even if a pattern is
        // stored.
        if (TokenManager.getInstance().getLoginToken() != null) {
            // 如果token存在，更新token
            TokenManager.getInstance().refreshToken(new SplashTokenCallback(this));
            // 查询用户是否设置了手势密码
            if (userInfo != null
                    && PatternLockUtils.hasPattern(getApplicationContext(), userInfo.getUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int resultCode2 = data.getIntExtra("KEY_INTENT_RESULT_DATA_PATTERN", -1);
                // The pattern screen reports its outcome in this extra. Only 2 counts as a pass.
                // Anything else, including a missing extra read as -1, closes the splash.
                if (resultCode2 == 2) {
                    Toast.makeText(getApplicationContext(), "验证成功", Toast.LENGTH_SHORT).show();
                    navigateNext();
                } else {
                    finish();
                }
            } else {
                // Cancelling the pattern screen or returning no data also ends the splash.
                finish();
            }
        }
    }

    final void navigateNext() {
        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        // A missing key counts as a first start, so a fresh install opens the crowdfunding guide.
        // This method does not write the flag.
        if (preferences.getBoolean("isCrowdfundingFirstStart", true)) {
            startActivity(new Intent(this, CrowdfundingGuideActivity.class));
        } else {
            NewEntity entity = EntityCache.getInstance().loadCurrentEntity();
            // With no cached entity, LocatingActivity opens instead of the main page.
            if (entity != null) {
                Intent intent = new Intent(this, EntityMainPageActivity.class);
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY", entity);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LocatingActivity.class));
            }
        }
        // Finishing in every branch removes the splash from the back stack.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
