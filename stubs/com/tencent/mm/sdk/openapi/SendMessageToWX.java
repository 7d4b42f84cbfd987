/* Stand-in for WeChat's open API: a request to send a message. */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
