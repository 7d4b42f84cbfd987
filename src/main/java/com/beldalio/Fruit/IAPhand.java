/*
 * Sets up MM billing when built. One listener, whose results go to a new IAPHandler, is passed to
 * Purchase.init and to every later order, so all results reach the same IAPHandler. ctx is cast to
 * TestCpp, so any other Activity throws ClassCastException.
 */
package com.beldalio.Fruit;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

/**
 * Initialises MM billing on the UI thread. What 10000, sent by TestCpp.buy, orders the pay code
 * in msg.obj.
 */
public class IAPhand extends Handler {

    private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";

    private TestCpp context;
    private Purchase purchase;
    private IAPListener listener;

    public IAPhand(Activity ctx){
        context=(TestCpp) ctx;
        listener = new IAPListener(context, new IAPHandler(context));
        purchase = Purchase.getInstance();
        purchase.setAppInfo(APPID, APPKEY);
        purchase.init(context, listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            //订购
            case 10000:
                // msg.obj must be a String; other what values fall through and do nothing.
                purchase.order(context, (String) msg.obj, listener);
                break;
        }
    }
}
