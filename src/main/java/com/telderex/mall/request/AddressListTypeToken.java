/*
 * Captures ArrayList<Address> as a runtime generic type for Gson through a TypeToken subclass;
 * AddressListRequest calls getType() on a fresh instance.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.Address;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AddressListTypeToken extends TypeToken<ArrayList<Address>> {

    final AddressListRequest request;
    AddressListTypeToken(AddressListRequest request) {
        this.request = request;
    }
}
