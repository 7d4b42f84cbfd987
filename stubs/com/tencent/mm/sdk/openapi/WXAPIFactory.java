/* Stand-in for WeChat's open API: registers the app with WeChat and hands each message to it
 * as an Intent. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Ignores checkSignature, and both methods always return true. The WeChat SDK checks WeChat's
     * signature and returns false when a call fails.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String appId) {
                context.sendBroadcast(new Intent(WECHAT_PACKAGE + ".action.REGISTER")
                        .setPackage(WECHAT_PACKAGE).putExtra("app_id", appId));
                return true;
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                context.startActivity(new Intent(WECHAT_PACKAGE + ".action.SEND")
                        .setPackage(WECHAT_PACKAGE)
                        .putExtra("transaction", req.transaction)
                        .putExtra("scene", req.scene)
                        .putExtra("title", req.message.title)
                        .putExtra("description", req.message.description)
                        .putExtra("image_path", req.message.mediaObject.imagePath));
                return true;
            }
        };
    }
}
