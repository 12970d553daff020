/*
 * A TypeToken subclass whose getType() yields ArrayList<CarNo>, used by CarNoListRequest for Gson
 * decoding.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.CarNo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarNoListTypeToken extends TypeToken<ArrayList<CarNo>> {

    final CarNoListRequest request;

    CarNoListTypeToken(CarNoListRequest request) {
        this.request = request;
    }
}
