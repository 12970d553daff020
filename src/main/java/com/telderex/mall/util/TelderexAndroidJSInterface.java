/*
 * Bridge that a web page calls with a JSON message, either to close the hosting activity or to
 * open an in-app screen.
 */
package com.telderex.mall.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.config.ResponseParser;
import com.telderex.mall.domain.PushMessage;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class TelderexAndroidJSInterface {
	
	/**
	 * The weak reference keeps the bridge from holding a finished activity alive; once the
	 * activity is collected, calls do nothing.
	 */
	private WeakReference<Activity> activityWeakReference;
	public TelderexAndroidJSInterface(Activity activity){
		activityWeakReference = new WeakReference<Activity>(activity);
	}
	
	@JavascriptInterface
	public void commonOperate(final String jsonStr){
		LogUtil.log("commonOperate jsonStr=", jsonStr);
		Activity activity = activityWeakReference.get();
		if (activity != null && !StringUtils.isEmpty(jsonStr)) {
			PushMessage message = null;
			try {
				JSONObject object = new JSONObject(jsonStr);
				message = new PushMessage();
		        // messageType is required, and a missing one throws into the catch below. data
		        // falls back to an empty string.
		        message.messageType = object.getInt("messageType");
		        message.data = object.optString("data");
		        
		        // 类型20: 关闭当前页面
		        if(message.messageType == 20){
		        	activity.finish();
		        }else{
		        	// Every other type expects data to hold a CommonData JSON, whose entityId,
		        	// targetId and url build the intent through PushIntentHelper.
		        	PushMessage.CommonData commonData = ResponseParser.gson.fromJson(message.data, PushMessage.CommonData.class);
		        	activity.startActivity(PushIntentHelper.createPushIntent(activity, 
		        			message.messageType, commonData.entityId, commonData.targetId, commonData.url));
		        }
				
			} catch (Exception e) {
				// Any parse or launch failure is only printed, and the page gets no error back.
				e.printStackTrace();
			}
		}
    }
	
}
