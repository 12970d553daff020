/*
 * Keeps one shared map of request parameters. init fills device, screen, system, app version and
 * network fields once, registers a location listener and lets the client callback add its fields.
 * Each getParams call then refreshes time, network, ticket, tokens, location and client fields and
 * returns a copy. init must run first, or getParams throws. LocationUpdater writes into the same
 * map, and the ticket stays in preferences until clearTicket removes it.
 */
package com.telderex.mall.config;

import android.content.Context;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth2.DataCallback;
import com.telderex.mall.domain.LiuLianLocation;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.util.location.LocationManager;
import com.yang.util.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/*
请求参数管理对象

 */
public class CommonParams {

    private static String TAG = CommonParams.class.getSimpleName();
    static CommonParams INSTANCE = new CommonParams();
    /**
     * Held weakly so this singleton does not keep the context alive; once it has been collected,
     * getParams skips the network refresh.
     */
    private WeakReference<Context> contextRef;
    /**
     * Package-visible so LocationUpdater can write the location entry; it stays null until init
     * has run.
     */
    HashMap<String, String> params;
    private DataCallback clientParams;

    private CommonParams() {
    }

    public static CommonParams getInstance() {
        return (INSTANCE);
    }

    /**
     * contextRef and clientParams are replaced on every call, but the map is built only on the
     * first, so the device fields and load run once.
     */
    public void init(final Context context, final DataCallback clientParams) {
        this.contextRef = new WeakReference<Context>(context);
        this.clientParams = clientParams;
        // The outer test avoids locking once the map exists, and the inner one stops a second
        // thread from building it again.
        if (params == null) {
            synchronized (CommonParams.class) {
                if (params == null) {
                    params = new HashMap<String, String>();
                    params.put("device_name", ScreenUtil.getManufacturer() + "-" + ScreenUtil.getModel());
                    params.put("size", ScreenUtil.getScreenWidth(context) + "x" + ScreenUtil.getScreenHeight(context));
                    params.put("system", "android");
                    params.put("system_version", ScreenUtil.getSystemVersion());
                    params.put("app_version", ScreenUtil.getAppVersion(context) + "");
                    // Network type 0 maps to mobile and 1 to wifi; any other value leaves
                    // app_network unset.
                    if (ScreenUtil.getNetworkType(context) == 0) {
                        params.put("app_network", "mobile");
                    } else if (ScreenUtil.getNetworkType(context) == 1) {
                        params.put("app_network", "wifi");
                    }

                    LocationManager
                            .getInstance()
                            .registerListener(
                                    new LocationUpdater(CommonParams.this));

                    this.clientParams.load(this.params);
                }
            }
        }
    }

    public HashMap<String, String> getParams() {
        if (params == null) {
            throw new IllegalAccessError("没有调用 init 方法初始化必要参数！！！");
        }
        params.put("datetime", System.currentTimeMillis() + "");
        Context  context = this.contextRef.get();
        if(context != null){
            if (ScreenUtil.getNetworkType(context) == 0) {
                params.put("app_network", "mobile");
            } else if (ScreenUtil.getNetworkType(context) == 1) {
                params.put("app_network", "wifi");
            }
        }

        params.put("ticks", getTicket());
        String clientToken = TokenManager.getInstance().getClientToken();
        if (clientToken != null) {
            params.put("client_token", clientToken);
        }
        // Written with six decimals as {longitude,latitude}, for example {0.000000,0.000000} when
        // there is no last fix; this replaces any value LocationUpdater stored.
        LiuLianLocation ll = LocationManager.getInstance().getLastLocation();
        if (ll != null) {
            params.put("location", String.format(Locale.US, "{%f,%f}", ll.longitude, ll.latitude));
        } else {
            params.put("location", String.format(Locale.US, "{%f,%f}", 0F, 0F));
        }
        // Absent tokens are removed so that a value from an earlier call does not linger in the
        // shared map.
        String access_token = TokenManager.getInstance().getAccessToken();
        if (access_token != null) {
            params.put("access_token", access_token);
        } else {
            params.remove("access_token");
        }
        String client_token = TokenManager.getInstance().getClientToken();
        if (client_token != null) {
            params.put("client_token", client_token);
        } else {
            params.remove("client_token");
        }
        // save runs last, so client fields such as entityId are laid over everything set above.
        clientParams.save(params);

        // Callers get a copy, so changing it leaves the shared map untouched.
        return (new HashMap<String, String>(params));
    }

    /**
     * Reuses the stored ticket; if none is stored or it is empty, a random UUID is saved, and the
     * same value is sent until clearTicket.
     */
    private String getTicket() {
        String ticket = PreferenceHelper.getInstance().getString("KEY_STORAGE_SAVED_TICKET", null);
        if (ticket == null || ticket.length() <= 0) {
            ticket = UUID.randomUUID().toString();
            PreferenceHelper.getInstance().putString("KEY_STORAGE_SAVED_TICKET", ticket);
        }

        return (ticket);
    }

    public void clearTicket() {
        PreferenceHelper.getInstance().remove("KEY_STORAGE_SAVED_TICKET");
    }

    /**
     * Needs init to have run, because clientParams is set only there.
     */
    public String getCheckUrl() {
        return clientParams.getKey();
    }
}
