/*
 * Volley request that sends form parameters and turns a JSON reply into a NewJsonRetDo holding
 * error fields, page info and typed data. getParams copies the parameters into a sorted map, drops
 * empty values, can add a signature and logs the query with credentials masked.
 * parseNetworkResponse decodes the bytes and calls parseResponse, and deliverResponse hands the
 * result to the listener. Parse failures are logged, not thrown, so the listener still gets a
 * result whose data may be unset.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewJsonRetDo;
import com.telderex.mall.domain.Page;
import com.telderex.mall.util.UrlSigner;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson 解析请求
 * <p/>
 * 支持指定的泛型R ，返回NewJsonRetDo<R,BaseNetError>实例。
 * 指定了key时只解析data中该字段；类型为String且未指定key时，data原样作为字符串返回
 *
 */

public class GsonRequest<R> extends Request<NewJsonRetDo<R, BaseNetError>> {
    /**
     * Static: while true, getParams on every instance adds a sign parameter.
     */
    public static boolean enableSign = false;
    /**
     * One Gson with default settings, shared by all instances for the data field.
     */
    static final Gson GSON = new GsonBuilder()
            .create();
    /**
     * Field inside data to parse; null means the whole data object is used.
     */
    private String key = null;
    private Map<String, String> params;
    /**
     * Target type handed to Gson; String.class with no key returns data as raw JSON text.
     */
    private Type type;
    private ResultListener<NewJsonRetDo<R, BaseNetError>> listener;

    /**
     * The listener is also passed to Volley as the error listener, since ResultListener implements
     * Response.ErrorListener.
     */
    public GsonRequest(int method, String url, String key, Type type,
                       ResultListener<NewJsonRetDo<R, BaseNetError>> listener) {
        super(method, url, listener);
        this.key = key;
        this.type = type;
        this.listener = listener;
    }

    /**
     * The shorter constructors default to POST, and the two-argument form also leaves key null.
     */
    public GsonRequest(String url, String key, Type type,
                       ResultListener<NewJsonRetDo<R, BaseNetError>> listener) {
        this(Method.POST, url, key, type, listener);
    }

    public GsonRequest(String url, Type type,
                       ResultListener<NewJsonRetDo<R, BaseNetError>> listener) {
        this(Method.POST, url, null, type, listener);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A TreeMap sorts the keys, which fixes the order used by the signature string below;
        // params that were never set are treated as an empty map.
        Map<String, String> paramsLocal = params == null ? new TreeMap<String, String>() : new TreeMap<>(params);
        if (paramsLocal != null) {// 处理非空+
            // Empty keys are collected first and removed after the loop, because removing entries
            // while iterating the key set would throw ConcurrentModificationException.
            ArrayList<String> keysToRemove = new ArrayList<>();
            for (Object key : paramsLocal.keySet()) {
                if (StringUtils.isEmpty(paramsLocal.get(key))) {
                    keysToRemove.add(key.toString());
                }
            }
            if (!keysToRemove.isEmpty()) {
                for (String str : keysToRemove) {
                    paramsLocal.remove(str);
                }
            }
        }
        if (enableSign) {
            // The signature input is each key followed by its value, without separators, in sorted
            // key order; for a=1 and b=2 it is "a1b2". sign is added afterwards, so it is not part
            // of its own input.
            StringBuffer original = new StringBuffer();
            for (Object str : paramsLocal.keySet()) {
                original.append(str + "" + (paramsLocal.get(str) == null ? "" : paramsLocal.get(str)));
            }
            paramsLocal.put("sign", UrlSigner.sign("SIGN_SECRET_PLACEHOLDER", original.toString()));
        }

        // Builds a log line such as url?a=1&access_token=***, masking every key that contains
        // token or secret.
        if (LogUtil.debug && !paramsLocal.isEmpty()) {
            try {
                StringBuffer paraString = new StringBuffer();
                for (Object str : paramsLocal.keySet()) {
                    String value = paramsLocal.get(str) == null ? "" : paramsLocal.get(str);
                    // 凭据不写入日志
                    if (str.toString().contains("token") || str.toString().contains("secret")) {
                        value = "***";
                    }
                    paraString.append(str + "=" + value);
                    paraString.append("&");
                }
                String s = paraString.toString();
                if (s.endsWith("&")) {// 处理最后一个减&
                    s = s.substring(0, s.length() - 1);
                }
                // Logging errors are caught, so a failure here cannot stop the request.
                LogUtil.log("LiuLianJsonRequest:", getUrl() + "?" + s);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return (paramsLocal);

    }

    @Override
    protected Response<NewJsonRetDo<R, BaseNetError>> parseNetworkResponse(NetworkResponse response) {
        String str;
        try {
            // Uses the charset from the response headers, and falls back to the platform default
            // if that charset is unsupported.
            str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }
        if (LogUtil.debug) {
            try {
                LogUtil.log("parseNetworkResponse", str);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Always reported as a Volley success, so server and parse errors reach the listener
        // inside the result, not through onErrorResponse.
        return (Response.success(parseResponse(str), HttpHeaderParser.parseCacheHeaders(response)));
    }

    @Override
    protected void deliverResponse(NewJsonRetDo<R, BaseNetError> retDo) {
        if (retDo == null) {
            listener.onError(new BaseNetError(-1, "无法解析的数据,retDo=null"));
        } else {
            listener.onSuccess(retDo);
        }
    }

    /**
     * Dropping the listener on cancel means the request no longer holds a reference to the caller.
     */
    @Override
    public void cancel() {
        super.cancel();
        listener = null;
    }

    /**
     * The error and page objects are attached before parsing, so they are present even when the
     * body is not valid JSON.
     */
    public NewJsonRetDo<R, BaseNetError> parseResponse(String response) {
        NewJsonRetDo njrd = new NewJsonRetDo<R, BaseNetError>();
        BaseNetError error = new BaseNetError();
        njrd.setError(error);
        Page page = new Page();
        njrd.setPage(page);

        try {
            JSONObject objectTemp = new JSONObject(response);
            error.parseFromJson(objectTemp);
            JSONObject object = objectTemp.optJSONObject("data");
            if (object != null) {
                // optInt yields 0 for a missing toPage or totalPage.
                JSONObject pageObj = object.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    page.totalPage = pageObj.optInt("totalPage");
                }

                if (key != null) {
                    // getString throws when the key is absent, which the catch below logs, leaving
                    // data unset; with key "list" and data {"list":[...]}, only the array text is
                    // parsed.
                    String string = object.getString(key);
                    njrd.setData(GSON.fromJson(string, type));
                } else {
                    if (type.equals(String.class)) {
                        njrd.setData(object.toString());
                    } else {
                        njrd.setData(GSON.fromJson(object.toString(), type));
                    }
                }
            }
            njrd.setPage(page);
        } catch (JSONException e) {
            LogUtil.error(String
                    .format("parse common data with JSONException ,data class =%s, key = %s,response = %s,error = %s",
                            type,
                            key, response, e.getMessage()));
        } catch (Exception e1) {
            LogUtil.error(String
                    .format("parse common data with Exception ,data class = %s, key = %s,response = %s,error = %s",
                            type,
                            key, response,
                            e1.getMessage()));
        }
        return (njrd);
    }

}
