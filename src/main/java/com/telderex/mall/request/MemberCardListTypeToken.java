/*
 * A TypeToken subclass that exposes ArrayList<NewEntity> at runtime; its constructor takes a
 * MemberCardListRequest.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MemberCardListTypeToken extends TypeToken<ArrayList<NewEntity>> {

    final MemberCardListRequest request;

    MemberCardListTypeToken(MemberCardListRequest request) {
        this.request = request;
    }
}
