package com.telderex.mall.config;

import com.telderex.mall.domain.BookRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/*
泛型获取 ArrayList<BookRequest>
 */
final class BookRequestListTypeB extends TypeToken<ArrayList<BookRequest>> {

}
