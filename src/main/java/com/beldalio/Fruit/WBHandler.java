/*
 * Runs Weibo single sign-on on the handler's thread. A LOGIN message creates an SsoHandler, shares
 * it with the activity so onActivityResult can forward the result, and starts authorization.
 * AuthListener parses the returned bundle and, when the token is valid, passes token, uid and
 * "sinaweibo" to native TestCpp.login; errors and cancellation are only logged.
 */
package com.beldalio.Fruit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WBHandler extends Handler {
    public static final int LOGIN=10000;

    private TestCpp context;
    //新浪微博
    private WeiboAuth mWeiboAuth;
    private Oauth2AccessToken mAccessToken;
    public   SsoHandler mSsoHandler;

    /**
     * The implicit no-argument Handler constructor binds this handler to the creating thread's
     * Looper, so messages are handled on that thread.
     */
    public WBHandler(Activity ctx,WeiboAuth auth){
        context=(TestCpp) ctx;
        mWeiboAuth = auth;


    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            //微博登录
            case LOGIN:
                Log.d("login", "login " );
                // A new SsoHandler is made for each login and replaces the one that
                // onActivityResult forwards to.
                mSsoHandler = new SsoHandler(context, mWeiboAuth);
                context.mSsoHandler=mSsoHandler;
                mSsoHandler.authorize(new AuthListener());
                Log.d("login", "login " );
                break;


        }
    }





    //微博登录回调接口
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            Log.d("complete", "complete " );
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                Log.d("token", "userid=" + mAccessToken.getUid());
                TestCpp.login(mAccessToken.getToken(), mAccessToken.getUid(),"sinaweibo");
            }
        }


        @Override
        public void onWeiboException(WeiboException e) {
            Log.d("exception", "exception " );
        }

        @Override
        public void onCancel() {
            Log.d("cancel", "cancel " );
        }
    }
}
