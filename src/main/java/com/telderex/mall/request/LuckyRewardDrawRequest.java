/*
 * Performs a lucky draw and decodes the reply as a LuckyReward. setDrawParams stores the ticket,
 * the entity and the draw type. getUrl picks the endpoint from the type, and buildParams sends
 * only ticket and entityId, so the type itself never goes out as a parameter.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class LuckyRewardDrawRequest extends PagedRequest<LuckyReward> {

    protected String ticket;
    protected String entityId;

    /**
     * Read only by getUrl.
     */
    protected int drawType;

    public LuckyRewardDrawRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public LuckyRewardDrawRequest setDrawParams(String ticket, String entityId, int type) {
        this.entityId = entityId;
        this.ticket = ticket;
        this.drawType = type;
        return this;
    }

    @Override
    public String getUrl() {
        // Any value other than 1 or 2, e.g. 0 or 3, keeps the plain draw endpoint.
        String url = "https://api.mallservice.example/v1/reward/draw.html";
        // 2: scan code draw, 1: score draw, otherwise the default draw
        if (this.drawType == 2) {
            url = "https://api.mallservice.example/v1/reward/scanCodeDraw.html";
        } else if (this.drawType == 1) {
            url = "https://api.mallservice.example/v1/reward/scoreDraw.html";
        }
        return url;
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
        // Both values are put as they are, so a null ticket or entityId stays null in the map.
        params.put("ticket", ticket);
        params.put("entityId", entityId);
        return params;
    }
}
