/*
 * Fetches one page of appraisals for an entity and activity, decoded as ArrayList<Appraise>.
 * buildParams merges the values from withParams and the current page number into the inherited
 * parameters. EvaluateListTypeToken supplies the generic result type.
 */
package com.telderex.mall.net.evaluate;

import com.telderex.mall.domain.Appraise;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class EvaluateListRequest extends PagedRequest<ArrayList<Appraise>> {
    private String entityId;
    private long activityId;
    public EvaluateListRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public EvaluateListRequest withParams(String entityId, long activityId) {
        this.entityId = entityId;
        this.activityId = activityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        params.put("entityId", "" + entityId);
        params.put("activityId", "" + activityId);
        // The inherited page field is read when the map is built, so the page value current at
        // that moment is sent as toPage.
        params.put("toPage", "" + page);

        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/evaluate/evaluateList.html";
    }

    @Override
    public String getCacheKey() {
        return "evaluatelist";
    }

    @Override
    public Type getResultType() {
        // A new token is made on each call. Its getType carries the full ArrayList<Appraise> type,
        // which a plain class literal would lose to erasure.
        return new EvaluateListTypeToken(this).getType();
    }
}
