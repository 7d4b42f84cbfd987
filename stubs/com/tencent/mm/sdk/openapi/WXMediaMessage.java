/* Stand-in for WeChat's open API: what one message holds. */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public WXImageObject mediaObject;
    public String title;
    public String description;
}
