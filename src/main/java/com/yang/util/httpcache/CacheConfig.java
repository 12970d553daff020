/*
 * Sends a GET or POST through one shared AsyncHttpClient and picks the response handler from the
 * caching and progress flags. The handler gets a cache key made from the url plus the sorted
 * parameter pairs.
 */
package com.yang.util.httpcache;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Arrays;

/**
 * 带文件缓存的http请求：请求失败时，若缓存目录中有同一请求的上次结果，则以缓存结果回调
 */
public class CacheConfig {

    public static final String TAG = "CacheConfig";

    /**
     * 缓存目录，以"/"结尾；为null时不读写缓存
     */
    public static String cacheDir;

    /**
     * One client is shared by every request made through this class.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * @param url 请求地址
     * @param params 请求参数
     * @param callback 结果回调
     * @param method "post"时发POST请求，否则发GET请求
     * @param cacheResponse 为true时成功的结果写入缓存
     * @param reportProgress 为true时回调上传下载进度 onProgress
     */
    @SuppressWarnings("unchecked")
    public static void request(String url, RequestParams params, ResultCallback callback, String method,
            boolean cacheResponse, boolean reportProgress) {
        // 参数排序后拼到地址上作为缓存的key，同样的参数得到同样的key
        String[] pairs = params == null ? new String[0] : params.toString().split("&");
        // Sorting the split pairs with StringComparator makes "b=2&a=1" and "a=1&b=2" give one
        // key, url?a=1&b=2. Null params give the bare url, while params whose text is empty split
        // into one empty pair and give url plus "?".
        Arrays.sort(pairs, new StringComparator());
        StringBuilder key = new StringBuilder(url);
        for (int i = 0; i < pairs.length; i++) {
            key.append(i == 0 ? "?" : "&").append(pairs[i]);
        }

        AsyncHttpResponseHandler handler;
        // Either flag selects CachingResponseHandler, which gets cacheResponse passed on; with
        // both false, ResponseCacheHandler gets the key and callback.
        if (cacheResponse || reportProgress) {
            handler = new CachingResponseHandler(callback, key.toString(), cacheResponse);
        } else {
            handler = new ResponseCacheHandler(key.toString(), callback);
        }
        // The method match ignores case, so "POST" also posts, and null or any other value sends a
        // GET.
        if ("post".equalsIgnoreCase(method)) {
            client.post(url, params, handler);
        } else {
            client.get(url, params, handler);
        }
    }
}
