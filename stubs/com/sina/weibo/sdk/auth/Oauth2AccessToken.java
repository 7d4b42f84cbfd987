/* Stand-in for the Weibo SDK's access token, read from the values that the Weibo client returns. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String token;
    private String uid;
    private long expiresTime;

    /**
     * expires_in is in seconds from now.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.token = values.getString("access_token");
        accessToken.uid = values.getString("uid");
        accessToken.expiresTime = System.currentTimeMillis()
                + Long.parseLong(values.getString("expires_in", "0")) * 1000;
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }
}
