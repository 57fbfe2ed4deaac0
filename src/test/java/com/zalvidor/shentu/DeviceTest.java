/*
 * Drives PlatformSDK's device helpers from an open 2D game screen: network type, device data,
 * clipboard, saving images, outside links, permission requests, brightness and the cloud-game
 * start. GameScreens.NativeSide catches PlatformSDK's native calls, and the test reads them back
 * from its list.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameScreens.NativeSide.class)
public class DeviceTest {

    /**
     * A cloudDeviceId in the extras makes the game screen open with a tip dialog. Its confirm
     * button starts the cloud game with these five values.
     */
    private static final Intent CLOUD_GAME = new Intent().putExtra("cloudDeviceId", 5).putExtra("gameGroupDir", "g1")
            .putExtra("cookieStr", "c1").putExtra("packageIndex", 2).putExtra("tid", 8);

    /**
     * Makes the shadowed connectivity service report a connected network of the given type.
     */
    private static void network(Activity activity, int type) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
    }

    @Test
    public void deviceNetworkClipboardAndGallery() throws Exception {
        ActivityController<?> screen = GameScreens.open2D(new Intent());
        network(screen.get(), ConnectivityManager.TYPE_WIFI);
        // The answer follows the active network at call time: Wi-Fi gives true, mobile gives
        // false.
        assertTrue(PlatformSDK.isWifiConnected());
        network(screen.get(), ConnectivityManager.TYPE_MOBILE);
        assertFalse(PlatformSDK.isWifiConnected());
        assertEquals(Build.MODEL, new JSONObject(PlatformSDK.getDeviceData()).getString("model"));

        PlatformSDK.setPasteboardText("copied");
        assertEquals("copied", PlatformSDK.getClipboardText());

        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Saving succeeds for an existing file. Once the file is deleted, the same path gives
        // false.
        assertTrue(PlatformSDK.saveImageToSystemMedia(image.getPath()));
        image.delete();
        assertFalse(PlatformSDK.saveImageToSystemMedia(image.getPath()));
        screen.pause().stop().destroy();
    }

    @Test
    public void linksPermissionsAndBrightness() {
        ActivityController<?> screen = GameScreens.open2D(new Intent());
        Activity activity = screen.get();
        assertTrue(PlatformSDK.joinQQGroup("key1"));
        // The group key goes into the started intent's data URL-encoded, so the URI ends with
        // k%3Dkey1.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dkey1"));
        PlatformSDK.LoadUrlWithScheme("http://example.com");
        // An http URL starts nothing, while a weixin scheme URL is handed to an activity as is.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PlatformSDK.LoadUrlWithScheme("weixin://dl/scan");
        assertEquals("weixin://dl/scan", shadowOf(activity).getNextStartedActivity().getDataString());

        PlatformSDK.requestPermission(2);
        // Code 2 requests no permission. Code 0 asks for RECORD_AUDIO alone.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        PlatformSDK.requestPermission(0);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        PlatformSDK.setMobileBrightness(0.25f);
        // The brightness change is posted to the main looper, so the looper must be idled before
        // 0.25 can be read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25f, PlatformSDK.getMobileBrightness(), 0f);
        screen.pause().stop().destroy();
    }

    @Test
    public void cloudGameStartsFromTipDialogAndFloatingIcon() {
        ActivityController<?> screen = GameScreens.open2D(CLOUD_GAME);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // Confirming the tip posts the start. Idling delivers onStartCloudGame with the five
        // extras in order: 5 g1 c1 2 8.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GameScreens.NativeSide.calls.contains("onStartCloudGame 5 g1 c1 2 8"));

        PlatformSDK.showCloudGameFloatingIcon();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        // The floating icon is the last view added to the content frame, and clicking it reaches
        // the native side.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(GameScreens.NativeSide.calls.contains("onClickCloudGameFloatingIcon"));
        screen.pause().stop().destroy();

        ActivityController<?> screen3D = GameScreens.open3D(CLOUD_GAME);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 3D screen sends the same values to Unity as JSON, with cloudDeviceId as cloudId and
        // cookieStr as stCookie.
        assertTrue(GameScreens.unity().contains("PlatformSDK.onStartCloudGame: {\"cloudId\":5,\"gameGroupDir\":\"g1\",\"stCookie\":\"c1\",\"packageIndex\":2,\"tid\":8}"));
        screen3D.pause().stop().destroy();
    }
}
