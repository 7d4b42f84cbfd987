/*
 * Runs TestCpp under Robolectric with the stubbed engine, billing and analytics, checking the
 * launch wiring, back-key handling and the device-id fallback. The stubs report by logging, so
 * results are read through logs, which the other test classes import. setup() takes the activity
 * through create, start and resume, and every static hook is checked after that.
 */
package com.beldalio.Fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class TestCppTest {

    /**
     * Joins the messages logged under one tag in logging order, each followed by a newline. With
     * no entries it gives an empty string, so a test can compare the whole sequence at once.
     */
    static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void launcherStartsTestCppAndRunsEveryStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TestCpp.class.getName(), launch.getComponent().getClassName());

        ActivityController<TestCpp> controller = Robolectric.buildActivity(TestCpp.class, launch).setup();
        TestCpp activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The stub Cocos2dxActivity sets the GL view directly as content, so it is the first
        // child.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, WB.context);
        assertSame(activity, WXShare.context);
        assertSame(activity, JNICheck.context);
        assertNotNull(JNICheck.handler);
        assertNotNull(activity.whandler);
        assertNotNull(TestCpp.iapHand);
        // Init finish is logged during setup because the stub Purchase.init calls onInitFinish at
        // once inside the IAPhand constructor.
        assertTrue(logs("IAPListener").contains("Init finish"));
        // Order matters: updateOnlineConfig must come before onResume, and nothing else is logged
        // under that tag until pause.
        assertEquals("updateOnlineConfig\nonResume\n", logs("MobclickAgent"));

        controller.pause();
        assertTrue(logs("MobclickAgent").endsWith("onPause\n"));
    }

    @Test
    public void backAsksBeforeExitAndMenuIsSwallowed() {
        TestCpp activity = Robolectric.buildActivity(TestCpp.class).setup().get();

        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏?", shadowOf(dialog).getMessage());
        // The back key-up returns false and must not open a second dialog, as the count of one
        // shown dialog proves.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog runs the click listener and the dismiss through main-looper messages, so
        // idle must come before either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A new back press opens a fresh dialog, and its positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceInfoFallsBackFromDeviceIdToMacToAndroidId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setConnectionInfo(info);
        // All three sources are set before the first call, so each later step removes one to
        // expose the next fallback.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1d");

        shadowOf(tm).setDeviceId("860000000000001");
        JSONObject json = new JSONObject(TestCpp.getDeviceInfo(context));
        assertEquals("aa:bb:cc:dd:ee:ff", json.getString("mac"));
        assertEquals("860000000000001", json.getString("device_id"));

        shadowOf(tm).setDeviceId(null);
        // A null device id makes getDeviceInfo fall back to the MAC address.
        assertEquals("aa:bb:cc:dd:ee:ff", new JSONObject(TestCpp.getDeviceInfo(context)).getString("device_id"));

        shadowOf(info).setMacAddress("");
        // With the MAC empty as well, ANDROID_ID is left, so device_id becomes a1d.
        assertEquals("a1d", new JSONObject(TestCpp.getDeviceInfo(context)).getString("device_id"));
    }
}
