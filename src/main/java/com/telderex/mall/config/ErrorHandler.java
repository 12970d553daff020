package com.telderex.mall.config;

import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.NetError;

/*
全局通用错误码处理
 */
public interface ErrorHandler {

    //同步或者异步操作
    <T> boolean checkJsonRetDo(JsonRetDo<T> o);

    //统一回掉错误，在异步操作回掉的时候
    <E extends NetError> boolean handleError(E e);
}
