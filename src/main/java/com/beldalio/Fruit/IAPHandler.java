/*
 * Turns billing results into native calls and a toast. TestCpp.buytype must already hold the
 * bought type, because it is read here and not taken from the message.
 */
package com.beldalio.Fruit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives IAPListener's results: 10000 the order succeeded, 10001 it failed. Both hand
 * TestCpp.buytype to the native code and show the result text in msg.obj.
 */
public class IAPHandler extends Handler {

    private Context context;

    public IAPHandler(Context ctx){
        context=ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                TestCpp.buysuc(TestCpp.buytype);
                break;
            case 10001:
                TestCpp.buyfail(TestCpp.buytype);
                break;
            default:
                // Other codes return before the toast, so msg.obj is cast to String only for 10000
                // and 10001.
                return;
        }
        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
    }
}
