/*
 * Type token for parsing a single ProductIntroduce object, not a list.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.ProductIntroduce;
import com.google.gson.reflect.TypeToken;

final class ProductIntroduceType extends TypeToken<ProductIntroduce> {

}
