/*
 * Checks that the Yidun heartbeat and token reach both game screens. Game events go to the Yidun
 * manager while a 2D screen is bound, and to SDKManager after it is destroyed.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameScreens.NativeSide.class)
public class YidunTest {

    @Test
    public void heartbeatAndTokenReachTheGame() {
        ActivityController<?> screen3D = GameScreens.open3D(new Intent());
        PlatformSDK.setHTPImpIoctl(3, 7);
        // The heartbeat is the newest Unity line, and only its prefix is checked.
        String heartBeat = GameScreens.unity().get(GameScreens.unity().size() - 1);
        assertTrue(heartBeat, heartBeat.startsWith("PlatformSDK.onHTPHeartBeat: "));
        screen3D.pause().stop().destroy();

        ActivityController<?> screen2D = GameScreens.open2D(new Intent());
        // After idling, the 2D game has had exactly one call: a token starting with 2D-.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GameScreens.NativeSide.calls.size());
        assertTrue(GameScreens.NativeSide.calls.get(0).startsWith("onHTPToken 2D-"));
        screen2D.pause().stop().destroy();
    }

    @Test
    public void eventsGoToYidunWhileBoundElseToSDKManager() {
        List<String> calls = GameScreens.recordSDKCalls();
        ActivityController<?> screen = GameScreens.open2D(new Intent());
        calls.clear();
        PlatformSDK.umengLogin("user1");
        assertTrue(GameScreens.messages("GameProtect").contains("login: user1"));
        // While bound, the login reaches the GameProtect log and no SDK delegate.
        assertEquals(Collections.emptyList(), calls);
        screen.pause().stop().destroy();

        calls.clear();
        PlatformSDK.umengLogin("user2");
        PlatformSDK.setHTPImpIoctl(3, 7);
        // After destroy, events reach SDK delegates with their arguments as parameters.
        assertEquals(Arrays.asList("LOGIN [user2]", "TOUCH_EVENT [3, 7]"), calls);
    }

    @Test
    public void exitReachesUnity() {
        // No screen is open, yet exit still writes OnExit to Unity with an empty message.
        PlatformSDK.exit();
        assertEquals(Arrays.asList("PlatformSDK.OnExit: "), GameScreens.unity());
    }
}
