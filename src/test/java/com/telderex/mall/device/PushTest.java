/*
 * Feeds push payloads to GeTuiPushReceiver as the push SDK would and checks where each ends up: a
 * local broadcast when a receiver listens, otherwise a system notification whose id is the message
 * type, and nothing for payloads that fail to parse. PushIntentHelper is checked for the screen
 * and extras each message type maps to, for unopened or incomplete types, and for sending users to
 * login first. One test follows the push client id from app start to its binding on the server at
 * phone login. The last test drives TestNotificationActivity, which posts a made-up coupon
 * notification.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.SplashActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.activitys.test.TestNotificationActivity;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.NewPushMessage;
import com.telderex.mall.domain.PushMessage;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.push.GeTuiPushReceiver;
import com.telderex.mall.push.PushClientIdStore;
import com.telderex.mallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubserver.MallServer;

/** Getui intake, push-id binding, push notifications and the screens each message type opens. */
public class PushTest extends AppTest {

    @Before
    public void loggedOut() {
        // the preference helper keeps the first test's application, so a login may outlive its test
        PreferenceHelper.getInstance().remove("KEY_STORAGE_LOGIN_TOKEN");
    }

    private ShadowNotificationManager notifications() {
        // Robolectric's shadow of the system NotificationManager keeps each posted notification
        // under its id.
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** What the push SDK hands the app's receiver. */
    private void getui(Bundle extras) {
        // onReceive is called directly, so no intent filter decides delivery; the receiver sees
        // only the action and the extras.
        new GeTuiPushReceiver().onReceive(app, new Intent("com.igexin.sdk.action.test").putExtras(extras));
        // Each message gets 800 ms of settling before the test looks at its outcome.
        Screens.settle(800);
    }

    private void payload(String json) {
        Bundle b = new Bundle();
        b.putInt("action", 10001);
        // Sent as UTF-8 bytes, so Chinese text in the payload must survive the decode on the
        // receiving side.
        b.putByteArray("payload", json.getBytes(StandardCharsets.UTF_8));
        b.putString("taskid", "t1");
        b.putString("messageid", "m1");
        getui(b);
    }

    @Test
    public void clientIdIsKeptAfterStartAndBoundAtLogin() {
        // Clears both the server's pushId and the locally stored client id, so any value seen
        // later was set during this test.
        MallServer.state().userByPhone("13800000000").pushId = null;
        PreferenceHelper.getInstance().remove("KEY_STORAGE_PUSH_CLIENT_ID");
        Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Read right after start: the id must already be stored once the launcher screen has
        // opened.
        String cid = PushClientIdStore.getInstance().getClientId();
        assertNotNull("the push SDK handed over its client id", cid);
        // Logged out, so the id is kept locally but the server user still has none.
        assertNull("kept while logged out, not bound", MallServer.state().userByPhone("13800000000").pushId);

        LoginByPhone login = Screens.start(new Intent(app, LoginByPhone.class));
        ((EditText) login.findViewById(R.id.edit_phonelogin_phonenum)).setText("13800000000");
        login.findViewById(R.id.btn_phonelogin_send).performClick();
        // Polls until the server has issued the SMS code, which is then read from the server state
        // to fill the field.
        Screens.await(() -> MallServer.state().smsCode("13800000000") != null);
        ((EditText) login.findViewById(R.id.edit_phonelogin_verifyCode)).setText(MallServer.state().smsCode("13800000000"));
        login.findViewById(R.id.btn_phonelogin_next).performClick();
        // cid is effectively final, so the lambda can compare against it while polling.
        assertTrue("bound at login", Screens.await(() -> cid.equals(MallServer.state().userByPhone("13800000000").pushId)));
    }

    @Test
    public void pushWithNoScreenListeningBecomesANotification() {
        // data is a JSON string nested inside the payload JSON, hence the doubled escapes;
        // entityId and targetId become the opened screen's extras.
        payload("{\"messageType\":12,\"data\":\"{\\\"entityId\\\":\\\"2002\\\",\\\"targetId\\\":\\\"7001\\\","
                + "\\\"title\\\":\\\"优惠券到账\\\",\\\"message\\\":\\\"小满面包满30减5\\\"}\"}");
        // The notification id equals the message type, 12 here.
        Notification n = notifications().getNotification(12);
        assertNotNull(n);
        assertEquals("优惠券到账", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("小满面包满30减5", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent; its saved intent is the one that would be started on a
        // tap.
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CouponDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2002", open.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        assertEquals("7001", open.getStringExtra("COUPON_DETAIL_ID"));

        // The next coupon notice takes its place and opens its own coupon; the shop-list notices
        // with and without Wi-Fi, both showing, each open their own list.
        payload("{\"messageType\":12,\"data\":\"{\\\"entityId\\\":\\\"2002\\\",\\\"targetId\\\":\\\"7002\\\"}\"}");
        payload("{\"messageType\":32,\"data\":\"{\\\"entityId\\\":\\\"2001\\\"}\"}");
        payload("{\"messageType\":33,\"data\":\"{\\\"entityId\\\":\\\"2001\\\"}\"}");
        // The second type-12 message reuses id 12, so the notification now opens coupon 7002
        // instead of 7001.
        assertEquals("7002", opens(12).getStringExtra("COUPON_DETAIL_ID"));
        // Each default is the opposite of the expected value, so a missing extra fails: 32 carries
        // true, 33 carries false.
        assertTrue(opens(32).getBooleanExtra("INTENT_EXTRA_SHOWWIFI", false));
        assertFalse(opens(33).getBooleanExtra("INTENT_EXTRA_SHOWWIFI", true));
    }

    private Intent opens(int notice) {
        return Shadows.shadowOf(notifications().getNotification(notice).contentIntent).getSavedIntent();
    }

    @Test
    public void pushGoesToTheOpenScreenInsteadAndBadPayloadsAreDropped() {
        List<PushMessage> got = new ArrayList<>();
        // This receiver, registered for the app's local broadcast action, is what counts as a
        // screen listening.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add((PushMessage) intent.getSerializableExtra("BROADCAST_GETUI_PUSHMESSAGE"));
            }
        }, new IntentFilter("com.telderex.mallapp2"));
        payload("{\"messageType\":2,\"data\":\"{}\"}");
        // The type-2 message reached the receiver once; no notification was posted for it.
        assertEquals(1, got.size());
        assertEquals(2, got.get(0).messageType);
        payload("不是JSON");
        payload("{\"messageType\":6}");
        // Zero notifications also shows the non-JSON payload and the message without data posted
        // nothing.
        assertEquals(0, notifications().size());
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        // Pairs of message type and the expected ending of the class name; the loop steps by two.
        String[] screens = {
                "6", SplashActivity.class.getName(), "7", "EntityMainPageActivity", "8", "EntityMainPageActivity",
                "9", "CommonWebActivity", "10", "PreferentialListActivity", "11", "PreferentialDetailActivity",
                "12", "CouponDetailActivity", "13", "MallCouponActivity", "14", "MyCouponActivity",
                "15", "VipServicesActivity_new", "16", "ActivityListActivity", "17", "BillHistoryListActivity",
                "18", "LuckyRewardActivity", "19", "ParkMainActivity", "21", "BuyScoreActivity",
                "22", "PeriodInfoActivity", "23", "CrowdfundingListActivity", "24", "CrowdfundingHistoryActivity",
                "25", "FlauntOrderListActivity", "26", "MyQrCodeActivity", "27", "SelectAddressActivity",
                "29", "ParkManagerActivity", "30", "CrowdClassifyActivity", "31", "BrandMessageActivity",
                "32", "BrandShopListActivity", "33", "BrandShopListActivity", "34", "BookActivity"};
        for (int i = 0; i < screens.length; i += 2) {
            int type = Integer.parseInt(screens[i]);
            Intent intent = PushIntentHelper.createPushIntent(app, type, "1001", "5", "https://front.shop.example/p.html");
            // endsWith lets bare class names match whatever package each screen lives in; the
            // failure message names the actual component.
            assertTrue(type + " → " + intent.getComponent(), intent.getComponent().getClassName().endsWith(screens[i + 1]));
            // A resolved activity means the manifest declares that screen.
            assertNotNull(type + " is in the manifest", app.getPackageManager().resolveActivity(intent, 0));
            // Types 6 and 9 are left out of the entity-id check.
            if (type != 6 && type != 9) {
                assertEquals("1001", intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
            }
        }
        // Type 9 with no URL yields no intent at all.
        assertNull(PushIntentHelper.createPushIntent(app, 9, "1001", null, null));
        // not yet open: said so, and the app's start screen opens
        assertEquals(SplashActivity.class.getName(),
                PushIntentHelper.createPushIntent(app, 28, "1001", null, null).getComponent().getClassName());
        // Type 28 opens the start screen and shows the 暂未开放 toast.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTargetNeedingLoginOpensLoginFirst() {
        // A plain Activity is enough to start from; the intents it starts are recorded on its
        // shadow.
        Activity from = Robolectric.setupActivity(Activity.class);
        NewPushMessage msg = new NewPushMessage();
        msg.messageType = 14;
        // needLogin 1 while logged out: openPushTarget still returns true but starts LoginByPhone
        // instead of type 14's screen.
        msg.needLogin = 1;
        assertTrue(PushIntentHelper.openPushTarget(from, msg));
        assertEquals(LoginByPhone.class.getName(), Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000000");
        msg.data = new PushMessage.CommonData();
        msg.data.entityId = "1001";
        msg.data.url = "https://front.shop.example/v1/mall/page.html";
        // Logged in now, the same message opens MyCouponActivity with the entity id taken from
        // data.
        assertTrue(PushIntentHelper.openPushTarget(from, msg));
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("MyCouponActivity"));
        assertEquals("1001", next.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        // A null message makes openPushTarget return false.
        assertFalse(PushIntentHelper.openPushTarget(from, null));
    }

    @Test
    public void testScreenFakesAPushNotification() {
        TestNotificationActivity screen = Screens.start(new Intent(app, TestNotificationActivity.class));
        assertTrue(Screens.visibleTexts(screen).contains("推送测试"));
        // While a flip runs, the outgoing and the incoming row each show their own text.
        ((AdapterViewFlipper) screen.findViewById(R.id.adapterViewFlipper)).showNext();
        List<String> rows = new ArrayList<>(Screens.visibleTexts(screen));
        rows.removeIf(t -> !t.startsWith("这是view:"));
        // Two distinct texts among the 这是view: rows means the outgoing and incoming rows do not
        // show the same text.
        assertEquals(rows.toString(), 2, new HashSet<>(rows).size());
        // button_12 posts a type-12 notification with a fixed title and coupon id 1049.
        screen.findViewById(R.id.button_12).performClick();
        Screens.settle(300);
        Notification n = notifications().getNotification(12);
        assertNotNull(n);
        assertEquals("this is title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("1049", Shadows.shadowOf(n.contentIntent).getSavedIntent().getStringExtra("COUPON_DETAIL_ID"));
    }
}
