/*
 * Settings screen. onCreate binds the views, shows the logout button only when an access token
 * exists, and starts a background thread that computes the cache size. onClick dispatches by view
 * id to update check, feedback, cache clearing, about, pattern password and logout. Each branch is
 * tested on its own, and the base class's onClick runs after all of them. Clearing the image cache
 * deletes files directly and then reruns the size thread, so the shown size follows.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mallapp.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

/**
 * 普通设置页
 */
public class SettingActivity extends BaseActivity {

    // 关于
    private RelativeLayout aboutLayout;

    // 检查更新
    private RelativeLayout checkUpdateLayout;

    // 意见反馈
    private RelativeLayout feedbackLayout;

    // 清除缓存
    private RelativeLayout clearCacheLayout;

    private Button logoutButton, logoutButtonAlt;

    TextView cacheSizeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views must be bound first, because getScrollListener reads logoutButton.
        stopLocation();
        getScrollListener();
        getLooper();
    }

    private void stopLocation() {
        logoutButton = (Button) findViewById(R.id.btn_infoedit_logout);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_setting_about);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.rl_setting_checkupdate);
        feedbackLayout = (RelativeLayout) findViewById(R.id.rl_setting_feedback);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_setting_clearcache);
        logoutButtonAlt = (Button) findViewById(R.id.btn_infoedit_logout);
        cacheSizeText = (TextView) findViewById(R.id.tv_setting_clearcache);
    }

    private void getLooper() {
        // Each call starts a fresh thread running SettingCacheSizeRunnable with this activity.
        // Nothing joins or stops a thread started earlier.
        new Thread(new SettingCacheSizeRunnable(this)).start();
    }

    private void getScrollListener() {
        // INVISIBLE rather than GONE keeps the button's space in the layout when no one is logged
        // in.
        if (TokenManager.getInstance().getAccessToken() == null) {
            logoutButton.setVisibility(View.INVISIBLE);
        } else {

            logoutButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Deletes only the direct entries of path. A subdirectory goes only if it is already empty,
     * since File.delete fails on non-empty directories. Failed deletes are ignored.
     */
    void clearDirectory(String path) {
        File dir = new File(path);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_setting_checkupdate) {
            // 检查更新方法
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
            UmengUpdateAgent.update(this);
        }

        if (id == R.id.rl_setting_feedback) {
            // 意见反馈方法
            FeedbackAgent agent = new FeedbackAgent(this);
            agent.startFeedbackActivity();
        }
        if (id == R.id.rl_setting_clearcache) {
            // 清除缓存

            clearDirectory(getCacheDir() + "/image_manager_disk_cache/");

            // Recomputes the displayed size after the deletion.
            getLooper();

            Toast.makeText(getApplicationContext(), "清除成功", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.rl_setting_about) {
            // 关于 方法
            Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
            startActivity(intent);
        }

        if (id == R.id.rl_setting_pattern) {
            // 手势密码: the pattern belongs to the logged-in user, so without one the login opens
            startActivity(new Intent(this, TokenManager.getInstance().getAccessToken() == null
                    ? LoginByPhone.class : PatternPwdManagerActivity.class));
        }

        if (id == R.id.btn_infoedit_logout) {
            TokenManager.getInstance().logout(new SettingLogoutCallback(this));
        }

        // Runs for every click, including those handled above, so the base class still sees them
        // all.
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "设置";
    }

}
