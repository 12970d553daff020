/*
 * Signs and serializes payment request parameters. sign sorts the name=value pairs, joins them
 * with &, appends the key and returns the upper-case MD5 hex. toXml writes the pairs as flat XML
 * elements in list order. Callers add the signature as a last pair after signing.
 */
package com.telderex.mall.wxpay;

import android.util.Log;

import com.yang.util.Md5Hasher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

public class WxParams {
    private static String TAG = WxParams.class.getSimpleName();

    private WxParams() {

    }

    public static WxParams getInstance() {
        return WxParamsHolder.instance;
    }

    public static String sign(List<NameValuePair> params) {
        List<String> paramSortList = new ArrayList<>(params.size());
        for (int i = 0; i < params.size(); i++) {
            paramSortList.add(String.format("%s=%s", params.get(i).getName(), params.get(i).getValue()));
        }

        String[] paramSortedArray = paramSortList.toArray(new String[paramSortList.size()]);
        // Sorting compares whole name=value strings in natural String order, so the input order
        // does not affect the signature. For example, b=2 and a=1 become a=1&b=2&key=….
        Arrays.sort(paramSortedArray);
        StringBuilder builder = new StringBuilder();
        for (String entryString : paramSortedArray) {
            builder.append(entryString).append("&");
        }

        builder.append("key=").append("YOUR_API_KEY");
        // Locale.US keeps the upper-casing independent of the device locale.
        return Md5Hasher.toMd5Hex(builder.toString().getBytes()).toUpperCase(
                Locale.US);
    }

    public static String toXml(List<NameValuePair> params) {
        StringBuilder xml = new StringBuilder();
        xml.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            // Names and values are written unescaped.
            xml.append("<" + params.get(i).getName() + ">");
            xml.append(params.get(i).getValue());
            xml.append("</" + params.get(i).getName() + ">");
        }
        xml.append("</xml>");
        Log.e("orion", xml.toString());
        return xml.toString();
    }

    private static class WxParamsHolder {
        static WxParams instance = new WxParams();
    }

}
