/*
 * Static slots read by native code; init must run first, or both fields read null.
 */
package com.beldalio.Fruit;

import android.content.Context;

/**
 * Keeps the context and the server-check handler for the native code.
 */
public class JNICheck {

    public static Context context;
    public static CHeckhandler handler;

    public static void init(Context con, CHeckhandler ch){
        context=con;
        handler=ch;
    }
}
