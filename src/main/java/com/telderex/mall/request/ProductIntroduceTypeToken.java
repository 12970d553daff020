/*
 * Captures the plain type ProductIntroduce through a TypeToken subclass; with no generic argument,
 * getType() gives the same type as ProductIntroduce.class.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.ProductIntroduce;
import com.google.gson.reflect.TypeToken;

class ProductIntroduceTypeToken extends TypeToken<ProductIntroduce> {

    final ProductIntroduceRequest request;

    ProductIntroduceTypeToken(ProductIntroduceRequest request) {
        this.request = request;
    }
}
