/*
 * Opens web pages inside the app. buildUrl adds the shared CommonParams and any caller parameters
 * to a url. openUrl checks that the result parses as a URL, then starts CommonWebActivity or
 * TransparentWebActivity with it.
 */
package com.telderex.mall.util;

import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.TransparentWebActivity;
import com.telderex.mall.config.CommonParams;
import com.yang.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WebLauncher {

	public static boolean showTips = false;

	public static String buildUrl(String url, HashMap<String, String> extraParams) {
		StringBuilder sb = new StringBuilder(url);
		// Either '&' or '?' is always appended, depending on whether a query exists. Example:
		// "page" with a=1 and entityId=7 gives "page?a=1&entityId=7", with key order following
		// HashMap iteration.
		if (url.contains("?")) {
			sb.append("&");
		} else {
			sb.append("?");
		}
		HashMap<String, String> commonParams = CommonParams.getInstance().getParams();
		if (extraParams != null) {
			// Caller parameters go in after the common ones, so on a shared key the caller's value
			// wins.
			commonParams.putAll(extraParams);
		}
		int i = 0;
		for (Map.Entry<String, String> entry : commonParams.entrySet()) {
			if (i != 0) {
				sb.append("&");
			}
			i++;
			sb.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * 打开一个web链接
	 * 
	 * @param url
	 *            链接地址
	 * @param buildCommonParams
	 *            是否拼接common参数
	 */
	public static boolean openUrl(Context context, String url, boolean buildCommonParams, HashMap<String, String> extraParams) {
		return openUrl(context, url, buildCommonParams, extraParams, false);
	}
	
	public static boolean openUrl(Context context, String url, boolean buildCommonParams, HashMap<String, String> extraParams, boolean showRightMenu) {
		// Extras would be dropped without buildCommonParams, so this case throws instead of
		// silently ignoring them.
		if (!buildCommonParams && extraParams != null) {
			throw new IllegalArgumentException("不需要拼参数的时候传入额外参数是无效的");
		}
		boolean result = false;
		try {
			if (!StringUtils.isEmpty(url)) {
				URL aURL = null;
				// The URL object only checks the string. An empty url, or a MalformedURLException,
				// returns false without starting anything.
				if (buildCommonParams) {
					aURL = new URL(buildUrl(url, extraParams));
                } else {
                    aURL = new URL(url);
                }

				Intent i = null;
				if (showRightMenu) {
					i = new Intent(context,TransparentWebActivity.class);
				}
				else {
					i = new Intent(context, CommonWebActivity.class);
				}
				i.putExtra("WEBURL_WEBACTIVITY_EXTRA", aURL.toString());
				context.startActivity(i);
				result = true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

}
