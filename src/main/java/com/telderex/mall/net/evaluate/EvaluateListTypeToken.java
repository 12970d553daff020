/*
 * Captures ArrayList<Appraise> as a reflective Type by subclassing Gson's TypeToken, and holds the
 * request that created it.
 */
package com.telderex.mall.net.evaluate;

import com.telderex.mall.domain.Appraise;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EvaluateListTypeToken extends TypeToken<ArrayList<Appraise>> {
    final EvaluateListRequest owner;
    EvaluateListTypeToken(EvaluateListRequest owner) {
        this.owner = owner;
    }
}
