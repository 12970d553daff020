/*
 * Type token that keeps the element type for desk group lists.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.DeskGroup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DeskGroupListType extends TypeToken<ArrayList<DeskGroup>> {

}
