/*
 * Shows the reward of a score draw as a LuckyReward for the entity given to setEntityId. Only
 * entityId is added to the parent's parameters, and no cache key is returned.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ScoreRewardShowRequest extends PagedRequest<LuckyReward> {

    protected String entityId;

    public ScoreRewardShowRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }


    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/reward/scoreShowReward.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return LuckyReward.class;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // Put as is, so a null entityId stays a null value rather than the text "null".
        params.put("entityId", entityId);
        return params;
    }

    public ScoreRewardShowRequest setEntityId(String entityId){
        this.entityId = entityId;
        return this;
    }
}
