/* Stand-in for the Weibo SDK's single sign-on (a sign-in service): asks the Weibo client to
 * authorise and hands its answer to the listener. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final int REQUEST_CODE = 32973;

    private final Activity activity;
    private final WeiboAuth auth;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, WeiboAuth auth) {
        this.activity = activity;
        this.auth = auth;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent(WEIBO_PACKAGE + ".action.AUTHORIZE").setPackage(WEIBO_PACKAGE)
                .putExtra("app_key", auth.appKey)
                .putExtra("redirect_uri", auth.redirectUrl)
                .putExtra("scope", auth.scope);
        // Always starts the Weibo client. The Weibo SDK falls back to web sign-in when the client
        // is missing, which never happens here.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        if (data != null && data.hasExtra("error")) {
            listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        }
    }
}
