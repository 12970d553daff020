/*
 * Packs a JSON string into a url's extra query parameter and reads it back. buildExtraUrl
 * Base64-encodes and then URL-encodes the JSON; parseExtraUrl reverses both steps, so the pair
 * round-trips as long as the query survives.
 */
package com.telderex.mall.util;

import android.util.Base64;

import com.yang.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlExtraCodec {

    /**
     * Base used when buildExtraUrl gets a null or empty url.
     */
    public static final String DEFAULT_URL = "http://www.shop.example";


    /**
     * 把额外信息(json)编码后作为url的extra参数
     *
     * @param url     链接为空的话使用默认地址
     * @param jsonStr 额外的信息
     * @return 将额外信息加入到参数extra中的链接
     */
    public static String buildExtraUrl(String url, String jsonStr) {
        // Base64.DEFAULT output can contain '+', '/', '=' and line breaks. The URL encoding below
        // turns them into percent escapes, so the value stays a single query parameter.
        String extra = new String(Base64.encode(jsonStr.getBytes(), Base64.DEFAULT));
        try {
            extra = URLEncoder.encode(extra, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String base = StringUtils.isEmpty(url) ? DEFAULT_URL : url;
        // A url that already has a query gets "&extra=" appended; otherwise it gets "?extra=".
        return base + (base.contains("?") ? "&" : "?") + "extra=" + extra;
    }

    /**
     * 解析出链接中的额外参数
     *
     * @return 解析出错的话或不存在返回null
     */
    public static JSONObject parseExtraUrl(String url) {
        JSONObject result = null;
        try {
            URL aURL = new URL(url);
            if (aURL.getQuery() != null) {
                try {
                    // Splitting on '=' works because the value was URL-encoded, so Base64 padding
                    // arrives as escapes rather than raw '='. Pairs without a value are skipped,
                    // and a later extra overwrites an earlier result.
                    String[] kvs = aURL.getQuery().split("&");
                    for (int i = 0; i < kvs.length; i++) {
                        String[] kv = kvs[i].split("=");
                        if (kv != null && kv.length >= 2) {
                            String k = kv[0];
                            String v = kv[1];
                            if (k.equals("extra")) {
                                v = URLDecoder.decode(v, "UTF-8");
                                // Decoding runs in reverse order: URL-decode first, then Base64.
                                String extra = new String(Base64.decode(v, Base64.DEFAULT));
                                try {
                                    result = new JSONObject(extra);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
