/*
 * Singleton facade for token storage. Client and login tokens live in preferences, while login,
 * refresh, logout and the login check are passed to the LoginHandler set through setLoginManager.
 * Login tokens are stored as Gson JSON and read back on every call, so there is no in-memory copy
 * to keep in sync.
 */
package com.telderex.mall.auth;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.auth2.BaseResultCallback;
import com.telderex.mall.auth2.LoginHandler;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.ResponseParser;
import com.telderex.mall.domain.LoginToken;
import com.telderex.mall.preferences.PreferenceHelper;
import com.yang.util.StringUtils;

public class TokenManager {

    private static final String TAG = TokenManager.class.getSimpleName();

    private static class TokenManagerHolder {
        static TokenManager INSTANCE = new TokenManager();
    }

    public static TokenManager getInstance() {
        return TokenManagerHolder.INSTANCE;
    }

    private TokenManager() {
    }

    /**
     * Must be set through setLoginManager before any delegating method runs, or those calls throw
     * NullPointerException.
     */
    private LoginHandler loginManager;
    private Runnable pendingAction;


    public void setLoginManager(LoginHandler handler) {
        this.loginManager = handler;
    }

    public void login(ResultCallback<String, String> callback) {
        loginManager.setResultCallback(callback);
    }

    public void refreshToken( BaseResultCallback<LoginToken,String> callback){
        loginManager.setLoginCallback(callback);
    }

    /**
     * The handler decides how the string is stored, and its return value is passed back unchanged.
     */
    public String saveClientToken(String data) {
        return loginManager.getConfig(data);
    }

    public String getClientToken() {
        // Returns null when nothing has been saved.
        final String data = PreferenceHelper.getInstance().getString("KEY_STORAGE_CLIENT_TOKEN", null);

        return data;
    }

    public void clearClientToken() {
        PreferenceHelper.getInstance().remove("KEY_STORAGE_CLIENT_TOKEN");
    }

    public boolean ensureLoggedIn(Activity activity, Runnable runnable, boolean withAlert) {
        loginManager.checkLogin(activity, runnable, withAlert);
        return false;
    }

    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data, boolean withAlert) {
        loginManager.onActivityResult(activity, requestCode, resultCode, data, withAlert);
    }

    /**
     * Parsing and storage of a login response are left to the handler; with LoginManager, true
     * means the response carried an access token.
     */
    public boolean saveToken(String data) {
        return loginManager.isSupported(data);
    }

    public void saveLoginToken(LoginToken token) {
        String data = ResponseParser.gson.toJson(token);
        // If serialization produces an empty string, the previously stored token stays in place.
        if (!StringUtils.isEmpty(data)) {
            PreferenceHelper.getInstance().putString(
                    "KEY_STORAGE_LOGIN_TOKEN", data);
        }
    }

    public LoginToken getLoginToken() {
        final String data = PreferenceHelper.getInstance().getString(
                "KEY_STORAGE_LOGIN_TOKEN", null);
        LoginToken token = null;
        if (!StringUtils.isEmpty(data)) {
            // Missing or empty data yields null.
            token = ResponseParser.gson.fromJson(data, LoginToken.class);
        }

        return token;
    }

    public String getAccessToken() {
        LoginToken token = getLoginToken();
        if (token != null && !StringUtils.isEmpty(token.access_token)) {
            // expires_in is compared with the current time in milliseconds, so it is read as an
            // absolute expiry instant. Example: a value of 7200 is far below the clock, so the
            // token counts as expired.
            if (token.expires_in > System.currentTimeMillis()) {
                return token.access_token;
            }
            // The expired token is deleted, so later getLoginToken calls return null and a refresh
            // finds no refresh token to send.
            clearLoginToken();
        }

        return null;
    }

    private void clearLoginToken() {
        PreferenceHelper.getInstance().remove("KEY_STORAGE_LOGIN_TOKEN");

    }

    public void logout( ResultCallback<String, String> callback){
        // The handler starts the logout request first, then the local token is removed without
        // waiting for the reply.
        loginManager.removeResultCallback(callback);
        clearLoginToken();
    }


}
