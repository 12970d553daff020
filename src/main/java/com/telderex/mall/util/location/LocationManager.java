/*
 * Runs one locate cycle at a time over the platform location service. requestLocation queues
 * one-shot callbacks and calls reload, which picks a provider, asks it for updates and starts a
 * timeout thread, trying up to three times. A fix, or the final fallback, goes to every queued
 * callback through deliver, and the queue is then emptied; registered listeners get every fix. The
 * provider field serves as the running flag, and all of this state changes under the instance
 * lock.
 */
package com.telderex.mall.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.telderex.mall.auth2.LocationCallback;
import com.telderex.mall.domain.LiuLianLocation;
import com.yang.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位管理，基于系统的 android.location.LocationManager。
 * registerListener 注册的监听每次定位成功都会收到位置；requestLocation 的监听只收到一次结果：
 * 定位成功时为新的位置，多次重试仍失败时为最后已知的位置，没有则 stopLocation。
 */
public class LocationManager {

    static final String TAG = "LocationManager";
    /**
     * 每次 requestLocation 最多尝试定位的次数，每次等待 5 秒（LocateTimeoutTask）
     */
    private static final int MAX_ATTEMPTS = 3;

    private static final LocationManager INSTANCE = new LocationManager();

    android.location.LocationManager systemManager;
    /**
     * The one listener passed to every removeUpdates and requestLocationUpdates call, so each
     * reload replaces the earlier registration instead of adding a second one.
     */
    LocationListener listener;
    /**
     * 最近一次由系统得到的位置
     */
    Location lastLocation;
    /**
     * 本次定位是否已经成功
     */
    volatile boolean located;
    /**
     * 正在请求更新的定位提供者，未在定位时为 null
     */
    private String provider;
    /**
     * Counts requestLocationUpdates calls since the last reset to 0. With MAX_ATTEMPTS 3 the count
     * goes 1, 2, 3, and the fourth reload sees 3 >= 3 and gives up.
     */
    private int attempts;

    /**
     * No method here removes a listener, so each one gets every later fix.
     */
    private final List<LocationCallback> listeners = new ArrayList<LocationCallback>();
    private final List<LocationCallback> requests = new ArrayList<LocationCallback>();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        systemManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationUpdateListener(this);
        // Starts from the newest position the system already knows, if any.
        try {
            // Compares fixes by getTime across all enabled providers; a SecurityException leaves
            // lastLocation as it was.
            for (String name : systemManager.getProviders(true)) {
                Location location = systemManager.getLastKnownLocation(name);
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
            }
        } catch (SecurityException e) {
            LogUtil.warn("no location permission: " + e.getMessage());
        }
    }

    public synchronized void registerListener(LocationCallback locationListener) {
        // Uses equals, so registering the same callback twice still delivers each fix once.
        if (!listeners.contains(locationListener)) {
            listeners.add(locationListener);
        }
    }

    /**
     * @return 最近一次的位置，从未定位过时为 null
     */
    public LiuLianLocation getLastLocation() {
        // Reads the field once, so the null test and the coordinate reads use the same object;
        // each call returns a new LiuLianLocation.
        Location location = lastLocation;
        if (location == null) {
            return null;
        }
        return new LiuLianLocation(location.getLatitude(), location.getLongitude());
    }

    /**
     * 请求一次定位，结果回调到监听的 Looper 上
     */
    public synchronized void requestLocation(LocationCallback callback) {
        if (!requests.contains(callback)) {
            requests.add(callback);
        }
        // While a locate is running the callback just waits for its result.
        if (provider == null) {
            attempts = 0;
            reload();
        }
    }

    /**
     * 重新向系统请求位置更新；没有可用的提供者或次数用完时，把结果交给等待的监听
     */
    synchronized void reload() {
        if (systemManager == null) {
            // Before init there is no system service, so every queued callback gets null at once.
            finishRequests(null);
            return;
        }
        systemManager.removeUpdates(listener);
        provider = pickProvider();
        if (provider == null || attempts >= MAX_ATTEMPTS) {
            LogUtil.debug(TAG, "locate failed, provider=" + provider + ", attempts=" + attempts);
            // Marks the manager idle, so the next requestLocation starts a new cycle and
            // notifyProviderEnabled may retry.
            provider = null;
            // Falls back to the last known position, which is null if none was ever stored.
            finishRequests(getLastLocation());
            return;
        }
        attempts++;
        located = false;
        try {
            // A zero minimum time and distance ask for updates as often as the provider gives
            // them, delivered on the main thread.
            systemManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            LogUtil.warn("no location permission: " + e.getMessage());
            provider = null;
            finishRequests(getLastLocation());
            return;
        }
        new Thread(new LocateTimeoutTask(this), TAG).start();
    }

    synchronized void onStatusChanged(String name, int status, Bundle extras) {
        // The provider in use stopped serving: try another one at once instead of waiting.
        if (status == LocationProvider.OUT_OF_SERVICE && name != null && name.equals(provider) && !located) {
            reload();
        }
    }

    static void notifyProviderEnabled(LocationManager manager, String name) {
        synchronized (manager) {
            // A request that failed for want of a provider is retried now.
            if (!manager.located && manager.provider == null && !manager.requests.isEmpty()) {
                // Resets the count so the retry gets the full three attempts.
                manager.attempts = 0;
                manager.reload();
            }
        }
    }

    static void notifyProviderDisabled(LocationManager manager, String name) {
        synchronized (manager) {
            // Only the active provider going away clears the running flag; this method does not
            // call removeUpdates itself.
            if (name != null && name.equals(manager.provider)) {
                manager.provider = null;
            }
        }
    }

    static void notifyLocationChanged(LocationManager manager, Location location) {
        synchronized (manager) {
            // Setting located stops onStatusChanged from switching provider after a fix.
            manager.located = true;
            // The listener stops the updates after this fix.
            manager.provider = null;
            LiuLianLocation current = new LiuLianLocation(location.getLatitude(), location.getLongitude());
            for (LocationCallback l : manager.listeners) {
                // Both loops run under the lock, so a callback without a Looper runs while the
                // lock is still held.
                deliver(l, new LocationDeliverTask(manager, l, current));
            }
            for (LocationCallback l : manager.requests) {
                deliver(l, new LocateResultDispatcher(manager, current, l));
            }
            manager.requests.clear();
        }
    }

    private void finishRequests(LiuLianLocation location) {
        // location may be null here; each callback receives whatever was passed, on its own
        // Looper.
        for (LocationCallback l : requests) {
            deliver(l, new LocateResultDispatcher(this, location, l));
        }
        requests.clear();
    }

    private String pickProvider() {
        // Network is preferred over GPS on every attempt, so GPS is used only when network is not
        // enabled; other providers are never chosen.
        List<String> enabled = systemManager.getProviders(true);
        if (enabled.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
            return android.location.LocationManager.NETWORK_PROVIDER;
        }
        if (enabled.contains(android.location.LocationManager.GPS_PROVIDER)) {
            return android.location.LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    /**
     * Runs the task on the listener's Looper, or at once when it has none.
     */
    private static void deliver(LocationCallback target, Runnable task) {
        Looper looper = target.getLooper();
        if (looper == null) {
            task.run();
        } else {
            // A new Handler per delivery queues the task behind earlier messages on that Looper.
            new Handler(looper).post(task);
        }
    }
}
