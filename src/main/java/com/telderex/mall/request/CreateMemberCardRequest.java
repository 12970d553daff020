/*
 * Creates a member card for one entity and decodes the reply as a Member. Once data arrives,
 * handleData sends a score-change broadcast through LocalBroadcastHelper.
 */
package com.telderex.mall.request;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.Member;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class CreateMemberCardRequest extends PagedRequest<Member> {

    protected String entityId;

    public CreateMemberCardRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/member/createMemberCard.html";
    }

    @Override
    public String getCacheKey() {
        return "member";
    }

    @Override
    public Type getResultType() {
        return Member.class;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // Put directly, without "" concatenation, so a null entityId stays a null value in the
        // map, which HashMap allows.
        params.put("entityId", entityId);
        return params;
    }

    public CreateMemberCardRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    protected boolean handleData(Member member) {
        LocalBroadcastHelper.getInstance().sendScoreChange();
        return false;
    }
}
