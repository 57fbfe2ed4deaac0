/*
 * Checks what Unity hears back from WeChat sign-in and from each share type on the 3D screen.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WechatTest {

    /** the answers that reached Unity since the last call */
    private static String answers() {
        // Idling first lets posted answers arrive. Clearing the log afterwards means each call
        // sees only its own answers.
        shadowOf(Looper.getMainLooper()).idle();
        String answers = String.join(", ", GameScreens.unity());
        ShadowLog.clear();
        return answers;
    }

    @Test
    public void signInIsDeniedAndSharesAreSent() throws Exception {
        ActivityController<?> screen = GameScreens.open3D(new Intent());
        // Drops the log lines written while the screen opened.
        answers();
        PlatformSDK.wxSignIn();
        // Sign-in is refused with code -4, and the message names the snsapi_userinfo scope.
        assertEquals("PlatformSDK.onWechatAuthResponse: -4|auth denied: snsapi_userinfo", answers());
        PlatformSDK.wxShareText(0, "hello");
        assertEquals("PlatformSDK.onWechatShare: true", answers());
        PlatformSDK.wxShareWebpage(1, "http://example.com", "title", "desc");
        assertEquals("PlatformSDK.onWechatShare: true", answers());
        File capture = File.createTempFile("capture", ".png");
        Files.write(capture.toPath(), new byte[]{1, 2, 3});
        PlatformSDK.wxShareCapture(0, capture.getPath());
        assertEquals("PlatformSDK.onWechatShare: true", answers());
        capture.delete();
        PlatformSDK.wxShareCapture(0, capture.getPath());
        // Sharing a file that no longer exists sends no answer at all.
        assertEquals("", answers());
        screen.pause().stop().destroy();
    }
}
