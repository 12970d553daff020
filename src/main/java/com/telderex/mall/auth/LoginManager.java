/*
 * Singleton behind the login interface that gets a client token, refreshes and stores the login
 * token, logs out, and gates actions on a valid access token. Client-token callers queue in
 * pendingCallbacks while requesting is true, so overlapping calls share one network request.
 * LoginRequest drains the queue and clears the flag when that request ends. Login tokens are kept
 * in preferences through TokenManager, and each newly parsed token is merged field by field into
 * the stored one.
 */
package com.telderex.mall.auth;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.auth2.BaseResultCallback;
import com.telderex.mall.auth2.LoginHandler;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.request.ClientTokenRequest;
import com.telderex.mall.net.login.LogoutRequest;
import com.telderex.mall.config.request.token.RefreshTokenRequest;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.LoginToken;
import com.telderex.mall.preferences.PreferenceHelper;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager implements LoginHandler {

    protected static final String TAG = LoginManager.class.getSimpleName();
    /**
     * Set when a client-token request starts and cleared by LoginRequest on success or failure.
     * While it is true, new callers only join the queue.
     */
    boolean requesting = false;

    /**
     * Filled here and emptied by LoginRequest with pop, so waiting callers are told in reverse
     * order of arrival.
     */
    Stack<ResultCallback<String,String>> pendingCallbacks = new Stack<>();

    private ClientTokenRequest loginRequest = new LoginRequest(this);
    private RefreshTokenRequest refreshRequest = new RefreshTokenHandler(this, null);
    private LogoutRequest logoutRequest = new LogoutHandler(this, null);


    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily without explicit locking.
     */
    static class LoginManagerHolder {
        static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LoginManagerHolder.INSTANCE;
    }

    private LoginManager() {
    }

    @Override
    public void setResultCallback(ResultCallback<String, String> callback) {
        // The contains check keeps a callback from being queued, and then told the result, twice.
        if(!pendingCallbacks.contains(callback))
            pendingCallbacks.add(callback);

        if(!requesting) {
            // Only the caller that starts the request is handed to setToken; later callers are
            // reached through the queue.
            loginRequest.setToken(callback).refresh();
            requesting = true;
        }
    }

    @Override
    public void setLoginCallback(BaseResultCallback<LoginToken, String> callback) {
        LoginToken token = TokenManager.getInstance().getLoginToken();
        // Without a stored refresh token, nothing is sent and the callback is not called.
        if (token != null && !StringUtils.isEmpty(token.refresh_token)) {
            refreshRequest.setRefreshToken(token.refresh_token, callback).refresh();
        }
    }

    @Override
    public String getConfig(String result) {
        // A null or empty result is not stored, but the input is returned either way.
        if (!StringUtils.isEmpty(result)) {
            PreferenceHelper.getInstance().putString(
                    "KEY_STORAGE_CLIENT_TOKEN", result);
        }
        return result;
    }

    @Override
    public boolean isSupported(String result) {
        if(!StringUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                LoginToken newtoken = LoginToken.createFromJsonObj(object);
                // A response without access_token leaves stored state untouched, and the method
                // returns false.
                if (newtoken != null && !StringUtils.isEmpty(newtoken.access_token)) {
                    LoginToken loginToken = TokenManager.getInstance().getLoginToken();
                    // The access token is always replaced, while expiry, refresh token and type
                    // are kept unless the new value is positive or non-empty. Example: stored
                    // {access a, expires_in 100, refresh r} plus new {access b, expires_in 0,
                    // refresh ""} saves {access b, expires_in 100, refresh r}.
                    if (loginToken == null) {
                        TokenManager.getInstance().saveLoginToken(newtoken);
                    } else {
                        loginToken.access_token = newtoken.access_token;
                        if(newtoken.expires_in > 0){
                            loginToken.expires_in = newtoken.expires_in;
                        }
                        if (!StringUtils.isEmpty(newtoken.refresh_token)) {
                            loginToken.refresh_token = newtoken.refresh_token;
                        }
                        if (!StringUtils.isEmpty(newtoken.token_type)) {
                            loginToken.token_type = newtoken.token_type;
                        }
                        TokenManager.getInstance().saveLoginToken(loginToken);
                    }

                    // save userinfo
                    LiuLianUserInfo userInfo = LiuLianUserInfo.createFromJson(object.optString("user"));
                    // A missing or unparsable user object skips saving, and bindPushToken then
                    // uses whatever user info is already cached.
                    if(userInfo!=null){
                        UserInfoManager.getInstance().saveUserInfo(userInfo);
                    }
                    // bind push clientid
                    UserInfoManager.getInstance().bindPushToken();

                    return true;
                }
            } catch (JSONException e) {
                LogUtil.log("handleLoginRet error:" + e);
            }
        }
        return false;
    }

    @Override
    public void removeResultCallback(ResultCallback<String, String> callback) {

        // The logout request is only started here; cached user info is cleared at once, without
        // waiting for the server's reply.
        logoutRequest.withSession(callback).refresh();
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Override
    public boolean checkLogin(Activity activity, Runnable runnable, boolean withAlert) {
        // getAccessToken also deletes an expired token, so this check can remove the stored login
        // as a side effect.
        if (TokenManager.getInstance().getAccessToken() != null) {
            if(runnable!=null) runnable.run();
            pendingAction = null;
            return true;
        } else {
            // Without a valid token, the login screen is started if an activity was given, and
            // false is returned.
            if(activity!=null) activity.startActivity(new Intent(activity, LoginByPhone.class));
        }

        return false;
    }

    private Runnable pendingAction;
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, boolean withAlert) {
        // Only request code 5 is handled, and only when a valid access token now exists. The
        // stored pendingAction is passed to checkLogin, which runs it and clears it.
        if (requestCode == 5) {
            if (TokenManager.getInstance().getAccessToken() != null) {
                checkLogin(activity, pendingAction, withAlert);
            }
        }
    }


}
