/* Stand-in for the Weibo SDK's share API: what one share holds. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
