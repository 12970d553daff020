/*
 * Exposes ArrayList<NewEntity> to Gson through a TypeToken subclass; its constructor takes the
 * MallMemberInfoRequest that asks for it.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewEntityListTypeToken extends TypeToken<ArrayList<NewEntity>> {

    final MallMemberInfoRequest request;

    NewEntityListTypeToken(MallMemberInfoRequest request) {
        this.request = request;
    }
}
