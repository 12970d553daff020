/*
 * Stand-in for Umeng's UmengUpdateAgent (the Umeng update SDK is not served by Maven Central).
 * There is no update server: update() compares the app's version code with the latest release it
 * knows, set through setLatestVersion (none by default, so the answer is UpdateStatus.No), and
 * tells the listener on the main thread.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;
    private static int latestVersionCode;
    private static UpdateResponse latest;

    private UmengUpdateAgent() {
    }

    /** The newest release known; a version code above the app's makes update() offer it. */
    public static synchronized void setLatestVersion(int versionCode, String versionName, String updateLog, String path) {
        latestVersionCode = versionCode;
        latest = new UpdateResponse();
        latest.hasUpdate = true;
        latest.version = versionName;
        latest.updateLog = updateLog;
        latest.path = path;
    }

    public static synchronized void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static synchronized void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(final Context context) {
        final UmengUpdateListener target;
        final boolean popup;
        final UpdateResponse found;
        synchronized (UmengUpdateAgent.class) {
            target = listener;
            popup = autoPopup;
            found = latest != null && latestVersionCode > versionCode(context) ? latest : null;
        }
        // Answers a moment later, as after the network round of the real check.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // Only Yes or No is ever reported here; the Umeng check also answers NoneWifi
                    // when it is limited to Wi-Fi and the device is off it, and Timeout when its
                    // server does not answer.
                    target.onUpdateReturned(found != null ? UpdateStatus.Yes : UpdateStatus.No, found);
                }
                if (popup && found != null) {
                    showUpdateDialog(context, found);
                }
            }
        }, 300);
    }

    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        if (response == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(context, response);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Hands the package's address to whatever on the device opens it. */
    public static void startDownload(Context context, UpdateResponse response) {
        if (response == null || response.path == null) {
            return;
        }
        // The package is not fetched here: its address goes to another app through ACTION_VIEW,
        // whereas the Umeng agent downloads the package itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.path));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
