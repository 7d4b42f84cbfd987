/* Stand-in for the Weibo SDK's share API: the text of a share. */
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
}
