/*
 * Wraps a row listener for the popup from DialogUtils.showListDialog. It forwards the click first
 * and then dismisses the popup, so the wrapped listener runs while the popup is still showing.
 */
package com.yang.util;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 用来配合PopupWindows使用的自动将popupwindows关闭的点击事件
 *
 */
final class PopupItemClickListener implements View.OnClickListener{
	final View.OnClickListener listener;
	final PopupWindow window;
	PopupItemClickListener(View.OnClickListener listener,PopupWindow window) {
		this.listener = listener;
		this.window = window;
	}
	@Override
	public void onClick(View v) {
		listener.onClick(v);
		this.window.dismiss();
	}
}
