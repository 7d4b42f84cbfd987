/*
 * Keeps its activity as TestCpp and adds no message handling; ctx must be a TestCpp.
 */
package com.beldalio.Fruit;

import android.app.Activity;
import android.os.Handler;

/**
 * 服务器校验的Handler, handed to the native code through JNICheck.init.
 */
public class CHeckhandler extends Handler {

    private TestCpp context;

    public CHeckhandler(Activity ctx){
        context=(TestCpp) ctx;
    }
}
