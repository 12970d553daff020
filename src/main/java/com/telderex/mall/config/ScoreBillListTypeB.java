/*
 * Same list type as ScoreBillListType, held as a separate token.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.ScoreBill;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ScoreBillListTypeB extends TypeToken<ArrayList<ScoreBill>> {

}
