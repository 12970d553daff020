/*
 * Receives the result of the wifi connection that MallFuncHandler starts for an entity's wifi
 * button. Every outcome shows a toast, then hides the item's progress bar and shows its icon
 * again, undoing what MallFuncHandler set before connecting. On cancel or error it also falls back
 * to manual setup: the shop list in wifi mode for entities of type 1 or when showWifi is set, and
 * WifiConnector.openWifi with the entity id otherwise.
 */
package com.telderex.mall.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.wifi.WifiConnector;

final class WifiConnectCallback implements WifiConnector.WifiCallback{
	final Activity activity;
	final NewEntity entity;
	final boolean showWifi;
	final ProgressBar progressBar;
	final ImageView iconView;

	WifiConnectCallback(Activity activity, NewEntity entity, boolean showWifi, ProgressBar pb, ImageView iv){
		this.activity = activity;
		this.entity = entity;
		this.showWifi = showWifi;
		this.progressBar = pb;
		this.iconView = iv;
	}
	
	@Override
	public void onCancel() {
		// wifi未打开
		Toast.makeText(activity.getApplicationContext(), "Wi-Fi未打开,请尝试手动设置", Toast.LENGTH_SHORT).show();
		// Same fallback rule MallFuncHandler uses when it has no network or connector.
		if (entity.getType() == 1 || showWifi) {
			Intent i = new Intent(activity, BrandShopListActivity.class);
			i.putExtra("INTENT_EXTRA_SHOWWIFI", true);
			i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
			activity.startActivity(i);
		} else {
			WifiConnector.openWifi(activity, "" + entity.getId());
		}
		// 设置状态
		progressBar.setVisibility(View.INVISIBLE);
		iconView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConnected(String ssid) {
		// 提示wifi成功
		Toast.makeText(activity.getApplicationContext(), "连接:" + ssid + "成功", Toast.LENGTH_SHORT).show();
		// 设置状态
		progressBar.setVisibility(View.INVISIBLE);
		iconView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String ssid) {
		// The application context keeps the toast from holding the activity. The ssid argument
		// begins the message.
		Toast.makeText(activity.getApplicationContext(), ssid + ",请尝试手动设置", Toast.LENGTH_SHORT).show();
		// 提示后跳转
		if (entity.getType() == 1 || showWifi) {
			Intent i = new Intent(activity, BrandShopListActivity.class);
			i.putExtra("INTENT_EXTRA_SHOWWIFI", true);
			i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
			activity.startActivity(i);
		} else {
			WifiConnector.openWifi(activity, "" + entity.getId());
		}

		// 设置状态
		progressBar.setVisibility(View.INVISIBLE);
		iconView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAlreadyConnected() {
		// 提示wifi已连接上
		Toast.makeText(activity.getApplicationContext(), "Wi-Fi已连接", Toast.LENGTH_SHORT).show();
		// 设置状态
		progressBar.setVisibility(View.INVISIBLE);
		iconView.setVisibility(View.VISIBLE);
	}}
