/* Stand-in for the Weibo SDK's share API: the Weibo client's answer to a share. */
package com.sina.weibo.sdk.api.share;

/**
 * Carries no errCode or errMsg here, unlike the Weibo SDK's BaseResponse.
 */
public class BaseResponse {
}
