/*
 * Same list type as CouponListType, held as a separate token.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.LiuLianCoupon;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CouponListTypeB extends TypeToken<ArrayList<LiuLianCoupon>> {

}
