/*
 * Shares a screenshot to Weibo. init must be called with the TestCpp activity before shareimg.
 * Each shareimg call creates and registers the share API, then sends a message that combines a
 * fixed promotional text with the bitmap decoded from the given file path. Weibo's responses are
 * not processed, because onResponse is empty.
 */
package com.beldalio.Fruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WBShare  implements IWeiboHandler.Response {

    private static TestCpp context;
    /**
     * Reassigned by every shareimg call instead of being reused.
     */
    private static IWeiboShareAPI mWeiboShareAPI = null;

    /**
     * The argument must be a TestCpp, since it is cast.
     */
    public static void init(Context con){
        context= (TestCpp) con;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    public static void shareimg(String imagePath) {
        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, Constants.APP_KEY);
        // 注册第三方应用到微博客户端中
        mWeiboShareAPI.registerApp();

        Log.d("android bitmap\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",imagePath);

        // 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();

        textObject.text = "小伙伴们快来玩《水果别闹》，好欢乐啊！";
        ImageObject imageObject = new ImageObject();
        // The file is decoded with default options and the bitmap itself goes into the request,
        // whereas WXShare passes only the path.
        Bitmap bitmap= BitmapFactory.decodeFile(imagePath,null);
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;
        weiboMessage.textObject=textObject;

        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }
}
