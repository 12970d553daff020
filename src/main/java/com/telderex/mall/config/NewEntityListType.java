/*
 * Type token that keeps the element type for NewEntity lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class NewEntityListType extends TypeToken<ArrayList<NewEntity>> {

}
