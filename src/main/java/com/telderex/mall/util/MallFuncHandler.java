/*
 * Routes a tap on one of an entity's function buttons, choosing the destination from the
 * function's type, url and status. Team, service-list and recommend entries open their url as it
 * is. Any other entry with a url opens it with common and entity parameters added; without a url,
 * the type picks a native screen. Screens tied to the user either check the access token and send
 * the user to LoginByPhone, or go through TokenManager.ensureLoggedIn with a jumper Runnable. The
 * wifi type starts a WifiConnector connection, and WifiConnectCallback restores the button when it
 * ends.
 */
package com.telderex.mall.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.coupon.MallCouponActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.brand.activity.BrandMessageActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.LiuLianWIFI;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.park.activitys.ParkMainActivity;
import com.telderex.mall.wifi.WifiConnector;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

public class MallFuncHandler {
	// 所在商务的某功能按钮被点击
	public static void handleFuncClick(EntitySettingFunc data, Activity mActivity, NewEntity entity, boolean showWifi, LiuLianWIFI mWIFI, WifiConnector mConnector, View cp) {
		// These types pass null extras, because openUrl throws IllegalArgumentException for extras
		// without buildCommonParams. A null url does nothing here, while an empty one reaches
		// openUrl, which returns false.
		if ("team".equals(data.type) || "seivicelist".equals(data.type)) {
			// 团队风采 和 特色服务
			if (data.url != null) {
				WebLauncher.openUrl(mActivity, data.url, false, null);
			}

		} else if ("recommend".equals(data.type)) {
			if (data.url != null) {
				WebLauncher.openUrl(mActivity, data.url, false, null);
			}
		} else {
			// Any other type with a non-empty url is treated as a web page, whatever its type;
			// entityId is added when entity is non-null.
			if (!StringUtils.isEmpty(data.url)) {
				
				WebLauncher.openUrl(mActivity, data.url, true, new EntityParamMap(entity));
			} else if (entity != null) {

				// Status 0 gives every native type a coming-soon dialog instead. A null entity
				// skips this whole branch without any message.
				if (data.status == 0) {
					DialogUtils.showMessage(mActivity, "敬请期待", true);
					// 待实现的功能
				}
                // 根据类型处理不同跳转事宜
				else if (data.type.equals("park")) {
					// 停车逻辑
					if (TokenManager.getInstance().getAccessToken() == null) {
						Intent i = new Intent(mActivity, LoginByPhone.class);
						mActivity.startActivity(i);
					} else {
						Intent i = new Intent(mActivity, ParkMainActivity.class);
						i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
						mActivity.startActivity(i);
					}
				} else if (data.type.equals("socreexchange")) {
					// 积分兑换
					if (TokenManager.getInstance().getAccessToken() == null) {
						Intent i = new Intent(mActivity, LoginByPhone.class);
						mActivity.startActivity(i);
					} else {
						Intent i = new Intent(mActivity, MallCouponActivity.class);
						// The coupon list receives type 0 and the function's title along with the
						// entity id.
						i.putExtra("INTENT_EXTRA_KEY_COUPON_TYPE", 0);
						i.putExtra("INTENT_EXTRA_KEY_COUPON_TITLE", data.title);
						i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
						mActivity.startActivity(i);
					}
				} else if (data.type.equals("socredraw")) {
					// 积分抽奖
					if (TokenManager.getInstance().getAccessToken() == null) {
						Intent i = new Intent(mActivity, LoginByPhone.class);
						mActivity.startActivity(i);
					} else {
						Intent i = new Intent(mActivity, LuckyRewardActivity.class);
						i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
						i.putExtra("EXTRA_KEY_REWARD_TYPE", 1);
						mActivity.startActivity(i);
					}
				} else if (data.type.equals("wifi")) {
					// wifi
					if (mWIFI != null && mConnector != null) {
						// 需要在这里处理连接逻辑
						final ProgressBar progress = (ProgressBar) cp.findViewById(R.id.protress_mall_func_item_progress);
						final ImageView icon = (ImageView) cp.findViewById(R.id.iv_mall_func_item_icon);

						// A spinner replaces the icon in the tapped item view cp until one of
						// WifiConnectCallback's methods swaps them back.
						progress.setVisibility(View.VISIBLE);
						icon.setVisibility(View.INVISIBLE);

						mConnector.connect(mWIFI, new WifiConnectCallback(mActivity, entity, showWifi, progress, icon));
					} else {
						// Without a network or a connector, entities of type 1, or callers passing
						// showWifi, go to the shop list in wifi mode. All others go to
						// WifiConnector.openWifi with the id as a string.
						if (entity.getType() == 1 || showWifi) {
							Intent i = new Intent(mActivity, BrandShopListActivity.class);
							i.putExtra("INTENT_EXTRA_SHOWWIFI", true);
							i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
							mActivity.startActivity(i);
						} else {
							WifiConnector.openWifi(mActivity, "" + entity.getId());
						}

					}
				} else if (data.type.equals("order")) {
					// 账单
					TokenManager.getInstance().ensureLoggedIn(mActivity, new BillHistoryJumper(mActivity, entity), false);
				} else if (data.type.equals("ticket")) {
					// 优惠券
					TokenManager.getInstance().ensureLoggedIn(mActivity, new CouponJumper(mActivity, entity), false);
				} else if (data.type.equals("shop")) {
					// 精品商铺
					Intent i = new Intent(mActivity, BrandShopListActivity.class);
					// The shop list opened from here has wifi mode off, unlike the wifi fallbacks.
					i.putExtra("INTENT_EXTRA_SHOWWIFI", false);
					i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
					mActivity.startActivity(i);
				} else if (data.type.equals("appraise")) {
					// 用户点评
					Intent i = new Intent(mActivity, BrandMessageActivity.class);
					i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
					mActivity.startActivity(i);
				} else if (data.type.equals("food")) {
					// 点餐
					TokenManager.getInstance().ensureLoggedIn(mActivity, new BookJumper(mActivity, entity), false);
				}
			}

		}
	}
}
