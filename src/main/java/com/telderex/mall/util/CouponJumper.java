/*
 * Deferred launch of MyCouponActivity for one entity, passing the entity's id under
 * INTENT_KEY_CURRENT_ENTITY_ID. MallFuncHandler hands it to TokenManager.ensureLoggedIn for the
 * "ticket" function.
 */
package com.telderex.mall.util;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.activitys.coupon.MyCouponActivity;
import com.telderex.mall.domain.NewEntity;

final class CouponJumper implements Runnable{
	final Activity activity;
	final NewEntity entity;
	CouponJumper(Activity activity, NewEntity entity){
		this.activity = activity;
		this.entity = entity;
	}
	@Override
	public void run() {
		Intent i = new Intent(activity, MyCouponActivity.class);
		i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
		activity.startActivity(i);
	}
}
