/* Stand-in for the Weibo SDK's share API. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

    void registerApp();

    void sendRequest(SendMultiMessageToWeiboRequest request);
}
