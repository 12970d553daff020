/*
 * Loads the user configuration on demand through refresh and, between onCreate and onDestroy,
 * keeps a ConfigReceiver registered for score-change broadcasts.
 */
package com.telderex.mall.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.telderex.mall.auth2.BasePresenter;
import com.telderex.mall.auth2.NetResponseCallback;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.config.api.user.UserConfigRequest;
import com.telderex.mall.domain.UserConfigList;

/**
 * 用户配置相关Presenter
 */
public class UserConfigPresenter extends BasePresenter {
    UserConfigView view;
    private UserConfigRequest configLoader;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver configReceiver;
    public UserConfigPresenter(UserConfigView view, ErrorHandler handler){
        this.view = view;
        configLoader = new UserConfigCallback(this,handler);
    }

    public void refresh(){
        // Each call restarts the request; the view hears the result through UserConfigCallback.
        configLoader.refresh();
    }

    public interface UserConfigView extends NetResponseCallback<UserConfigList> {
    }

    @Override
    public void onCreate(Activity activityContext, Bundle savedInstanceState) {
        super.onCreate(activityContext, savedInstanceState);
        // Kept for onDestroy, which unregisters through this manager, so onCreate must run before
        // onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(activityContext);
        configReceiver = new ConfigReceiver(this);
        LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(configReceiver);
    }

    @Override
    public void onDestroy(Activity activityContext) {
        // The receiver is unregistered before the base class's onDestroy runs.
        localBroadcastManager.unregisterReceiver(configReceiver);
        super.onDestroy(activityContext);
    }
}
