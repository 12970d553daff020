/*
 * Gives presenters no-op create, resume and destroy hooks; each hook is handed the host activity
 * rather than storing it.
 */
package com.telderex.mall.auth2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Presenter 基类，随宿主 Activity 的生命周期调用。子类覆盖时先调用 super。
 */
public abstract class BasePresenter {

	public void onCreate(Activity activityContext, Bundle savedInstanceState) {
	}

	public void onResume(Activity activityContext) {
	}

	public void onDestroy(Activity activityContext) {
	}
}
