/*
 * Stand-in for the WeChat SDK's WXAPIFactory (the SDK is not served by Maven Central).
 * This device has no WeChat: isWXAppInstalled() is false and sendReq() delivers nothing, as the
 * SDK does when WeChat is missing, so nothing is ever paid.
 * FOR TESTS ONLY: testPayErrCode. Once a test sets it (0 paid, -1 error, -2 cancelled), WeChat
 * counts as installed and every PayReq sent is answered with that errCode through the app's
 * <package>.wxapi.WXPayEntryActivity, the route WeChat answers by. App code never sets it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** For tests only: null (default) means WeChat is not installed. */
    public static volatile Integer testPayErrCode;

    private static final String EXTRA_TYPE = "wxapi_stub_command_type";
    private static final String EXTRA_ERR_CODE = "wxapi_stub_err_code";
    private static final String EXTRA_PREPAY_ID = "wxapi_stub_prepay_id";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            return testPayErrCode != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Integer errCode = testPayErrCode;
            if (errCode == null || !(req instanceof PayReq) || context == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode.intValue());
            intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null
                    || intent.getIntExtra(EXTRA_TYPE, -1) != PayReq.TYPE) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
