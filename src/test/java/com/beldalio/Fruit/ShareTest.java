/*
 * Checks both image shares against the stubbed SDKs, which turn each request into an Intent
 * started from the activity, so every share is read back from the activity's shadow. Weibo gets
 * the decoded bitmap, WeChat only the path. WXShare.api is static and can keep a value from an
 * earlier test, so the WeChat test clears it to see registration happen.
 */
package com.beldalio.Fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String TEXT = "小伙伴们快来玩《水果别闹》，好欢乐啊！";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestCpp activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TestCpp.class).setup().get();
    }

    @Test
    public void weiboShareSendsTextAndImage() throws Exception {
        File png = folder.newFile("shot.png");
        // A real 3×2 PNG lets the test check that WBShare decodes the file: the sent bitmap must
        // come back 3 wide and 2 high.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        WBShare.shareimg(png.getPath());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals(TEXT, sent.getStringExtra("text"));
        Bitmap image = sent.getParcelableExtra("image");
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());

        // An empty file cannot be decoded, yet a share with the text is still sent; its image is
        // not checked.
        WBShare.shareimg(folder.newFile("empty.png").getPath());
        assertEquals(TEXT, shadowOf(activity).getNextStartedActivity().getStringExtra("text"));
    }

    @Test
    public void weChatShareRegistersOnceAndSendsTimelineImage() {
        WXShare.api = null;
        WXShare.shareimg("/sdcard/shot.png");
        IWXAPI api = WXShare.api;
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.getIntExtra("scene", -1));
        assertEquals("水果别闹", sent.getStringExtra("title"));
        assertEquals(TEXT, sent.getStringExtra("description"));
        assertEquals("/sdcard/shot.png", sent.getStringExtra("image_path"));

        WXShare.shareimg("/sdcard/two.png");
        assertSame(api, WXShare.api);
        assertEquals("/sdcard/two.png", shadowOf(activity).getNextStartedActivity().getStringExtra("image_path"));
        // Two shares produced only one register broadcast in total, so the API is created and
        // registered only on the first call.
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
        assertEquals(WXShare.appid, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getStringExtra("app_id"));
    }
}
