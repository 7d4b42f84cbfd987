/* Stand-in for WeChat's open API: an image by its path. */
package com.tencent.mm.sdk.openapi;

public class WXImageObject {

    public String imagePath;
}
