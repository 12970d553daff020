/*
 * Maps a push message's numeric type to an Intent for the screen it should open, and uses that
 * mapping in two ways. openPushTarget starts the screen directly from an Activity, while
 * showPushNotification wraps it in a PendingIntent behind a system notification. createPushIntent
 * is the shared core, and its five-argument form fixes type to 2. It returns a null Intent only
 * for type 9 without a URL. The class keeps no fields, but type 22 reads and writes a preference
 * and sets WebLauncher.showTips.
 */
package com.telderex.mall.broadcast;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.telderex.mall.activitys.BillHistoryListActivity;
import com.telderex.mall.activitys.BuyScoreActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.MyQrCodeActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.activitys.coupon.MallCouponActivity;
import com.telderex.mall.activitys.coupon.MyCouponActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdClassifyActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingHistoryActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingListActivity;
import com.telderex.mall.activitys.crowdfunding.FlauntOrderListActivity;
import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.activitys.preferential.PreferentialDetailActivity;
import com.telderex.mall.activitys.preferential.PreferentialListActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.activitys.services.ActivityListActivity;
import com.telderex.mall.activitys.services.VipServicesActivity_new;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.book.activitys.BookActivity;
import com.telderex.mall.brand.activity.BrandMessageActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.config.ResponseParser;
import com.telderex.mall.domain.NewPushMessage;
import com.telderex.mall.domain.PushMessage;
import com.telderex.mall.park.activitys.ParkMainActivity;
import com.telderex.mall.park.activitys.ParkManagerActivity;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

/**
 * 封装根据推送消息打开相应页面及显示通知
 */
public class PushIntentHelper {


    /**
     * 根据推送消息打开相应页面
     */
    public static boolean openPushTarget(Activity activity, NewPushMessage pushMessage) {
        // Returns true once an activity start succeeded, including the login screen. Returns false
        // for a null message or when startActivity throws.
        boolean success = false;
        if (pushMessage == null) return false;
        // needLogin must be exactly 1 to gate. For example, needLogin 1 with an empty token opens
        // the login page, and the pushed target is not opened at all.
        if (pushMessage.needLogin == 1 && StringUtils.isEmpty(TokenManager.getInstance().getAccessToken())) {
            //需要登录时跳转到登录页面
            Intent loginIntent = new Intent(activity, LoginByPhone.class);
            activity.startActivity(loginIntent);
            success = true;
        } else {
            Intent pushIntent;
            // Without data there are no ids or URL, so the target gets null extras and the default
            // type 2.
            if (pushMessage.data == null) {
                pushIntent = PushIntentHelper.createPushIntent(activity, pushMessage.messageType, null, null, null);
            } else {
                String url = pushMessage.data.url;
                // The URL is rewritten only when both a non-empty URL and an entity id exist.
                // PushDataMap reads data.entityId, so data must be non-null here.
                if (!StringUtils.isEmpty(url) && pushMessage.data.entityId != null) {
                    //替换url中的entityId
                    url = WebLauncher.buildUrl(url, new PushDataMap(pushMessage));
                }

                // Unlike the five-argument path, this passes the message's own data.type, which
                // changes what types 22 and 25 do.
                pushIntent = PushIntentHelper.createPushIntent(activity, pushMessage.messageType, pushMessage.data.entityId,
                        pushMessage.data.targetId, url, pushMessage.data.type);
            }

            // Any exception from startActivity is printed and reported as false rather than
            // propagating.
            try {
                activity.startActivity(pushIntent);
                success = true;
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }
        }
        return success;
    }


    /**
     * Overload used by notifications and by messages without data. Type 2 means type 22 never sets
     * the tips flag and type 25 gets list type 2.
     */
    public static Intent createPushIntent(Context context, int messageId, String entityId, String targetId, String url) {
        return createPushIntent(context, messageId, entityId, targetId, url, 2);
    }


    public static Intent createPushIntent(Context context, int messageId, String entityId, String targetId, String url, int type) {
        // Default result: the app's own launcher activity, started as MAIN/LAUNCHER with NEW_TASK
        // and RESET_TASK_IF_NEEDED, the way a home-screen launch starts it.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setComponent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Type 6 rebuilds exactly the default intent above, so its result equals the fall-through
        // case.
        if (messageId == 6) {
            //打开App首页
            intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setComponent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else if (messageId == 7) {
            //商户信息，到entity首页
            intent = new Intent(context, EntityMainPageActivity.class);
            // Types 7 and 8 open the same page and differ only in entity type: 0 for 7, 1 for 8.
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0);
        } else if (messageId == 8) {
            //在线信息，到entity首页
            intent = new Intent(context, EntityMainPageActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 1);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 9) {
            //webURL，到相应的webView
            if (url != null) {
                // Type 9 needs a URL. With a null URL the method returns null, and
                // showPushNotification then posts nothing.
                intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", url);
            } else {
                intent = null;
            }
        } else if (messageId == 10) {
            //优惠通知，到优惠列表
            intent = new Intent(context, PreferentialListActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 11) {
            //优惠通知，到优惠详情
            intent = new Intent(context, PreferentialDetailActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONid", targetId);
        } else if (messageId == 12) {
            //优惠券，到优惠券详情
            intent = new Intent(context, CouponDetailActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            // Detail types pass targetId as well as entityId. For example, type 12 with entity
            // "e1" and target "c9" opens CouponDetailActivity with COUPON_DETAIL_ID "c9".
            intent.putExtra("COUPON_DETAIL_ID", targetId);
        } else if (messageId == 13) {
            //优惠券商场，到优惠券商场
            intent = new Intent(context, MallCouponActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            // Coupon type 0 is fixed for pushes into the coupon mall.
            intent.putExtra("INTENT_EXTRA_KEY_COUPON_TYPE", 0);
        } else if (messageId == 14) {
            //我的优惠券，到我的优惠券
            intent = new Intent(context, MyCouponActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 15) {
            //增值服务，到服务类表
            intent = new Intent(context, VipServicesActivity_new.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 16) {
            //活动参与记录
            intent = new Intent(context, ActivityListActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 17) {
            //一卡通消费记录，到消费记录页面
            intent = new Intent(context, BillHistoryListActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 18) {
            //一卡通中奖，到中奖纪录页面
            intent = new Intent(context, LuckyRewardActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            intent.putExtra("EXTRA_KEY_REWARD_TYPE", 1);
        } else if (messageId == 19) {
            //到停车首页
            intent = new Intent(context, ParkMainActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 21) {
            //购买积分，到积分商城
            intent = new Intent(context, BuyScoreActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 22) {
            //到期次详情
            intent = new Intent(context, PeriodInfoActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);

            // The tips step is read with default 0. Example: type 1 with a stored step of 1 passes
            // (1 < 2), sets WebLauncher.showTips and resets the step to 0. A step of 2 or more, or
            // any other type, leaves both untouched.
            if (type == 1 && PreferenceHelper.getInstance().getInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 0) < 2) {
                //帮砍提示条
                WebLauncher.showTips = true;
                PreferenceHelper.getInstance().putInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 0);
            }
            intent.putExtra("INTENT_EXTRA_KEY_PERIODID", targetId);
        } else if (messageId == 23) {
            //到帮砍列表
            intent = new Intent(context, CrowdfundingListActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 24) {
            //到帮砍历史
            intent = new Intent(context, CrowdfundingHistoryActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 25) {
            //晒单，显示晒单列表
            intent = new Intent(context, FlauntOrderListActivity.class);
            // Type 25 passes the message's type straight through as the list type, so
            // notifications (type 2) and direct opens may get different list types.
            intent.putExtra("INTENT_EXTRA_KEY_LISTTYPE", type);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 26) {
            //二维码，显示个人二维码
            intent = new Intent(context, MyQrCodeActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 27) {
            //选择地址
            intent = new Intent(context, SelectAddressActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 28) {
            //暂未开放
            Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
        } else if (messageId == 29) {
            //停车管理
            intent = new Intent(context, ParkManagerActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 30) {
            //帮砍分类
            intent = new Intent(context, CrowdClassifyActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 31) {
            //品牌美店--》我的消息
            intent = new Intent(context, BrandMessageActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 32) {
            //品牌美店--》店铺列表，显示wifi
            intent = new Intent(context, BrandShopListActivity.class);
            // Types 32 and 33 open the same shop list and differ only in the show-wifi flag.
            intent.putExtra("INTENT_EXTRA_SHOWWIFI", true);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 33) {
            //品牌美店--》店铺列表，不显示wifi
            intent = new Intent(context, BrandShopListActivity.class);
            intent.putExtra("INTENT_EXTRA_SHOWWIFI", false);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        } else if (messageId == 34) {
            //品牌美店--》预约
            intent = new Intent(context, BookActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        }
        // Types without a branch, and type 28 after showing its toast, return the launcher intent
        // built at the top. Only type 9 without a URL returns null.
        return intent;
    }


    /**
     * 显示推送消息
     */
    public static boolean showPushNotification(Context context, PushMessage pushMessage) {
        // The payload string is required; ids, URL, title and message all come from the parsed
        // fields, not from PushMessage itself.
        if (pushMessage == null || pushMessage.data == null) return false;
        // data is JSON text parsed with the shared Gson. Empty or "null" text gives null and a
        // false return, while malformed JSON throws to the caller.
        PushMessage.CommonData newPushMessageData = ResponseParser.gson.fromJson(pushMessage.data, PushMessage.CommonData.class);
        if (newPushMessageData == null) return false;
        int messageId = pushMessage.messageType;
        String entityId = newPushMessageData.entityId;
        String targetId = newPushMessageData.targetId;
        String url = newPushMessageData.url;

        // The five-argument overload is used, so the notification path always uses type 2.
        Intent tmpIntent = createPushIntent(context, messageId, entityId, targetId, url);
        if (tmpIntent == null) return false;

        // The request code is the message type, so each type gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT swaps in the newest extras. For example, two type-12 pushes share
        // one PendingIntent holding the second push's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, messageId,
                tmpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.ic_launcher_notification;

        // API 11 and above build with the platform Notification.Builder, older versions with
        // NotificationCompat; both set the same content fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // Ticker and text are set only when non-empty, but the title is set even when it is
            // empty or null.
            if (!StringUtils.isEmpty(newPushMessageData.title))
                builder.setTicker(newPushMessageData.title);
            if (!StringUtils.isEmpty(newPushMessageData.message))
                builder.setContentText(newPushMessageData.message);
            builder.setContentTitle(newPushMessageData.title);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // On API 16 and above, the full-screen intent is the same PendingIntent, so the system
            // may launch the target screen at once instead of only on tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //直接显示，jellybean之上
                builder.setUsesChronometer(true);
                builder.setFullScreenIntent(pendingIntent, true);
            }
            Notification notification = builder.getNotification();
            // The notification id is also the message type, so a newer push of the same type
            // replaces the visible one rather than stacking.
            manager.notify(pushMessage.messageType, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(icon);
            // Only this branch sets a transparent accent colour; here the chronometer and
            // full-screen intent are set with no version check.
            builder.setColor(context.getResources().getColor(android.R.color.transparent));
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            if (!StringUtils.isEmpty(newPushMessageData.title))
                builder.setTicker(newPushMessageData.title);
            if (!StringUtils.isEmpty(newPushMessageData.message))
                builder.setContentText(newPushMessageData.message);
            builder.setContentTitle(newPushMessageData.title);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setUsesChronometer(true);
            builder.setFullScreenIntent(pendingIntent, true);
            Notification notification = builder.build();
            manager.notify(pushMessage.messageType, notification);
        }
        // true means a notification was posted; every earlier exit returns false before
        // NotificationManager is used.
        return true;
    }

}
