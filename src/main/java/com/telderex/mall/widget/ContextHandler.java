/*
 * Android Handler that keeps a Context in a package-visible field for code that uses this handler.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.os.Handler;

/**
 * 可以获取context的hander
 */
public class ContextHandler extends Handler {
    Context context;

    public ContextHandler(Context context){
        this.context=context;
    }
}
