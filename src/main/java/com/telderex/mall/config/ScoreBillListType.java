/*
 * Type token that keeps the element type for score bill lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.ScoreBill;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ScoreBillListType extends TypeToken<ArrayList<ScoreBill>> {

}
