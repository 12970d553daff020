/*
 * Screen for testing push notifications. On creation it registers a receiver for the
 * "notification" broadcast action and sets up an auto-flipping AdapterViewFlipper. Each test
 * button builds a PushMessage whose messageType matches the button's number, sends it through that
 * same broadcast action, and appends its JSON to a text file on external storage. The receiver is
 * unregistered in onDestroy, and every click is also passed on to BaseActivity.
 */
package com.telderex.mall.activitys.test;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.config.ResponseParser;
import com.telderex.mall.domain.PushMessage;
import com.telderex.mallapp.R;

import java.io.FileWriter;
import java.io.IOException;

public class TestNotificationActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.adapterViewFlipper)
    AdapterViewFlipper mAdapterViewFlipper;
    View mBuyNumberView;
    /**
     * Receiver for the "notification" action that the buttons broadcast; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    PushMessageReceiver mNotificationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_notification);
        // Must run after setContentView so the flipper can be found; it fills mAdapterViewFlipper
        // before the lines below use it.
        ButterKnife.bind(this);

        // 注册广播
        IntentFilter mFilter = new IntentFilter("notification");
        mNotificationReceiver = new PushMessageReceiver();
        // This is a context-wide registration, so it also receives the sendBroadcast calls made in
        // onClick with the same action string.
        this.registerReceiver(mNotificationReceiver, mFilter);

        // With auto-start on, the flipper changes its view every 1000 ms on its own.
        mAdapterViewFlipper.setAutoStart(true);
        mAdapterViewFlipper.setFlipInterval(1000);
        mBuyNumberView = LayoutInflater.from(this)
                .inflate(R.layout.item_crowdfunding_mybuynumber, mAdapterViewFlipper, false);
        // The in and out animators run on each flip.
        mAdapterViewFlipper.setInAnimation(this, R.animator.anim_notifi_in);
        mAdapterViewFlipper.setOutAnimation(this, R.animator.anim_notifi_out);
        TestNotificationAdapter adapter = new TestNotificationAdapter(TestNotificationActivity.this);
        mAdapterViewFlipper.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver from onCreate does not outlive the
        // activity.
        unregisterReceiver(mNotificationReceiver);
        super.onDestroy();
    }

    /**
     * Each branch differs only in messageType, the entityId and targetId inside data, and whether
     * a line break follows the record in the file. Ids that no branch matches go straight to the
     * base class.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_6) {
            PushMessage msg = new PushMessage();
            msg.messageType = 6;
            String id = "1041";
            // data is JSON text built by concatenation; targetId is quoted as a string, while
            // entityId is a bare number.
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            // The message travels under the extra key "msg", so receivers must read that key.
            sendBroadcast(intent);

            // Serialises the whole message with ResponseParser's shared Gson instance, so data
            // appears inside it as an escaped JSON string.
            String pushMessageJson = ResponseParser.gson.toJson(msg);
            // The broadcast has already gone out before this point, so a write failure only prints
            // a stack trace and does not undo the send.
            try {
                // The second argument opens the file in append mode, so each click adds to it;
                // writing to external storage needs the storage permission on Android.
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_7) {
            PushMessage msg = new PushMessage();
            msg.messageType = 7;
            String id = "1041";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_8) {
            PushMessage msg = new PushMessage();
            msg.messageType = 8;
            String id = "1041";
            // The only payload that uses entityId 1004 instead of 1010.
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1004,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_9) {
            PushMessage msg = new PushMessage();
            msg.messageType = 9;
            String id = "1041";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_10) {
            PushMessage msg = new PushMessage();
            msg.messageType = 10;
            String id = "1041";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_11) {
            PushMessage msg = new PushMessage();
            msg.messageType = 11;
            String id = "1041";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_12) {
            PushMessage msg = new PushMessage();
            msg.messageType = 12;
            // From this branch onward, targetId is 1049 instead of 1041.
            String id = "1049";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_13) {
            PushMessage msg = new PushMessage();
            msg.messageType = 13;
            String id = "1049";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_14) {
            PushMessage msg = new PushMessage();
            msg.messageType = 14;
            String id = "1049";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg);
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_15) {
            PushMessage msg = new PushMessage();
            msg.messageType = 15;
            String id = "1049";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            // Only this branch and button_16 end the record with CRLF; the earlier buttons append
            // their JSON directly after whatever the file already holds.
            String pushMessageJson = ResponseParser.gson.toJson(msg) + "\r\n";
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.button_16) {
            PushMessage msg = new PushMessage();
            msg.messageType = 16;
            String id = "1049";
            msg.data = "{\n"
                    + "    \"url\": \"http://www.baidu.com\",\n"
                    + "    \"entityId\": 1010,\n" + "    \"targetId\": \"" + id + "\",\n"
                    + "    \"title\": \"this is title\",\n"
                    + "    \"message\": \"this is message\"\n" + "}";

            Intent intent = new Intent("notification");
            intent.putExtra("msg", msg);
            sendBroadcast(intent);

            String pushMessageJson = ResponseParser.gson.toJson(msg) + "\r\n";
            try {
                FileWriter fw = new FileWriter("/sdcard/telderex_notifi.txt", true);
                fw.append(pushMessageJson);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs after every branch, including the test buttons, so BaseActivity still handles each
        // click.
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        // The action bar title means "push test".
        return "推送测试";
    }
}
