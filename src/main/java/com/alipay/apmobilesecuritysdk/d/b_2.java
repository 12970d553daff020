/*
 * Reads a UTDID by reflectively calling the static method getUtdid(Context) on class com.h.a.c.
 * Any failure, such as the class or method being absent, leaves the empty-string default, and a
 * null from the call is returned as null.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

/**
 * 工具类
 */
public final class b_2 {
    /**
     * 获取UTDID<br>
     * 
     * @param ctx 上下文
     * @return String
     */
    public static String a(Context ctx) {
        String result = "";
        try {
            Object localObject = Class.forName("com.h.a.c").getMethod("getUtdid", new Class[] {Context.class}).invoke(null, new Object[] {ctx});
            result = (String)localObject;
        } catch (Exception e) {
        }
        return result;
    }
}
