/*
 * Static helpers that query the app and device: package and version info, network type, storage
 * sizes, SDK level, model and manufacturer, screen metrics, CPU model, camera features, process
 * name and a device id. Most take a Context on each call, but the package-list helpers read the
 * static appContext that setAppContext stores. Failures are mostly caught and turned into fallback
 * values such as false, 1, "1.0", -1, 0, "" or null.
 */
package com.yang.module.imagepick;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 
 * 系统操作工具类
 * 
 */
public class SystemUtils {

	/**
	 * Must be set before isPackageInstalled, getInstalledPackages or getNonSystemPackages are
	 * called, because those read it without a null check.
	 */
	private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // The bitwise test isolates FLAG_DEBUGGABLE; any exception leaves the result false.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * 
     * @return 地址包名的后缀
     */
    public static String getPackageSuffix(Context context) {
        String packageName = context.getApplicationInfo().packageName;
        int index = packageName.lastIndexOf(".");
        // The substring starts at the last dot and keeps it, so "com.example.demo" gives ".demo".
        packageName = packageName.substring(index);
        return packageName;
    }

    /**
     * 版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Any failure lookup falls through to the catch, which returns 1.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // On failure the catch returns "1.0".
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * 
     * @return int 1:wifi 0:mobile
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null)
            return -1;
        // Wi-Fi is checked before mobile, so a device connected to both reports 1; -1 means no
        // service or neither network connected.
        NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != info && info.isConnected())
            return 1;
        info = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (null != info && info.isConnected())
            return 0;
        return -1;
    }

    public static long getExternalStorageMb(final int flag) {
        long ret = -1;
        // Returns -1 unless external storage is mounted. A flag of 1 gives total size, 0 gives
        // free size, and any other flag leaves -1.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());
            long nBlocSize = statfs.getBlockSize();
            long nTotalBlocks = statfs.getBlockCount();
            long nAvailaBlock = statfs.getAvailableBlocks();
            if (flag == 1){
                ret = nYosMB(nBlocSize, nTotalBlocks);
            }else if (flag == 0){
                ret = nYosMB(nBlocSize, nAvailaBlock);
            }
        }
        return ret;
    }
    
    public static String getCachePath(Context context, String nameSpace) {
        // External cache is used only when at least 1 MB is free there, because free space under 1
        // MB rounds down to 0; otherwise it uses the internal cache. A nameSpace of "img" adds
        // "/img", and null adds nothing.
        return getExternalStorageMb(0) > 0 ? context.getExternalCacheDir().getAbsolutePath()
        		+ (nameSpace == null ? "" : ("/" + nameSpace)) : context.getCacheDir().getAbsolutePath()
        		+ (nameSpace == null ? "" : ("/" + nameSpace));
    }

    public static long getRootStorageMb(final int flag) {
        // Same flag meaning as getExternalStorageMb, but for the system root partition, with no
        // mounted check.
        File pathFile = Environment.getRootDirectory();
        StatFs statfs = new StatFs(pathFile.getPath());
        long nBlocSize = statfs.getBlockSize();
        long nTotalBlocks = statfs.getBlockCount();
        long nAvailaBlock = statfs.getAvailableBlocks();
        if (flag == 1)
            return nYosMB(nBlocSize, nTotalBlocks);
        else if (flag == 0)
            return nYosMB(nBlocSize, nAvailaBlock);
        else
            return -1;
    }

    private static long nYosMB(long BlocSize, long Total) {
        // Integer division drops fractions: 4096-byte blocks times 262144 blocks is 1073741824
        // bytes, which gives 1024 MB.
        return BlocSize * Total / 1024 / 1024;
    }

    public static boolean isPackageInstalled(String uri) {
        // A null or empty name returns false without touching appContext.
        if (uri == null || "".equals(uri)) {
            return false;
        }
        boolean installed = false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their
            // data; only NameNotFoundException maps to false.
            appContext.getPackageManager().getApplicationInfo(uri,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static List<PackageInfo> getInstalledPackages() {
        return appContext.getPackageManager().getInstalledPackages(0);
    }

    public static List<PackageInfo> getNonSystemPackages() {
        List<PackageInfo> res = new ArrayList<PackageInfo>();
        List<PackageInfo> packs = appContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // A package is kept when its FLAG_SYSTEM bit is clear; the result is a new list.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                res.add(p);
            }
        }
        return res;
    }

    /**
     * Each isSdkAtLeastN method returns whether SDK_INT is at least N.
     */
    public static boolean isSdkAtLeast8() {
        if (Build.VERSION.SDK_INT >= 8) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast9() {
        if (Build.VERSION.SDK_INT >= 9) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast11() {
        if (Build.VERSION.SDK_INT >= 11) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast12() {
        if (Build.VERSION.SDK_INT >= 12) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast14() {
        if (Build.VERSION.SDK_INT >= 14) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast16() {
        if (Build.VERSION.SDK_INT >= 16) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast17() {
        if (Build.VERSION.SDK_INT >= 17) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast18() {
        if (Build.VERSION.SDK_INT >= 18) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdkAtLeast19() {
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        } else {
            return false;
        }
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSdkString() {
        // The platform API level as a String, next to the int from getSdkInt.
        return Build.VERSION.SDK;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isZteDevice() {
        // Unlike the Samsung and HTC checks, this looks for "zte" in the model rather than the
        // manufacturer; all three ignore case.
        return getModel().toLowerCase().indexOf("zte") != -1;
    }

    public static boolean isSamsungDevice() {
        return getManufacturer().toLowerCase().indexOf("samsung") != -1;
    }

    public static boolean isHtcDevice() {
        return getManufacturer().toLowerCase().indexOf("htc") != -1;
    }

    public static boolean isModelMatching(String... matches) {
        String model = getModel();
        // A null argument array or model returns false. The match is a case-sensitive substring
        // test and stops at the first hit.
        if (matches == null || model == null) {
            return false;
        }
        for (String match : matches) {
            if (model.indexOf(match) != -1) {
                return true;
            }
        }
        return false;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits, and >= counts both large and extra-large layouts.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet(Context context) {
        // A tablet needs API 11 or higher and a large screen.
        return isSdkAtLeast11() && isLargeScreen(context);
    }

    /**
     * dip to px.
     * 
     * @param context
     * @param dp
     *            The dp value.
     * @return The px value.
     */
    final public static int dpToPx(Context context, float dp) {
        // The cast truncates: at density 1.5, 3dp is 4.5px and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
                .getResources().getDisplayMetrics());
    }

    public static String getCpuModel() {
        String modelString = "";
        try {
            String filename = "/proc/cpuinfo";
            if (new File(filename).exists()) {
                FileReader fr = new FileReader(filename);
                BufferedReader br = new BufferedReader(fr, 8192);
                // Only the first line of /proc/cpuinfo is read.
                modelString = br.readLine();
                br.close();
                if (modelString != null) {
                    // The result is the first word after the first colon, so "Processor : ARMv7
                    // Processor rev 1" gives "ARMv7". If this split fails, the catch keeps the raw
                    // first line. "" is returned only when the file is missing or reading fails
                    // before a line is read.
                    modelString = modelString.split(":")[1].trim().split(" ")[0];
                }
            }
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return modelString;
    }

    public static boolean hasCameraFlash(PackageManager packageManager) {
        if (packageManager != null) {
            // Returns true when any listed feature is the camera flash; a null manager or a null
            // feature array returns false.
            FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasCamera(Context context) {
        if (context != null) {
            PackageManager packMgmr = context.getPackageManager();
            // A null context returns false before the package manager is queried.
            return packMgmr.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        }
        return false;
    }

	public static int getScreenWidth(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	public static int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}

	public static boolean accept(String path) {
		return true;
	}

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			// Reflection reads the integer resource id of the internal status_bar_height dimen.
			// That id is then turned into pixels with this context's resources, and any failure is
			// logged and returns 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}	
		return statusBarHeight;
	}

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.
                getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the running-process list is null or no entry has the given pid.
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (i.next());
            if (info.pid == pid)
                return info.processName;
        }
        return null;
    }
    
    public static String getDeviceUuid(Context context) {
    	final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	/*
    	* 需要READ_PHONE_STATE权限
    	* */
    	final String tmDevice = "" + tm.getDeviceId();
    	
    	final String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);	 
    	
    	// The two int hash codes are widened to long with sign extension and become the UUID's
    	// high and low halves; the result stays the same only while both ids stay the same.
    	UUID uuid = new UUID(tmDevice.hashCode(), androidId.hashCode());	 
    	return uuid.toString(); 
    }
    
}
