/*
 * Hosts the Cocos2d-x game activity and links its native library to Java services. onCreate must
 * run first: it stores this activity in static fields of WB, WXShare and WBShare, and builds the
 * Weibo auth object, the WBHandler and the billing handler that login and buy post messages to.
 * Static methods such as buy and WB.login accept requests without an activity reference. Weibo
 * single sign-on results come back through onActivityResult, which relies on the SsoHandler that
 * WBHandler stores in mSsoHandler.
 */
package com.beldalio.Fruit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class TestCpp extends Cocos2dxActivity {

    public static IAPhand iapHand;
    private static Context context;
    private WeiboAuth mWeiboAuth;
    public  WBHandler whandler;
    public   SsoHandler mSsoHandler;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static fields are filled before anything else so that WB.login, the share classes
        // and the check setup can reach this activity.
        context=this;
        WB.context=this;

        /**
         * 初始化微博授权
         */
        mWeiboAuth = new WeiboAuth(this, Constants.APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE);
        /**
         * 初始化移动MM计费
         */
        iapHand=new IAPhand(this);

        /**
         * 初始化微博线程Handler
         */
        whandler = new WBHandler(this,mWeiboAuth);

        //微博分享
        WBShare.init(this);

        //服务器校验
        CHeckhandler ch=new CHeckhandler(this);
        JNICheck.init(context,ch);

        WXShare.context=this;

        //umeng 配置
        MobclickAgent.updateOnlineConfig(context);

    }

    /**
     * Posts LOGIN to whandler instead of authorizing here, so authorization runs on the thread
     * that created whandler in onCreate, whichever thread calls login.
     */
    public void  login(){
        // 新浪微博授权

        Message msg=whandler.obtainMessage(WBHandler.LOGIN);
        msg.obj="登录";
        msg.sendToTarget();
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    static {
        // Loads the native library when the class is initialized, before any native method below
        // can be bound.
        System.loadLibrary("testcpp");
    }

    public static native void login(String token ,String uid,String name);
    public static native void buysuc(int type);   //购买成功
    public static native void buyfail(int type);  //购买失败
    public static native void test();

    public static int buytype;

    /**
     * 购买函数
     * @param type
     */
    public static void buy(int type){

        buytype=type;
        System.out.print(type);
        String pay=null;

        //MM字符串 pay
        switch (type){
           case 1:
               pay="YOUR_MM_PAYCODE_01";
               break;
           case 2:pay="YOUR_MM_PAYCODE_06";
               break;
            case 3:pay="YOUR_MM_PAYCODE_05";
                break;
            case 4:pay="YOUR_MM_PAYCODE_07";
                break;
            case 5:pay="YOUR_MM_PAYCODE_08";
                break;
            case 7:pay="YOUR_MM_PAYCODE_02";
                break;
            case 8:pay="YOUR_MM_PAYCODE_04";
                break;
            case 9:pay="YOUR_MM_PAYCODE_03";
                break;
            case 14:pay="YOUR_MM_PAYCODE_09";
                break;

        }

        // The pay code goes to iapHand as message 10000; any exception, such as iapHand still
        // being null before onCreate, is printed and swallowed.
        try {
            Message msg=iapHand.obtainMessage(10000);
            msg.obj=pay;
            msg.sendToTarget();
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WBHandler sets mSsoHandler when a login starts; until then the result only reaches the
        // superclass.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Returns JSON with "mac" and "device_id". device_id falls back from the telephony device ID
     * to the MAC address, then to the Android ID, whenever the previous value is null or empty.
     * Any exception makes it return null.
     */
    public static String getDeviceInfo(Context context)
    {
        try{
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }

            if( TextUtils.isEmpty(device_id) ){
                device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            Log.d("device", "device = " + json.toString());
            return json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            // Only key-down opens the exit dialog, so one press shows it once and not again on
            // key-up; confirming finishes the activity.
            if(event.getAction() != KeyEvent.ACTION_DOWN) return false;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("确定退出游戏?");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton){
                    dialog.dismiss();
                    TestCpp.this.finish();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();

            return false;
        }else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return false;
        }else {
            return super.dispatchKeyEvent(event);
        }

    }

}
