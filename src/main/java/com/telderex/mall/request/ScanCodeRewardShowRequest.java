/*
 * Shows the reward of a scan-code draw, decoded as LuckyReward, for the entity set through
 * setEntityId. buildParams adds that entity to the parent's parameters, and getCacheKey returns
 * null.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ScanCodeRewardShowRequest extends PagedRequest<LuckyReward> {

    protected String entityId;

    public ScanCodeRewardShowRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }


    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/reward/scanCodeShowReward.html";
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
        // Unlike ScoreRewardShowRequest, this uses "" concatenation, so a missing entityId is sent
        // as "null" rather than a null value.
        params.put("entityId", "" + entityId);
        return params;
    }

    public ScanCodeRewardShowRequest setEntityId(String entityId){
        this.entityId = entityId;
        return this;
    }
}
