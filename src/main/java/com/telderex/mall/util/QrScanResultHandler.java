/*
 * Routes the result of a QR scan started with request code 1 to the matching screen. If the
 * scanner set "customBtn", it opens manual payment for the given shop. Otherwise the scanned text
 * is decoded into JSON, and its "type" selects one of five cases: order payment, desk payment,
 * points compensation, lucky reward or refund confirmation. Any case that does not return falls
 * through to opening the raw text as a URL, and a toast is shown if that fails. Points
 * compensation builds a PointsSupplementTask and also stores it on a BaseActivity.
 */
package com.telderex.mall.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.ConfirmRefundActivity;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.SelectPayActivity;
import com.telderex.mall.brand.activity.BrandManualPayActivity;
import com.telderex.mall.config.ErrorHandler;
import com.yang.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QrScanResultHandler extends QrCodeBitmapFactory {
    public static void handleScanResult(Activity activity,
                                        int requestCode, int resultCode,
                                        Intent data, String shopId) {

        // Other request codes and cancelled scans are ignored entirely.
        if (resultCode== Activity.RESULT_OK && requestCode==1) {
            boolean needCustomPay = data.getBooleanExtra("customBtn", false);
            if(needCustomPay){
                Intent intent = new Intent(activity, BrandManualPayActivity.class);
                if(shopId!=null){
                    // Long.valueOf parses the shop id and turns it back into text, so "007" is
                    // passed on as "7". A non-numeric id throws NumberFormatException.
                    intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + Long.valueOf(shopId));
                }
                activity.startActivity(intent);
            }else{
                String qrRet = data.getStringExtra("data");
                if(qrRet==null) return;

                // A null result means the text is not an encoded extra URL, so it goes straight to
                // the URL fallback below.
                JSONObject jobj = UrlExtraCodec.parseExtraUrl(qrRet);

                if(jobj!=null){
                    // A missing or negative type skips every case and reaches the URL fallback.
                    int qType = jobj.optInt("type", -1);
                    if(qType>=0){
                        if(qType==2){
                            try {
                                // getString and getLong throw JSONException when a key is missing
                                // or not numeric. The catch then logs it, and control reaches the
                                // URL fallback.
                                String entityId = jobj.getString("entity_id");
                                long pid = jobj.getLong("order_id");
                                long eid = jobj.getLong("shop_id");
                                Intent payIntent = new Intent(activity, SelectPayActivity.class);
                                // The whole decoded JSON is forwarded as a string for the payment
                                // screen to read.
                                payIntent.putExtra("SCANE_RESULT_ORDER_RET", jobj.toString());
                                activity.startActivity(payIntent);
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else if(qType==1){
                            try {
                                // entity_id must be numeric, or the JSONException leads to the URL
                                // fallback. The shop and desk ids are read leniently with
                                // optString.
                                long qrShopId = jobj.getLong("entity_id");
                                String venderId = jobj.optString("shop_id");
                                String deskNum = jobj.optString("desk_id");
                                if(venderId!=null){
                                    Intent payIntent = new Intent(activity, BrandManualPayActivity.class);
                                    payIntent.putExtra("SCAN_RESULT_DESK_ID", deskNum);
                                    payIntent.putExtra("SCAN_RESULT_SHOP_ID", venderId);
                                    payIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + qrShopId);
                                    activity.startActivity(payIntent);
                                }
                                return;
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                        else if(qType==4){
                            // Both keys and entity_id must be non-empty. Otherwise this case does
                            // not return and the text is opened as a URL.
                            String keys = jobj.optString("keys", null);
                            String emtityId = jobj.optString("entity_id");
                            if(!StringUtils.isEmpty(keys) && !StringUtils.isEmpty(emtityId)){
                                supplementPoints(activity, keys, emtityId);
                                // 本次二维码只使用进行积分补偿，无须其它处理
                                return;
                            }
                        }
                        else if(qType==9){
                            // A missing entity_id defaults to -1, which fails the check below and
                            // falls through.
                            long entityId = jobj.optLong("entity_id", -1);
                            if(entityId>=0){
                                Intent i = new Intent(activity, LuckyRewardActivity.class);
                                i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + entityId);
                                // Passes reward type 2 to the reward screen.
                                i.putExtra("EXTRA_KEY_REWARD_TYPE", 2);
                                activity.startActivity(i);
                                return;
                            }
                        } else if(qType==10){
                                try {
                                    long entityId = jobj.getLong("entity_id");
                                    String orderId = jobj.optString("order_id");
                                    String refundOrderId = jobj.optString("refund_order_id");

                                    Intent resultIntent = new Intent(activity, ConfirmRefundActivity.class);
                                    resultIntent.putExtra("INTENT_EXTRA_WAITREFUND_ORDERID", orderId);
                                    resultIntent.putExtra("INTENT_EXTRA_WAITREFUND_REFUNDORDERID", refundOrderId);
                                    resultIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "" + entityId);
                                    activity.startActivity(resultIntent);
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                    }
                }

                // Reached by a non-JSON scan, an unknown type, or any case that failed validation.
                // The third and fourth arguments are false and null.
                boolean ret = WebLauncher.openUrl(activity, qrRet, false, null);
                if(!ret){
                    Toast.makeText(activity, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 积分补录。
     */
    private static void supplementPoints(final Activity activity, String keys, String emtityId) {
        // Activities that do not implement ErrorHandler get a null handler.
        ErrorHandler handler = activity instanceof ErrorHandler ? ((ErrorHandler) activity) : null;
        PointsSupplementTask task = new PointsSupplementTask(handler, activity);
        // Keeps the task reachable from the activity through its pointsTask field.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).pointsTask = task;
        }
        // Sets the entity id and keys, then starts the request with refresh().
        task.setCompensateParams(emtityId, keys).refresh();
    }
}
