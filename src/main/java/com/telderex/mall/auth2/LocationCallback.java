/*
 * Contract for receiving location updates as LiuLianLocation values, stopping them and supplying a
 * Looper.
 */
package com.telderex.mall.auth2;

import android.os.Looper;

import com.telderex.mall.domain.LiuLianLocation;

/**
 * Besides the update callback, implementations expose stopLocation and a Looper.
 */
public interface LocationCallback {

	public void onLocationChanged(LiuLianLocation loc);
	
	public void stopLocation();
	
	public Looper getLooper();
}
