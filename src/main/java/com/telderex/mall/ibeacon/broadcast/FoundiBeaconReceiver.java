/*
 * Listens for beacon broadcasts. When one reports a found beacon (direction 0), it requests the
 * advert for that beacon's uuid, major and minor. AdverRequestCallback then calls
 * showNotification, which posts a notification that opens a web page, a brand page or a coupon
 * detail, depending on the advert type. The request object is created on the first broadcast and
 * kept in a field, so it keeps that broadcast's context. The notification id is the advert type,
 * so a newer advert of the same type replaces the older notification.
 */
package com.telderex.mall.ibeacon.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.brand.activity.BrandMainPageActivity;
import com.telderex.mall.ibeacon.domain.IbeaconAdver;
import com.telderex.mall.ibeacon.domain.iBeaconClass;
import com.telderex.mall.net.ibeacon.IbeaconAdverRequest;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;

public class FoundiBeaconReceiver extends BroadcastReceiver {

    /**
     * Created lazily in onReceive with a null error handler, then reused for every later broadcast
     * this receiver instance gets.
     */
    private IbeaconAdverRequest adverFetcher;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (null == adverFetcher) {
            // This runs before the null-intent check, so even an empty broadcast sets up the
            // fetcher.
            adverFetcher = new AdverRequestCallback(this, null, context);
        }

        if (intent == null) {
            return;
        }

        iBeaconClass.iBeacon iBeacon = (iBeaconClass.iBeacon) intent.getParcelableExtra("INTENT_EXTRA_IBEACON");
        // A missing extra yields -1, which is never treated as a found beacon.
        int direction = intent.getIntExtra("INTENT_EXTRA_IBEACON_DIRECTION", -1);
        // direction 0: a beacon has been found
        if (iBeacon != null && direction == 0) {
            // Each id part is turned into a string, so major 10 becomes "10". refresh starts the
            // request, and its result arrives in AdverRequestCallback.handleData.
            adverFetcher.withBeacon(iBeacon.proximityUuid + "", iBeacon.major + "", iBeacon.minor + "").refresh();
        }
    }

    /**
     * adv is non-null here because handleData filters out null data. Any type other than ADV,
     * BRAND or COUPON, such as ADV_TYPE_MALL, posts nothing.
     */
    final void showNotification(Context thiz, IbeaconAdver adv) {
        if (adv.type == IbeaconAdver.ADV_TYPE_ADV) {
            LogUtil.log("getIbeaconAdver Err " + adv.content);
            // The target activity is chosen by action name, and unlike the other branches this
            // intent gets no FLAG_ACTIVITY_NEW_TASK.
            final Intent intent = new Intent("com.telderex.mall.activitys.CommonWebActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // For web adverts, target is passed on as the page URL to open.
            intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", adv.target);
            // Request code 0 is used in all branches, so a pending intent for the same component
            // is reused: FLAG_UPDATE_CURRENT gives it this advert's extras.
            PendingIntent contentIntent = PendingIntent.getActivity(thiz, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(thiz);
            mBuilder.setSmallIcon(R.drawable.ic_launcher_notification);
            mBuilder.setColor(thiz.getResources().getColor(android.R.color.transparent));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(thiz.getResources(), com.yang.nineoldlib.R.drawable.ic_launcher));
            mBuilder.setTicker(adv.content);
            mBuilder.setContentText(adv.content);
            mBuilder.setContentTitle(thiz.getResources().getText(com.yang.R.string.app_name));
            // -1 sets every default bit (Notification.DEFAULT_ALL), so the notification uses the
            // default sound, vibration and lights.
            mBuilder.setDefaults(-1);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(contentIntent);
            // Tapping the notification opens the content intent and dismisses the notification.
            mBuilder.setAutoCancel(true);
            Notification notification = mBuilder.build();
            NotificationManager mNotifyMgr = (NotificationManager) thiz
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is the advert type, for example 4 for web adverts. A later advert of the same
            // type replaces this notification, while adverts of different types stay side by side.
            mNotifyMgr.notify(adv.type, notification);
        } else if (adv.type == IbeaconAdver.ADV_TYPE_BRAND) {
            final Intent intent = new Intent(thiz, BrandMainPageActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The entity id is passed as a string, so 42 becomes "42".
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + adv.entityId);
            PendingIntent contentIntent = PendingIntent.getActivity(thiz, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder
                    mBuilder = new NotificationCompat.Builder(thiz);
            mBuilder.setSmallIcon(R.drawable.ic_launcher_notification);
            mBuilder.setColor(thiz.getResources().getColor(android.R.color.transparent));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(thiz.getResources(), com.yang.nineoldlib.R.drawable.ic_launcher));
            mBuilder.setTicker(adv.content);
            mBuilder.setContentText(adv.content);
            mBuilder.setContentTitle(thiz.getResources().getText(com.yang.R.string.app_name));
            mBuilder.setDefaults(-1);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            Notification notification = mBuilder.build();
            NotificationManager mNotifyMgr = (NotificationManager) thiz
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(adv.type, notification);
        } else if (adv.type == IbeaconAdver.ADV_TYPE_COUPON) {
            final Intent intent = new Intent(thiz, CouponDetailActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + adv.entityId);
            // Coupon notifications carry both the entity id and the target, which is used as the
            // coupon detail id.
            intent.putExtra("COUPON_DETAIL_ID", adv.target);
            PendingIntent contentIntent = PendingIntent.getActivity(thiz, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder
                    mBuilder = new NotificationCompat.Builder(thiz);
            mBuilder.setSmallIcon(R.drawable.ic_launcher_notification);
            mBuilder.setColor(thiz.getResources().getColor(android.R.color.transparent));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(thiz.getResources(), com.yang.nineoldlib.R.drawable.ic_launcher));
            mBuilder.setTicker(adv.content);
            mBuilder.setContentText(adv.content);
            mBuilder.setContentTitle(thiz.getResources().getText(com.yang.R.string.app_name));
            mBuilder.setDefaults(-1);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            Notification notification = mBuilder.build();
            NotificationManager mNotifyMgr =
                    (NotificationManager) thiz.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is 3 for coupons, so only the latest coupon advert stays shown.
            mNotifyMgr.notify(adv.type, notification);
        }
    }

}
