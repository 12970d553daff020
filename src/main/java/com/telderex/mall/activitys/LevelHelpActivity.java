/*
 * Shows the static level help layout and has no other behavior.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.telderex.mallapp.R;

/**
 * 显示等级帮助页面
 */
public class LevelHelpActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
	}
}
