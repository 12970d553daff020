/*
 * Starts a score recharge for an entity and decodes the reply as ScoreRechargeDo. setParams stores
 * the entity and the enabled flag, and buildParams chooses which entity id to send.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.ScoreRechargeDo;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ScoreRechargeRequest extends PagedRequest<ScoreRechargeDo> {

    private String entityId;
    /**
     * Defaults to false; when true, buildParams ignores the stored entityId.
     */
    protected boolean fixedEntity;
    protected boolean enabled;

    public ScoreRechargeRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ScoreRechargeRequest setParams(String entityId, boolean enabled) {
        this.entityId = entityId;
        this.enabled = enabled;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // When fixedEntity is true, the fixed id "1017" replaces whatever setParams stored;
        // otherwise entityId goes out as is, null included.
        params.put("entityId", fixedEntity ? "1017" : entityId);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/order/trade/scoreRecharge.html";
    }

    @Override
    public Type getResultType() {
        return ScoreRechargeDo.class;
    }
}
