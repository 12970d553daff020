/*
 * Type token that keeps the element type for trade info lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class TradeInfoListType extends TypeToken<ArrayList<LiuLianTradeInfo>> {

}
