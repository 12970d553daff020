/*
 * Shows the reward tied to an order, decoded as LuckyReward. setOrderIdAndEntityId stores both
 * ids, and buildParams sends them with the parent's parameters. getCacheKey returns null rather
 * than a key.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class LuckyRewardShowRequest extends PagedRequest<LuckyReward> {

    protected String orderId;
    protected String entityId;

    public LuckyRewardShowRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }


    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/reward/show.html";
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
        // Put without "" concatenation, so ids left unset stay null values in the map.
        params.put("orderId", orderId);
        params.put("entityId", entityId);
        return params;
    }

    /**
     * @param orderId  订单号
     * @param entityId 集团id
     */
    public LuckyRewardShowRequest setOrderIdAndEntityId(String orderId, String entityId) {
        this.entityId = entityId;
        this.orderId = orderId;
        return this;
    }
}
