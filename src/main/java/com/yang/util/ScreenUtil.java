/*
 * Static helpers for app, package, device, storage, network and display facts, plus two string
 * checks. Most take a Context. isPackageInstalled and the two installed-package lists instead read
 * a static context, which setAppContext must have stored first, or they throw
 * NullPointerException. Several lookups that can fail catch the error and return a fallback such
 * as false, 1, "1.0", "", 0 or -1. DialogUtils uses getDensity to size its list popup rows.
 */
package com.yang.util;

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
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * ScreenUtil 屏幕,设备相关工具类
 */
public class ScreenUtil {
	
	/**
	 * Only isPackageInstalled, getInstalledPackages and getNonSystemPackages read this field;
	 * parameters named appContext elsewhere shadow it.
	 */
	private static Context appContext;

	public static void setAppContext(Context context) {
		// The stored reference lives for the rest of the process, so whatever context is passed
		// here stays reachable.
		appContext = context;
	}
	
	/**
	 * 判断当前应用程序是否处于debug模式
	 */
	public static boolean isDebuggable(Context context) {
		boolean debuggable = false;
		try {
			// Tests the FLAG_DEBUGGABLE bit of the application flags; any exception leaves the
			// result false.
			debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (final Exception e) {
		}
		return debuggable;
	}

	/**
	 * 应用程序包名的最后一段（含点号）
	 */
	public static String getPackageSuffix(Context context) {
		
		// Keeps the dot, so package a.b.c gives ".c". A name without a dot makes lastIndexOf
		// return -1, and substring then throws.
		return context.getApplicationInfo().packageName.substring(
				context.getApplicationInfo().packageName.lastIndexOf("."));
	}

	/**
	 * 应用程序版本号
	 */
	public static int getVersionCode(Context context) {
		int versioncode = 1;
		try {
			// If the lookup throws, the default of 1 is returned.
			versioncode = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return versioncode;
	}

	/**
	 * 应用程序版本名称
	 */
	public static String getAppVersion(Context context) {
		String versionName = "1.0";
		try {
			// If the lookup throws, the default "1.0" is returned.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 网络类型：-1 无网络，1 无线，0 2g/3g
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return -1;
		}
		// 无线
		NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			return 1;
		}
		// 2g/3g ,mobile
		NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
			return 0;
		}

		return -1;
	}
	

	/**
	 * 获取sd空间
	 * 
	 * @param type
	 *            0 可用的,1 总计
	 * @return MeByte 兆字节
	 */
	public static long getAvailableSize(int type) {
		long size = -1;
		// Returns -1 when external storage is not mounted or when type is neither 0 nor 1. The
		// byte count is computed in long and integer-divided by 1048576; for example, 4096-byte
		// blocks with 262144 available give 1024.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dir = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(dir.getPath());

			long blockSize = statFs.getBlockSize();
			long blockCount = statFs.getBlockCount();
			long availableBlocks = statFs.getAvailableBlocks();
			if (type == 1) {
				size = (blockSize * blockCount) / (1024 * 1024);
			} else if (type == 0) {
				size = (blockSize * availableBlocks) / (1024 * 1024);
			}
		}
		return size;
	}
	
	public static String getCachePath(Context context, String childsubpath) {
		// Uses the external cache directory when getAvailableSize(0) reports more than 0 MB free,
		// and the internal one otherwise; under 1 MB free truncates to 0 and so picks internal. A
		// non-null child is appended after a slash, so "img" gives ".../cache/img".
		return getAvailableSize(0) > 0 ? context.getExternalCacheDir()
				.getAbsolutePath()
				+ (childsubpath == null ? "" : ("/" + childsubpath))
				: context.getCacheDir().getAbsolutePath()
						+ (childsubpath == null ? "" : ("/" + childsubpath));
	}	
	/**
	 * 	获取系统根目录空间
	 * 
	 * @param type
	 *            0 可用的,1 总计 
	 * @return MeByte 兆字节
	 */
	public static long getRootStorageMb(int type) {
		// Uses the same block arithmetic as getAvailableSize, on the system root partition, but
		// without checking a mounted state first.
		File dir = Environment.getRootDirectory();
		StatFs statFs = new StatFs(dir.getPath());
		long blockSize = statFs.getBlockSize();
		long blockCount = statFs.getBlockCount();
		long availableBlocks = statFs.getAvailableBlocks();
		if (type == 1) {
			return (blockSize * blockCount) / (1024 * 1024);
		} else if (type == 0) {
			return (availableBlocks * blockSize) / (1024 * 1024);
		}

		return -1;
	}
	

	/**
	 * 检查一个应用程序是否已经安装在设备上
	 */
	public static boolean isPackageInstalled(String packagename) {
		// Null or empty names return false without a lookup. An unknown package raises
		// NameNotFoundException, which yields false. GET_UNINSTALLED_PACKAGES also finds apps that
		// were uninstalled but kept their data.
		if (packagename == null || "".equals(packagename))
			return false;
		try {
			appContext.getPackageManager().getApplicationInfo(packagename,PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	
	/***
	 * 获取系统所有已安装包信息
	 * 
	 * @return 系统所有已安装信息包
	 */
	public static List<PackageInfo> getInstalledPackages() {
		return appContext.getPackageManager().getInstalledPackages(0);
	}

	/***
	 * 获取系统所有已安装包（系统自带除外）信息
	 * 
	 * @return 系统所有已安装信息包（系统自带除外）
	 */	
	public static List<PackageInfo> getNonSystemPackages() {
		List<PackageInfo> nonSystemList = new ArrayList<PackageInfo>();
		List<PackageInfo> packagieInfos = appContext.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packagieInfos.size(); i++) {
			PackageInfo packagieInfo = packagieInfos.get(i);
			// 非系统程序
			if ((packagieInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
				nonSystemList.add(packagieInfo);
		}
		return nonSystemList;
	}
	

	/**
	 * Android 2.2 - Froyo
	 */
	public static boolean hasFroyo() {
		// Can use static final constants like FROYO, declared in later versions
		// of the OS since they are inlined at compile time. This is guaranteed
		// behavior.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	/**
	 * Android 2.3 - Gingerbread
	 */
	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/**
	 * Android 3.0 - Honeycomb
	 */
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Android 3.1 - Honeycomb MR 1
	 */
	public static boolean hasHoneycombMr1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	/**
	 * Android 4.0 - Ice Cream Sandwich
	 */
	public static boolean hasIceCreamSandwich() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	/**
	 * Android 4.1 - Jelly Bean
	 */
	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * Android 4.2 - Jelly Bean MR 1
	 */
	public static boolean hasJellyBeanMr1() {
		// The numbers 17, 18 and 19 are the API levels for JELLY_BEAN_MR1, JELLY_BEAN_MR2 and
		// KITKAT.
		return Build.VERSION.SDK_INT >= 17;
	}

	/**
	 * Android 4.3 - Jelly Bean MR 2
	 */
	public static boolean hasJellyBeanMr2() {
		return Build.VERSION.SDK_INT >= 18;
	}

	/**
	 * Android 4.4 - KitKat
	 */
	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= 19;
	}

	/**
	 * 获取当前的sdk版本
	 * 
	 * @return 数值
	 */
	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取当前的sdk版本的字符串形式
	 * 
	 * @return 版本字符
	 */
	public static String getSdkVersionName() {
		// The API level as a string, for example "19".
		return Build.VERSION.SDK;
	}
	
	/**
	 * 获取系统版本号，例如“4.0.4”
	 *
	 * @return 系统版本号
	 */
	public static String getSystemVersion() {
		return StringUtils.valueOrEmpty(Build.VERSION.RELEASE);
	}

	/**
	 * 判断设备型号是否匹配
	 */
	public static boolean isModelMatch() {
		return getModel().toLowerCase().indexOf("") != -1;
	}

	/**
	 * 判断设备品牌是否为三星
	 */
	public static boolean isSamsung() {
		return getManufacturer().toLowerCase().indexOf("samsung") != -1;
	}

	/**
	 * 判断设备品牌是否匹配
	 */
	public static boolean isManufacturerMatch() {
		return getManufacturer().toLowerCase().indexOf("") != -1;
	}

	/**
	 * 判断设备型号是否包含有型号信息的字条串
	 */
	public static boolean isModelContaining(String... keyword) {
		// A case-sensitive substring test on the raw model, unlike the lowercased checks above. It
		// returns true as soon as any keyword matches, and false for a null array.
		boolean isContaining = false;
		String model = getModel();

		if (keyword != null && model != null) {
			for (String key : keyword) {
				if (model.indexOf(key) != -1) {
					isContaining = true;
					break;
				}
			}
		}

		return isContaining;
	}

	/**
	 * 获取设备型号，例如HTC、MemdiaPad
	 */
	public static String getModel() {
		return StringUtils.nullToEmpty(Build.MODEL);
	}

	/**
	 * 获取设备品牌，例如HUAWEI、MEDIANOTE
	 */
	public static String getManufacturer() {
		return StringUtils.nullToEmpty(Build.MANUFACTURER);
	}
	

	public static boolean isLargeScreen(Context c) {
		// Masks the size bits of screenLayout and compares them, so both large and xlarge screens
		// qualify.
		return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isTablet(Context c) {
		return (hasHoneycomb() && isLargeScreen(c));
	}
	
	public static int dip2px(Context context, float dp) {
		// The dp value is converted to px and truncated, so 1.5 dp at density 1.5 gives 2 px (2.25
		// truncated).
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics());
	}

	public static String getCpuHardware() {
		BufferedReader br = null;
		String hardware = "";
		try {
			// Only the first line is read. From "name : abc def" it returns "abc". A first line
			// with no colon throws on S_Hardware[1], and the catch then leaves that whole line as
			// the result.
			File file = new File("/proc/cpuinfo");
			if (file.exists()) {
				FileReader frCPUinfo = new FileReader("/proc/cpuinfo");
				br = new BufferedReader(frCPUinfo, 8192);
				hardware = br.readLine();
				br.close();
				if (hardware != null) {
					String S_Hardware[] = hardware.split(":");
					hardware = S_Hardware[1].trim().split(" ")[0];
				}
			}
		} catch (IOException e) {
		} catch (Exception e) {
		}
		
		return hardware;
	}

	// ------------------------------------- 判断各种硬件存在 --------------------//
	/**
	 * Check if the flash feature exists.
	 * <p>
	 * Checks if the device supports flash via the manager.
	 *
	 * @param packageManager
	 *            Package manager for checking for flash.
	 * @return True if flash is supported otherwise false.
	 */
	public static boolean hasFlashFeature(final PackageManager packageManager) {
		if (packageManager == null) {
			return false;
		}
		final FeatureInfo[] systemAvailableFeatures = packageManager
				.getSystemAvailableFeatures();
		if (systemAvailableFeatures != null) {
			// Null entries in the feature list are skipped.
			for (final FeatureInfo feature : systemAvailableFeatures) {
				if ((feature != null)
						&& PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Check if the device has a camera.
	 *
	 * @param context
	 *            An active context
	 * @return True if the device has a camera
	 */
	public static boolean hasCamera(final Context context) {
		if (context == null) {
			return false;
		}
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}

	// ------------------------------------- 获取各种硬件属性 --------------------//
	/**
	 * Get the scaled density.
	 *
	 * @param appContext
	 *            Any active instance of this app context.
	 * @return The density setting in display metrics as a float.
	 */
	public static float getDensity(final Context appContext) {
		final Display defaultDisplay = ((WindowManager) appContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics);
		// This is scaledDensity, which includes the user's font-size scale rather than being the
		// plain display density.
		return displayMetrics.scaledDensity;
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(final Context appContext) {
		// The deprecated Display getters report size in the current orientation.
		return ((WindowManager) appContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(final Context appContext) {
		return ((WindowManager) appContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getHeight();
	}
	public static boolean isNotEmpty(String str) {
		return !StringUtils.isEmpty(str) && !StringUtils.isEmpty(str.trim());
	}

	/**
	 * 判断是否为11位手机号码
	 */
	public static boolean isPhoneNumber(String phone) {
		// Requires exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A
		// string starting with 12, or one with a +86 prefix, does not match.
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context){
		Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field filed = null;
        int x = 0;
        int sbar = 0;
        try {
                // Reads the framework's internal status_bar_height resource id by reflection and
                // resolves it to pixels. Any failure, such as the class or field being absent, is
                // printed and gives 0.
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                filed = c.getField("status_bar_height");
                x = Integer.parseInt(filed.get(obj).toString());
                sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
                e1.printStackTrace();
        }
        return sbar;
	}
	
	/**
     * 获得进程名称
     */
    public static String getProcessName(Context context, int pid) {
        // Returns the name of the listed process whose pid matches, or null when none matches or
        // the list is null.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }

        return null;
    }
    public static String getDeviceUuid(Context context) {
    	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	// Concatenating with "" turns a null device id or ANDROID_ID into the text "null" instead
    	// of failing. The two 32-bit hash codes, sign-extended, fill the UUID's high and low
    	// halves, so the same ids always give the same string.
    	final String tmDevice = ""+ tm.getDeviceId();
    	final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    	UUID deviceUuid = new UUID(tmDevice.hashCode(), androidId.hashCode());
    	return deviceUuid.toString();
    }
}
