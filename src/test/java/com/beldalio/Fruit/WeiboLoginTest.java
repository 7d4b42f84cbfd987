/*
 * Signs in through WB with the stubbed SsoHandler and feeds back the Weibo client's answer,
 * checking that only a valid token reaches TestCpp's native login. The answer is delivered to the
 * activity, so the activity must forward it to the SsoHandler for the listener to run.
 */
package com.beldalio.Fruit;

import static com.beldalio.Fruit.TestCppTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WeiboLoginTest {

    private TestCpp activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TestCpp.class).setup().get();
    }

    /** Signs in through WB.login and answers as the Weibo client would. */
    private Intent signIn(int resultCode, Intent answer) {
        WB.login();
        // idle runs whatever WB.login posted to the main looper, so the authorize request has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, answer);
        return request.intent;
    }

    private static Intent token(String token, String expiresIn) {
        // uid is fixed at 42, so a valid sign-in shows up as login(t1, 42, sinaweibo).
        return new Intent().putExtra("access_token", token).putExtra("uid", "42").putExtra("expires_in", expiresIn);
    }

    @Test
    public void signInReachesNativeLogin() {
        Intent request = signIn(Activity.RESULT_OK, token("t1", "3600"));
        assertEquals("com.sina.weibo", request.getPackage());
        assertEquals(Constants.APP_KEY, request.getStringExtra("app_key"));
        assertEquals("login(t1, 42, sinaweibo)\n", logs("testcpp"));
    }

    @Test
    public void expiredEmptyCancelledOrFailedSignInsReachNoLogin() {
        // expires_in 0 sets the expiry to the parse time, so isSessionValid is already false when
        // it is checked.
        signIn(Activity.RESULT_OK, token("t1", "0"));
        signIn(Activity.RESULT_OK, token("", "3600"));
        signIn(Activity.RESULT_CANCELED, null);
        signIn(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals("", logs("testcpp"));
        assertEquals("cancel \n", logs("cancel"));
        assertEquals("exception \n", logs("exception"));
    }
}
