/*
 * Checks what the game screens take from their intents, how the 2D screen follows battery
 * broadcasts, which Boostrap hook the 3D screen chooses, hiding the navigation bar, and the
 * forwarding of lifecycle calls and results to SDK delegates. Both native sides are shadowed and
 * record their calls.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.shentu.commonlib.utils.WechatUtil;
import com.zalvidor.game.dms.activity.HookType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameScreens.NativeSide.class, GameScreens.BoostrapNative.class})
public class GameScreenTest {

    // Broadcasts ACTION_BATTERY_CHANGED to the application, then idles so the registered
    // BatteryReceiver handles it before the asserts run.
    private static void battery(int level, int scale, int status) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screen2DGivesBackItsDataAndFollowsTheBattery() {
        ActivityController<?> screen = GameScreens.open2D(new Intent().putExtra("deviceId", "dev1")
                .putExtra("wxAppId", "wx1").putExtra("accountInfo", "acc").putExtra("stPoint", "9")
                .putExtra("isEmulator", true).putExtra("cloudApi", "http://cloud"));
        assertEquals("dev1", PlatformSDK.getUUID());
        assertEquals("acc", PlatformSDK.getAccountInfo());
        assertEquals("9", PlatformSDK.getStPoint());
        assertTrue(PlatformSDK.isEmulator());
        assertEquals("http://cloud", PlatformSDK.getCloudGameUrl());
        // Without a cloudDeviceId extra, the id reads as -1.
        assertEquals(-1, PlatformSDK.getCloudDeviceId());
        // The wxAppId extra is copied into WechatUtil's static appId.
        assertEquals("wx1", WechatUtil.appId);

        battery(30, 60, BatteryManager.BATTERY_STATUS_CHARGING);
        // 30 of scale 60 gives 30 * 100 / 60 = 50.
        assertEquals(50, PlatformSDK.getBatteryLevel());
        assertTrue(PlatformSDK.batteryIsCharging());
        battery(100, 100, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(PlatformSDK.batteryIsCharging());

        // onDestroy unregisters the receiver
        screen.pause().stop().destroy();
        battery(10, 100, BatteryManager.BATTERY_STATUS_CHARGING);
        // The 10 is not applied, and the level stays at 100 from the broadcast sent before
        // destroy.
        assertEquals(100, PlatformSDK.getBatteryLevel());
    }

    @Test
    public void screen3DHooksUnityUnlessUseApkVersion() {
        // folders is static and shared across tests, so it is emptied before counting init calls.
        GameScreens.BoostrapNative.folders.clear();
        ActivityController<?> apk = GameScreens.open3D(new Intent().putExtra("hookType", HookType.UseApkVersion.ordinal()));
        // UseApkVersion skips Boostrap.init. Without a wxAppId extra, the app id falls back to the
        // built-in value.
        assertTrue(GameScreens.BoostrapNative.folders.isEmpty());
        assertEquals("YOUR_WECHAT_APP_ID", WechatUtil.appId);
        apk.pause().stop().destroy();

        ActivityController<?> hooked = GameScreens.open3D(new Intent().putExtra("deviceId", "dev3"));
        // Without a hookType extra, init is called once with the application's files folder.
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getFilesDir().getPath()), GameScreens.BoostrapNative.folders);
        assertEquals("dev3", PlatformSDK.getUUID());
        hooked.pause().stop().destroy();
    }

    @Test
    public void focusHidesTheNavigationBar() {
        ActivityController<?> screen = GameScreens.open2D(new Intent());
        View decorView = screen.get().getWindow().getDecorView();
        decorView.setSystemUiVisibility(0);
        // Gaining focus must set SYSTEM_UI_FLAG_HIDE_NAVIGATION again after the flags were
        // cleared.
        screen.get().onWindowFocusChanged(true);
        assertNotEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        screen.pause().stop().destroy();
    }

    @Test
    public void lifecycleAndResultsReachSDKDelegates() {
        // Recording starts before the screen opens, so the BUGLY_SET_CHANNEL event sent with the
        // agentId during setup is caught.
        List<String> calls = GameScreens.recordSDKCalls();
        ActivityController<?> screen = GameScreens.open2D(new Intent().putExtra("agentId", "agent2"));
        Activity activity = screen.get();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        screen.pause().stop().destroy();
        // Order matters: the channel event, the result with RESULT_OK (-1), then pause and
        // destroy. Stop sends nothing to the delegate.
        assertEquals(Arrays.asList("BUGLY_SET_CHANNEL [agent2]", "result 7 -1", "pause", "destroy"), calls);
    }
}
