/*
 * Callback base for JSON requests: subclasses handle successes and server errors, and Volley
 * network failures become an error with code -1.
 */
package com.telderex.mall.config;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telderex.mall.domain.BaseNetError;
import com.yang.util.LogUtil;

/**
 * 所有的Json数据请求结果回调类 其中R表达保存正确值得对象
 *
 */

public abstract class ResultListener<R> implements Response.ErrorListener {

    public abstract boolean onError(BaseNetError netError);

    public abstract boolean onSuccess(R r);

    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener gets a fixed message, and the Volley detail goes only to the log.
        onError(new BaseNetError(-1, "网络连接错误"));
        LogUtil.error("" + (error.getLocalizedMessage()));
    }

}
