/*
 * Sends one blocking POST with HttpURLConnection and collects the whole reply into a byte array,
 * so callers must not run it on the Android main thread.
 */
package com.telderex.mall.wxpay;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步发送POST请求，返回响应内容
 */
class HttpHelper {

    private HttpHelper() {
    }

    /**
     * Posts the entity as UTF-8 text and returns the response body; an empty body on failure.
     */
    static byte[] post(String url, String entity) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and each read wait at most 5000 ms, so one call can block for ten seconds
            // or more.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            OutputStream out = connection.getOutputStream();
            out.write(entity.getBytes("UTF-8"));
            out.close();
            // getInputStream throws for error status codes, so those end in the catch and return
            // an empty array, the same as a network failure.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        } finally {
            if (connection != null) {
                // disconnect runs on both the success and failure paths.
                connection.disconnect();
            }
        }
    }
}
