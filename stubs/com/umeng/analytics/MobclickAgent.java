/* Stand-in for Umeng analytics: each call is only logged. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Unlike Umeng, onResume and onPause record no session time.
 */
public class MobclickAgent {

    public static void updateOnlineConfig(Context context) {
        Log.d("MobclickAgent", "updateOnlineConfig");
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume");
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause");
    }
}
