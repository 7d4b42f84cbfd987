/* Stand-in for the Weibo SDK's share API: registers the app with the Weibo client and hands
 * each share to it as an Intent. */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            public void registerApp() {
                context.sendBroadcast(new Intent(WEIBO_PACKAGE + ".action.REGISTER")
                        .setPackage(WEIBO_PACKAGE).putExtra("app_key", appKey));
            }

            public void sendRequest(SendMultiMessageToWeiboRequest request) {
                // Throws NullPointerException if textObject or imageObject is null, whereas the
                // Weibo SDK sends text-only or image-only shares.
                context.startActivity(new Intent(WEIBO_PACKAGE + ".action.SHARE")
                        .setPackage(WEIBO_PACKAGE)
                        .putExtra("transaction", request.transaction)
                        .putExtra("text", request.multiMessage.textObject.text)
                        .putExtra("image", request.multiMessage.imageObject.bitmap));
            }
        };
    }
}
