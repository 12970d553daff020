/*
 * Reads a payment result from a JSONObject.
 */
package com.telderex.mall.domain;

import org.json.JSONException;
import org.json.JSONObject;

public class LiuLianPayResult {
    public float amount; // 共支付多少钱啊
    public int bonus;//交易返还多少积分啊 非必然
    public int status; // 1支付成功 0其它成功

    /**
     * amount and status are required: if either is missing or not numeric, the JSONException is
     * caught and null is returned. bonus is optional and becomes 0 when absent.
     */
    public static LiuLianPayResult createFromJsonObj(JSONObject obj) {
        LiuLianPayResult result;
        try {
            result = new LiuLianPayResult();
            result.amount = (float) obj.getDouble("amount");
            result.bonus = obj.optInt("bonus");
            result.status = obj.getInt("status");
        } catch (JSONException e) {
            result = null;
        }
        return result;
    }
}
