/*
 * Submits a star rating and text for an entity's activity and expects a plain String reply.
 * withEvaluation should run before buildParams, which copies all four values into the inherited
 * parameter map. A null cache key is returned, so no cache entry is named here.
 */
package com.telderex.mall.net.evaluate;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ActivityEvaluateRequest extends PagedRequest<String> {
    private String entityId, content;
    private int star;
    private long activityId;

    public ActivityEvaluateRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ActivityEvaluateRequest withEvaluation(String entityId, String content, int star, long activityId) {
        this.entityId = entityId;
        this.content = content;
        this.star = star;
        this.activityId = activityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        // String concatenation turns an unset id or content into the text "null" instead of
        // throwing.
        params.put("entityId", "" + entityId);
        params.put("content", "" + content);
        // The star value is sent as given, with no range check in this class.
        params.put("star", "" + star);
        params.put("activityId", "" + activityId);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/evaluate/activityEvaluate.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return String.class;
    }
}
