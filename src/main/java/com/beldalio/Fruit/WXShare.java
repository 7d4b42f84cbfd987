/*
 * Shares an image file to the WeChat timeline. The API object is created and registered on the
 * first shareimg call, using the context that TestCpp.onCreate stores, and is reused afterwards.
 * Each share sends the file path with a fixed title and description.
 */
package com.beldalio.Fruit;

import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

public class WXShare {
    // IWXAPI 是第三方app和微信通信的openapi接口

    public static IWXAPI api;
    public static final String appid="YOUR_WECHAT_APP_ID";
    public static TestCpp context;

    public static void regToWx(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, appid, true);
        // 将该app注册到微信
        api.registerApp(appid);
    }

    /**
     * 微信分享列表
     */
    public static void shareimg(String imagePath){
        if(api==null){
            regToWx();
            Log.d("wxshare",imagePath + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
        }

        //初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath=imagePath;

        //初始化WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.description="小伙伴们快来玩《水果别闹》，好欢乐啊！";
        msg.title="水果别闹";

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline posts to the timeline rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口发送数据到微信
        api.sendReq(req);

    }


}
