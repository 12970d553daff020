/*
 * Builds signed payment requests. buildOrderXml assembles the order parameters, signs them with
 * WxParams.sign and appends the signature. requestPayReq posts that XML, parses the reply into a
 * map with parseResponse, and buildPayReq turns the prepay_id into a PayReq signed over its own
 * six fields. buildProductXml produces a separate signed product XML. Nonces and order numbers
 * come from fresh SecureRandom bytes passed through Md5Hasher.toMd5Hex, and the static methods
 * share no mutable state.
 */
package com.telderex.mall.wxpay;

import android.util.Log;
import android.util.Xml;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.Md5Hasher;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 构建请求微信支付的请求参数
 */
public class WxPayHelper {

    private static String TAG = WxPayHelper.class.getSimpleName();

    private WxPayHelper() {

    }

    public static WxPayHelper getInstance() {
        return WxPayHelperHolder.instance;
    }

    public static PayReq requestPayReq() {
        // The reply bytes are decoded with the platform default charset before parsing.
        byte[] response = HttpHelper.post(
                String.format("https://api.mch.weixin.qq.com/pay/unifiedorder"),
                buildOrderXml());
        return buildPayReq(parseResponse(new String(response)));
    }

    public static String buildProductXml() {
        StringBuffer xml = new StringBuffer();

        String nonceStr = null;
        try {
            nonceStr = generateNonceStr();

            xml.append("</xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams
                    .add(new BasicNameValuePair("appid", "YOUR_WX_APP_ID"));
            packageParams.add(new BasicNameValuePair("mch_id",
                    "YOUR_MCH_ID"));
            packageParams
                    .add(new BasicNameValuePair("time_stamp", ""+System.currentTimeMillis()));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("product_id", "123321"));

            String sign = WxParams.sign(packageParams);
            // The sign pair is added only after signing, so the signature covers every other pair
            // and toXml writes it last.
            packageParams.add(new BasicNameValuePair("sign", sign));

            String xmlstring = WxParams.toXml(packageParams);
            return xmlstring;

        } catch (Exception e) {
            Log.e(TAG, "genProductArgs fail, ex = " + e.getMessage());
            // Any exception while building yields null instead of XML.
            return null;
        }
    }

    private static String buildOrderXml() {
        StringBuffer xml = new StringBuffer();

        String nonceStr = null;
        try {
            nonceStr = generateNonceStr();

            xml.append("</xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", "YOUR_WX_APP_ID"));
            packageParams.add(new BasicNameValuePair("body", "abcdefg"));
            packageParams.add(new BasicNameValuePair("mch_id", "YOUR_MCH_ID"));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", "http://203.0.113.1"));
            packageParams.add(new BasicNameValuePair("out_trade_no", generateOutTradeNo()));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // Pairs are listed alphabetically, but WxParams.sign sorts them itself, so this order
            // only shapes the XML.
            packageParams.add(new BasicNameValuePair("total_fee", "1"));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            String sign = WxParams.sign(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));

            String xmlstring = WxParams.toXml(packageParams);
            return xmlstring;

        } catch (Exception e) {
            Log.e(TAG, "genProductArgs fail, ex = " + e.getMessage());
            return null;
        }
    }

    private static PayReq buildPayReq(HashMap<String, String> result) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_MCH_ID";
        // A reply without prepay_id leaves prepayId null, which is then signed as prepayid=null.
        req.prepayId = result.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        // A new nonce is drawn rather than the one used for the order.
        req.nonceStr = generateNonceStr();
        // Whole seconds, e.g. 12345678 ms becomes 12345.
        req.timeStamp = String.valueOf(currentTimeSeconds());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        // The signed keys are lower-case and unseparated, not the PayReq field names, and all six
        // fields must be set before this list is built.
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = WxParams.sign(signParams);
        return req;
    }

    private static String generateNonceStr() {
        // Draws sixteen fresh random bytes per call, so two calls in the same millisecond still
        // differ; generateOutTradeNo repeats the same steps for the order number.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Md5Hasher.toMd5Hex(bytes);
    }

    private static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String generateOutTradeNo() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Md5Hasher.toMd5Hex(bytes);
    }

    public static HashMap<String, String> parseResponse(String xml) {
        try {
            String nodeName;
            HashMap<String, String> xmlMap = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // Each START_TAG other than the root xml element stores its text via nextText, which
            // moves to the matching END_TAG. For example, <xml><prepay_id>p1</prepay_id></xml>
            // maps prepay_id to p1. A repeated tag keeps its last value, and a nested element
            // makes nextText throw.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            xmlMap.put(nodeName, parser.nextText());
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            return xmlMap;
        } catch (Exception e) {
            Log.e("orion", e.toString());
        }
        // Reached only when parsing threw, so callers get null instead of a map.
        return null;
    }

    private static class WxPayHelperHolder {
        static WxPayHelper instance = new WxPayHelper();
    }
}
