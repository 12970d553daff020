/*
 * Passes an async HTTP response to a ResultCallback as a string and, when caching is enabled, also
 * saves the raw body to a file named after the URL-encoded key. If a later request with the same
 * key fails, that file is read back and delivered as a successful result instead of the error.
 * ResponseCacheHandler reads the same file path, and both need CacheConfig.cacheDir to be set.
 */
package com.yang.util.httpcache;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.Header;

final class CachingResponseHandler extends AsyncHttpResponseHandler {
    final ResultCallback callback;
    /**
     * When false, a success skips the disk write, but onFailure still reads any file already
     * stored for the key.
     */
    final boolean cacheEnabled;
    final String key;
    CachingResponseHandler(ResultCallback callback, String key, boolean cacheEnabled) {
        this.callback = callback;
        this.key = key;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onProgress(long progress, long max) {
        // The long counts are narrowed to int to fit ResultCallback, then forwarded to the base
        // handler.
        callback.onProgress((int) progress, (int) max);
        super.onProgress(progress, max);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e(CacheConfig.TAG, key + " end " + System.currentTimeMillis());
        String str = new String(responseBody);
        // The callback gets the body before the disk write, so a failed write never changes the
        // reported result; an empty body is delivered but not cached.
        callback.onResult(true, "" + str);
        if (CacheConfig.cacheDir != null && cacheEnabled && !TextUtils.isEmpty(str)) {
            //将缓存数据写入到文件中
            String cacheName = URLEncoder.encode(key);
            String filePath = CacheConfig.cacheDir + cacheName;
            File dirFile = new File(filePath);
            if (!dirFile.getParentFile().exists()) {
                dirFile.getParentFile().mkdirs();
            }
            // Any earlier entry for the key is removed before the file is recreated and written.
            if (dirFile.exists()) {
                dirFile.delete();
            }
            FileOutputStream fos;
            try {
                dirFile.createNewFile();
                fos = new FileOutputStream(dirFile);
                fos.write(responseBody);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i(CacheConfig.TAG, " cache : " + dirFile.getAbsolutePath());
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // On failure fall back to the cached response, if one exists
        if (CacheConfig.cacheDir != null) {
            // This uses the same path rule as the write in onSuccess, so a failed request finds
            // the body saved by its last success.
            String cacheName = URLEncoder.encode(key);
            String filePath = CacheConfig.cacheDir + cacheName;
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream inStream;
                try {
                    inStream = new FileInputStream(file);
                    byte[] buf = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream sBuilder = new ByteArrayOutputStream();
                    // Bytes are gathered in 1024-byte chunks until read returns -1, then decoded
                    // once with the default charset.
                    while ((len = inStream.read(buf)) > 0) {
                        sBuilder.write(buf, 0, len);
                        //先累积全部字节，读完后再统一转化为字符串
                    };
                    String cacheString = sBuilder.toString();
                    // Cached content is reported with success=true, so the caller cannot tell it
                    // from a fresh response.
                    callback.onResult(true, cacheString);
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                callback.onResult(false, "" + error);
            }
        } else {
            // Concatenating a null error yields the text "null" rather than throwing.
            callback.onResult(false, "" + error);
        }
    }

}
