/*
 * Delivers an async HTTP response to a ResultCallback without writing anything to disk. On failure
 * it falls back to a body saved earlier under the URL-encoded key in CacheConfig.cacheDir. The
 * path matches the one CachingResponseHandler writes, so only responses cached by that handler can
 * be served here.
 */
package com.yang.util.httpcache;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.Header;

final class ResponseCacheHandler extends AsyncHttpResponseHandler {
    final ResultCallback callback;
    final String cacheKey;
    ResponseCacheHandler(String cacheKey, ResultCallback callback) {
        this.cacheKey = cacheKey;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset and never cached.
        callback.onResult(true, "" + new String(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // On failure fall back to the cached response, if one exists
        if (CacheConfig.cacheDir != null) {
            String cacheName = URLEncoder.encode(cacheKey);
            String filePath = CacheConfig.cacheDir + cacheName;
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream inStream;
                try {
                    inStream = new FileInputStream(file);
                    byte[] buf = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream sBuilder = new ByteArrayOutputStream();
                    while ((len = inStream.read(buf)) > 0) {
                        sBuilder.write(buf, 0, len);
                        //先累积全部字节，读完后再统一转化为字符串
                    };
                    String cacheString = sBuilder.toString();
                    // A cache hit is reported as success, so the caller cannot tell it from a live
                    // response.
                    callback.onResult(true, cacheString);
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // With no cached file the error's string form is passed on, and a null error
                // becomes the text "null".
                callback.onResult(false, "" + error);
            }
        } else {
            callback.onResult(false, "" + error);
        }
    }

}
