/*
 * Singleton that caches the signed-in user's info in preferences as JSON, fetches it from the
 * server, and binds the push client id. Fetch results are saved through UserInfoHandler.
 * bindPushToken reads that cache and TokenManager's login token, so it does nothing until both a
 * user and a token have been stored.
 */
package com.telderex.mall.auth;

import android.text.TextUtils;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.request.bindpush.BindPushIdRequest;
import com.telderex.mall.config.request.user.UserInfoRequest;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.LoginToken;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.push.PushClientIdStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class UserInfoManager {

    private static final String TAG = UserInfoManager.class.getSimpleName();

    private static class UserInfoManagerHolder {
        static UserInfoManager INSTANCE = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return UserInfoManagerHolder.INSTANCE;
    }

    private UserInfoManager() {
    }

    /**
     * One request instance per request type, shared by every call.
     */
    private UserInfoRequest userInfoRequest = new UserInfoHandler(this, null);

    private BindPushIdRequest pushBindRequest = new PushBindHandler(this, null);

    public void saveUserInfo(LiuLianUserInfo userInfo) {
        Gson gson = new GsonBuilder().create();
        String data = gson.toJson(userInfo);

        // Overwrites any earlier user, so only one user is cached at a time.
        PreferenceHelper.getInstance().putString("KEY_STORAGE_SAVED_USERINFO", data);
    }

    /** @return Return the cached userinfo stored in preferences.*/
    public LiuLianUserInfo getUserInfo() {
        String data = PreferenceHelper.getInstance().getString(
                "KEY_STORAGE_SAVED_USERINFO", null);
        LiuLianUserInfo userInfo = null;
        // Only a missing key yields null here; an empty or unparsable string is left to
        // createFromJson.
        if (data != null) {
            userInfo = LiuLianUserInfo.createFromJson(data);
        }
        return userInfo;
    }

    /** This method will remove the cache userinfo in preferences.*/
    public void clearUserInfo() {
        PreferenceHelper.getInstance().remove("KEY_STORAGE_SAVED_USERINFO");
    }

    /** 远程获取用户信息 */
    public void fetchUserInfo(ResultCallback<LiuLianUserInfo, String> callback) {
        // The callback is attached to the shared request before the request is sent.
        userInfoRequest.withCallback(callback).refresh();
    }

    /** 将Push ClientId绑定到userid */
    public void bindPushToken() {
        LiuLianUserInfo ui = getUserInfo();
        // Needs both cached user info and a stored login token; otherwise the bind is skipped
        // without any report.
        if (ui == null)
            return;

        LoginToken token = TokenManager.getInstance().getLoginToken();
        if (token != null) {
            String pushid = PushClientIdStore.getInstance().getClientId();
            // A null or empty push id skips the request, so binding waits until a client id has
            // been stored.
            if (!TextUtils.isEmpty(pushid)) {
                pushBindRequest.setPushId(pushid).refresh();
            }
        }
    }


}
