/*
 * Receives push SDK broadcasts and branches on the integer "action" extra. For a payload message
 * it acknowledges the task and message ids to PushManager, then relays the payload text; for a
 * client-id message it relays the id. Both relays are ordered broadcasts limited to this app's own
 * package; other action codes are ignored.
 */
package com.telderex.mall.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.yang.util.LogUtil;

/**
 * 接收个推的推送消息
 */
public class GeTuiPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        LogUtil.log("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001: {
                // 获取透传(payload)数据

                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decodes the bytes with the platform default charset.
                    String data = new String(payload);

                    LogUtil.log("--->GetuiSdkDemo", "Got Payload:" + data);

                    String action = "com.telderex.mallapp.ExternalBroadIntentAction_receivePush";

                    Intent intentPushPlayLoad = new Intent(action);
                    // Limiting the intent to this package keeps the payload from reaching
                    // receivers in other apps.
                    intentPushPlayLoad.setPackage(context.getPackageName());
                    intentPushPlayLoad.putExtra("GeTuiPlayLoadKey", data);
                    // Ordered delivery hands the intent to receivers one at a time by priority,
                    // and any of them may abort it.
                    context.sendOrderedBroadcast(intentPushPlayLoad, null);
                }

                break;
            }

            case 10002: {
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");

                String action = "com.telderex.mallapp.ExternalBroadIntentAction_getCllientID";

                Intent intentCllientID = new Intent(action);
                intentCllientID.setPackage(context.getPackageName());
                intentCllientID.putExtra("GeTuiClientID", cid);
                context.sendOrderedBroadcast(intentCllientID, null);

                break;
            }

            default:
                break;
        }
    }
}
