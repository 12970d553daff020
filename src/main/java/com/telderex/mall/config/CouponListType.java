/*
 * Type token that keeps the element type for coupon lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.LiuLianCoupon;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CouponListType extends TypeToken<ArrayList<LiuLianCoupon>> {

}
