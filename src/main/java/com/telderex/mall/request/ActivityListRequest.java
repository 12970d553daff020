/*
 * Builds the paged request for a list of VipActivity records. The caller sets an entity id, and
 * buildParams adds it and the current page to the parent's parameters. getResultType gives Gson
 * the full list type, so the reply becomes an ArrayList<VipActivity>.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.VipActivity;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ActivityListRequest extends PagedRequest<ArrayList<VipActivity>> {

    /**
     * Null until setEntityId is called.
     */
    private String entityId;

    public ActivityListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ActivityListRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // Concatenation with "" turns a null entityId into the text "null", so the key is always
        // present.
        params.put("entityId", "" + entityId);
        // page is inherited, e.g. page 3 is sent as toPage "3".
        params.put("toPage", "" + page);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/activity/findActivityList.html";
    }

    @Override
    public String getCacheKey() {
        return "activitylist";
    }

    @Override
    public Type getResultType() {
        return (new ActivityListTypeToken(this).getType());
    }
}
