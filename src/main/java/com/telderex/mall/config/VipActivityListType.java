/*
 * Type token that keeps the element type for VIP activity lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.VipActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class VipActivityListType extends TypeToken<ArrayList<VipActivity>> {

}
